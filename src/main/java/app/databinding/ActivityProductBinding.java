/*
 * Holds typed references to a product page's back button, tag list, title text and pager, all
 * under one ConstraintLayout root. Both inflate overloads end in bind, and callers with a view
 * that already exists can call bind directly. bind looks up each child by id and builds the
 * instance only when all four are present. If any child is absent, it throws a
 * NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ixvirex.hotshopping.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ActivityProductBinding
 *
 * 商品详情 页面
 *
 */
public final class ActivityProductBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    //返回
    @NonNull
    public final ImageView imageButtonBack;
    //标签
    @NonNull
    public final RecyclerView recyclerViewTags;
    //标题
    @NonNull
    public final AppCompatTextView textViewTitle;
    /**
     * The pager is found under R.id.view_pager. Like every public field here, it is assigned once
     * in the constructor and is non-null once bind returns.
     */
    @NonNull
    public final ViewPager2 viewPager;

    private ActivityProductBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivBack,
                                   @NonNull RecyclerView rvTags, @NonNull AppCompatTextView tvTitle,
                                   @NonNull ViewPager2 viewPager) {
        this.rootView = constraintLayout;
        this.imageButtonBack = ivBack;
        this.recyclerViewTags = rvTags;
        this.textViewTitle = tvTitle;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the inflated root rather than the parent, while
        // parent still supplies layout params. Attaching is done separately by addView, so bind
        // always receives the root itself.
        View root = inflater.inflate(R.layout.bottom_comment_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProductBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup most recently tried, so when a lookup returns null and
        // control leaves the nested ifs, id names exactly that child.
        int id;
        missingId: {
            id = R.id.image_button_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.image_button_back);
            if (ivBack != null) {
                id = R.id.recycler_view_tags;
                RecyclerView rvTags = ViewBindings.findChildViewById(rootView, R.id.recycler_view_tags);
                if (rvTags != null) {
                    id = R.id.text_view_title;
                    AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.text_view_title);
                    if (tvTitle != null) {
                        id = R.id.view_pager;
                        ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
                        if (viewPager != null) {
                            // Reached only when all four lookups succeed. The cast requires the
                            // root to be a ConstraintLayout, or a ClassCastException is thrown
                            // instead of the missing-view error.
                            return new ActivityProductBinding((ConstraintLayout) rootView, ivBack, rvTags, tvTitle, viewPager);
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: if the back button is found but recycler_view_tags is not, id still holds
        // R.id.recycler_view_tags here. The message then ends with that resource name in
        // package:id/recycler_view_tags form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
