/*
 * Wraps the sku_name layout: a ConstraintLayout root with an AppCompatTextView of id
 * text_view_sku_name, exposed as skuName. Inflation never attaches during inflate and always
 * routes through bind. bind resolves the text view and fails with a NullPointerException naming
 * the id when the lookup returns null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvirex.hotshopping.R;

public final class SkuNameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView skuName;

    private SkuNameBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView textViewSkuName) {
        this.rootView = rootView;
        this.skuName = textViewSkuName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SkuNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SkuNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; parent is only added to when attachToParent is true, and it must then
        // be non-null.
        View root = inflater.inflate(R.layout.sku_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SkuNameBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set before the lookup so the failure path after the labeled block can report
            // which id was missing.
            id = R.id.text_view_sku_name;
            AppCompatTextView textViewSkuName = ViewBindings.findChildViewById(rootView, id);
            if (textViewSkuName == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root; any other root type throws
            // ClassCastException.
            return new SkuNameBinding((ConstraintLayout) rootView, textViewSkuName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
