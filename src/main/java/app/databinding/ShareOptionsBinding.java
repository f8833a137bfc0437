/*
 * Binds the bottom_share_dialog layout: a title, four share option texts and a cancel button under
 * a ConstraintLayout root. inflate builds the tree and passes it to bind, which resolves the six
 * children in declaration order and constructs the binding only when all are present. Otherwise it
 * reports the first missing ID by resource name in a NullPointerException.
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
import com.google.android.material.button.MaterialButton;

public final class ShareOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A MaterialButton, unlike the other five views, which are AppCompatTextViews; the binding
   * attaches no listeners to any of them.
   */
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final AppCompatTextView textViewShareLink;

  @NonNull
  public final AppCompatTextView textViewShareQQ;

  @NonNull
  public final AppCompatTextView textViewShareSina;

  @NonNull
  public final AppCompatTextView textViewShareWechat;

  @NonNull
  public final AppCompatTextView textViewTitle;

  private ShareOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull AppCompatTextView textViewShareLink,
      @NonNull AppCompatTextView textViewShareQQ,
      @NonNull AppCompatTextView textViewShareSina,
      @NonNull AppCompatTextView textViewShareWechat,
      @NonNull AppCompatTextView textViewTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.textViewShareLink = textViewShareLink;
    this.textViewShareQQ = textViewShareQQ;
    this.textViewShareSina = textViewShareSina;
    this.textViewShareWechat = textViewShareWechat;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflation, so bind always receives the layout root
    // and never the parent.
    View root = inflater.inflate(R.layout.bottom_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If btnCancel and textViewTitle are both absent, the error names btnCancel, since the
      // lookups stop at the first miss.
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, R.id.btnCancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.textViewShareLink;
      AppCompatTextView textViewShareLink = ViewBindings.findChildViewById(rootView, R.id.textViewShareLink);
      if (textViewShareLink == null) {
        break missingId;
      }

      id = R.id.textViewShareQQ;
      AppCompatTextView textViewShareQQ = ViewBindings.findChildViewById(rootView, R.id.textViewShareQQ);
      if (textViewShareQQ == null) {
        break missingId;
      }

      id = R.id.textViewShareSina;
      AppCompatTextView textViewShareSina = ViewBindings.findChildViewById(rootView, R.id.textViewShareSina);
      if (textViewShareSina == null) {
        break missingId;
      }

      id = R.id.textViewShareWechat;
      AppCompatTextView textViewShareWechat = ViewBindings.findChildViewById(rootView, R.id.textViewShareWechat);
      if (textViewShareWechat == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, R.id.textViewTitle);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast throws ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new ShareOptionsBinding((ConstraintLayout) rootView, btnCancel, textViewShareLink,
          textViewShareQQ, textViewShareSina, textViewShareWechat, textViewTitle);
    }
    // Reached only through a break, so id still names the view being searched at that moment, e.g.
    // R.id.textViewShareLink if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
