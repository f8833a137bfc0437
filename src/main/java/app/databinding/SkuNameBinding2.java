/*
 * Gives typed access to the sku_name layout, a ConstraintLayout holding a single text view.
 * inflate produces the root and bind looks up that child by id, throwing an exception that names
 * it if absent.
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

public final class SkuNameBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView skuName;

  private SkuNameBinding2(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView skuName) {
    this.rootView = rootView;
    this.skuName = skuName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuNameBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkuNameBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, with addView attaching only on request; parent must then be non-null.
    View root = inflater.inflate(R.layout.sku_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkuNameBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // With one lookup, a break from this block always means the sku name text view was not found.
    missingId: {
      id = R.id.textView_sku_name;
      AppCompatTextView skuName = ViewBindings.findChildViewById(rootView, id);
      if (skuName == null) {
        break missingId;
      }

      // The root cast runs after the lookup, so a wrong root type throws ClassCastException
      // instead of the missing-view error.
      return new SkuNameBinding2((ConstraintLayout) rootView, skuName);
    }
    // Converts the id into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
