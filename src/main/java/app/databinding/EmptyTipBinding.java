/*
 * Holds the views of the empty_tip layout: a LinearLayout root, also published as the root field,
 * and one required text view. inflate creates the tree and passes it to bind. bind looks up the
 * text view and fails fast with the missing id's resource name, so a layout edit that drops or
 * renames the view surfaces at bind time and not at first use.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvirex.hotshopping.R;

public final class EmptyTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatTextView textViewEmptyStr;

  private EmptyTipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull AppCompatTextView textViewEmptyStr) {
    this.rootView = rootView;
    this.root = root;
    this.textViewEmptyStr = textViewEmptyStr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps the returned View the layout root; with attach true the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.empty_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyTipBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the view passed in isn't a LinearLayout, before any
    // child lookup happens.
    LinearLayout root = (LinearLayout) rootView;

    int id = R.id.text_view_empty_str;
    // findChildViewById searches below rootView; null means the layout lacks text_view_empty_str,
    // and the message becomes "Missing required view with ID: " followed by the full resource
    // name.
    AppCompatTextView textViewEmptyStr = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
    if (textViewEmptyStr == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new EmptyTipBinding((LinearLayout) rootView, root, textViewEmptyStr);
  }
}
