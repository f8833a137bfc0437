/*
 * Binds the divider_text layout: inflate creates the view tree, optionally adds it to a parent,
 * and hands it to bind, which finds the divider and two text views by ID and wraps them with the
 * root cast to LinearLayoutCompat. If any of the three is absent, bind throws NullPointerException
 * naming the missing ID instead of returning a partial binding.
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

public final class DividerTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView param1Text;

  @NonNull
  public final AppCompatTextView param2Text;

  private DividerTextBinding(@NonNull LinearLayoutCompat rootView, @NonNull View divider,
      @NonNull AppCompatTextView textViewParam1, @NonNull AppCompatTextView textViewParam2) {
    this.rootView = rootView;
    this.divider = divider;
    this.param1Text = textViewParam1;
    this.param2Text = textViewParam2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only informs layout params; adding happens on the
    // next line, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.divider_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Checks run in declaration order, so if both divider and textViewParam1 are missing, the
    // error names divider.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.textViewParam1;
      AppCompatTextView param1Text = ViewBindings.findChildViewById(rootView, id);
      if (param1Text == null) {
        break missingId;
      }

      id = R.id.textViewParam2;
      AppCompatTextView param2Text = ViewBindings.findChildViewById(rootView, id);
      if (param2Text == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails here with ClassCastException.
      return new DividerTextBinding((LinearLayoutCompat) rootView, divider, param1Text, param2Text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
