/*
 * Gives typed access to a dialog's close button, title text and three RecyclerViews, all inside
 * one ConstraintLayout. Both inflate overloads inflate R.layout.compare_dialog and pass the root
 * to bind. bind resolves the five children in a fixed order and either returns a complete binding
 * or throws. The exception names the first child that could not be found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvirex.hotshopping.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * CompareDialogBinding.java
 *
 * 弹窗
 */
public final class CompareDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    //关闭按钮
    @NonNull
    public final ImageView imageButtonClose;
    /**
     * First list, from R.id.rv1. The constructor stores rvSubClass1 here, rvSubClass2 in rv2 and
     * rvSubClass3 in rvCompare.
     */
    @NonNull
    public final RecyclerView rv1;
    @NonNull
    public final RecyclerView rv2;
    /**
     * Third list, found under R.id.rv_compare and passed to the constructor as rvSubClass3.
     */
    @NonNull
    public final RecyclerView rvCompare;
    //标题
    @NonNull
    public final AppCompatTextView textViewTitle;

    private CompareDialogBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivClose,
                                 @NonNull RecyclerView rvSubClass1, @NonNull RecyclerView rvSubClass2,
                                 @NonNull RecyclerView rvSubClass3, @NonNull AppCompatTextView textViewTitle) {
        this.rootView = constraintLayout;
        this.imageButtonClose = ivClose;
        this.rv1 = rvSubClass1;
        this.rv2 = rvSubClass2;
        this.rvCompare = rvSubClass3;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CompareDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CompareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the dialog root itself.
        // Attachment, when requested, is done by the addView below.
        View root = inflater.inflate(R.layout.compare_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CompareDialogBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order close button, rv1, rv2, rv_compare, title. id is updated before
        // each lookup, so on failure it names the first absent child and later children are not
        // searched.
        missingId: {
            id = R.id.image_button_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.image_button_close);
            if (ivClose != null) {
                id = R.id.rv1;
                RecyclerView rvSubClass1 = ViewBindings.findChildViewById(rootView, R.id.rv1);
                if (rvSubClass1 != null) {
                    id = R.id.rv2;
                    RecyclerView rvSubClass2 = ViewBindings.findChildViewById(rootView, R.id.rv2);
                    if (rvSubClass2 != null) {
                        id = R.id.rv_compare;
                        RecyclerView rvSubClass3 = ViewBindings.findChildViewById(rootView, R.id.rv_compare);
                        if (rvSubClass3 != null) {
                            id = R.id.text_view_title;
                            AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, R.id.text_view_title);
                            if (textViewTitle != null) {
                                // Reached only with all five children non-null. The cast requires
                                // the root to be a ConstraintLayout.
                                return new CompareDialogBinding((ConstraintLayout) rootView, ivClose, rvSubClass1, rvSubClass2, rvSubClass3, textViewTitle);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: with rv2 absent, the message reports rv2 even if rv_compare and the title are
        // also absent, because the search stops at the first miss.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
