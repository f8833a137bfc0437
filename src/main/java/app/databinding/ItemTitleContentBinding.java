/*
 * Binds a title-and-content row: a LinearLayoutCompat root holding two AppCompatTextViews. bind
 * looks up the content text before the title. So a layout missing both children reports
 * text_view_content, and either inflate path fails the same way.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.ixvirex.hotshopping.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTitleContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;
    //内容
    @NonNull
    public final AppCompatTextView textViewContent;
    //标题
    @NonNull
    public final AppCompatTextView textViewTitle;

    /**
     * Content comes before title, matching the lookup order in bind. Because both share one type,
     * swapping the arguments would silently swap the two public fields.
     */
    private ItemTitleContentBinding(@NonNull LinearLayoutCompat linearLayoutCompat, @NonNull AppCompatTextView tvContent,@NonNull AppCompatTextView tvTitle) {
        this.rootView = linearLayoutCompat;
        this.textViewContent = tvContent;
        this.textViewTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTitleContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTitleContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so bind receives the row root itself.
        View root = inflater.inflate(R.layout.item_title_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTitleContentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.text_view_content;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, R.id.text_view_content);
            if (tvContent != null) {
                id = R.id.text_view_title;
                // tvTitleName is stored in textViewTitle. Only the constructor argument order
                // keeps it distinct from the content text.
                AppCompatTextView tvTitleName = ViewBindings.findChildViewById(rootView, R.id.text_view_title);
                if (tvTitleName != null) {
                    return new ItemTitleContentBinding((LinearLayoutCompat) rootView, tvContent, tvTitleName);
                }
            }
            break missingId;
        }
        // Example: content found but title missing leaves id as R.id.text_view_title for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
