/*
 * Binds the key_value layout, a LinearLayoutCompat with a key text and a value text. inflate
 * optionally attaches the root to a parent and calls bind, which finds textViewKey and then
 * textViewValue1; the first one missing causes a NullPointerException naming its ID.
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

public final class KeyValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView keyText;

  /**
   * Filled from R.id.textViewValue1, not from an ID named after the field.
   */
  @NonNull
  public final AppCompatTextView valueText;

  private KeyValueBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView textViewKey,
      @NonNull AppCompatTextView textViewValue1) {
    this.rootView = rootView;
    this.keyText = textViewKey;
    this.valueText = textViewValue1;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the next line adds it and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.key_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyValueBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.textViewKey;
      AppCompatTextView keyText = ViewBindings.findChildViewById(rootView, id);
      if (keyText == null) {
        break missingId;
      }

      id = R.id.textViewValue1;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Both lookups succeeded; the root cast throws ClassCastException if the root is not a
      // LinearLayoutCompat.
      return new KeyValueBinding((LinearLayoutCompat) rootView, keyText, valueText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
