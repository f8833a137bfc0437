/*
 * Holds typed references to the views of the dialog_confirm_jump layout: a content text, a cancel
 * text and a confirm button under a ConstraintLayout root. Either inflate overload creates the
 * layout and passes its root to bind, which looks up each child by ID and builds the instance;
 * bind can also be called directly on a view inflated elsewhere. A failed lookup stops the search
 * and raises a NullPointerException that names the missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvirex.hotshopping.R;
import com.google.android.material.button.MaterialButton;

public final class ConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final MaterialButton textViewConfirm;

  @NonNull
  public final TextView textViewContent;

  private ConfirmDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewCancel, @NonNull MaterialButton textViewConfirm,
      @NonNull TextView textViewContent) {
    this.rootView = rootView;
    this.textViewCancel = textViewCancel;
    this.textViewConfirm = textViewConfirm;
    this.textViewContent = textViewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards, so root is the
    // layout's own top view, which bind casts to ConstraintLayout, and never the parent.
    View root = inflater.inflate(R.layout.dialog_confirm_jump, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the ID being searched; for example, a missing textViewConfirm leaves id at
    // R.id.textViewConfirm.
    missingId: {
      id = R.id.textViewCancel;
      TextView textViewCancel = ViewBindings.findChildViewById(rootView, R.id.textViewCancel);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.textViewConfirm;
      MaterialButton textViewConfirm = ViewBindings.findChildViewById(rootView, R.id.textViewConfirm);
      if (textViewConfirm == null) {
        break missingId;
      }

      id = R.id.textViewContent;
      TextView textViewContent = ViewBindings.findChildViewById(rootView, R.id.textViewContent);
      if (textViewContent == null) {
        break missingId;
      }

      return new ConfirmDialogBinding((ConstraintLayout) rootView, textViewCancel, textViewConfirm,
          textViewContent);
    }
    // getResourceName turns the numeric ID into a readable name for the message; an ID unknown to
    // these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
