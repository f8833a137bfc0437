/*
 * Binds the privacy_dialog layout: a lock image, a splash icon, a scroll view, a rich text view,
 * agree and cancel buttons, a checkbox, an inner ConstraintLayout and an included layout exposed
 * through its own NetworkCheckBinding. inflate delegates to bind, which looks up nine views in
 * order; the included one is passed to NetworkCheckBinding.bind before the rest are searched. Any
 * miss among this layout's IDs ends in a NullPointerException carrying the missing ID's resource
 * name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvirex.hotshopping.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class PrivacyDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding object rather than a View; the included layout's views are reached through
   * its fields.
   */
  @NonNull
  public final NetworkCheckBinding appGuideVideo;

  @NonNull
  public final MaterialCheckBox cbAutoUpdate;

  @NonNull
  public final ImageView imageViewLock;

  /**
   * An inner ConstraintLayout distinct from rootView, because findChildViewById never returns the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout privacyArea;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ImageView splashIcon;

  @NonNull
  public final MaterialButton tvAgree;

  @NonNull
  public final MaterialButton tvCancel;

  @NonNull
  public final AppCompatTextView tvRich;

  private PrivacyDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetworkCheckBinding appGuideVideo, @NonNull MaterialCheckBox cbAutoUpdate,
      @NonNull ImageView imageViewLock, @NonNull ConstraintLayout privacyArea,
      @NonNull NestedScrollView scroll, @NonNull ImageView splashIcon,
      @NonNull MaterialButton tvAgree, @NonNull MaterialButton tvCancel,
      @NonNull AppCompatTextView tvRich) {
    this.rootView = rootView;
    this.appGuideVideo = appGuideVideo;
    this.cbAutoUpdate = cbAutoUpdate;
    this.imageViewLock = imageViewLock;
    this.privacyArea = privacyArea;
    this.scroll = scroll;
    this.splashIcon = splashIcon;
    this.tvAgree = tvAgree;
    this.tvCancel = tvCancel;
    this.tvRich = tvRich;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent by hand, so bind always receives this layout's root.
    View root = inflater.inflate(R.layout.privacy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appGuideVideo;
      // Looked up as a plain View because this ID marks the included layout, whose contents are
      // typed by the nested binding created next.
      View appGuideVideo = ViewBindings.findChildViewById(rootView, R.id.appGuideVideo);
      if (appGuideVideo == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from NetworkCheckBinding.bind is
      // thrown before the other IDs of this layout are checked.
      NetworkCheckBinding binding_appGuideVideo = NetworkCheckBinding.bind(appGuideVideo);

      id = R.id.cbAutoUpdate;
      MaterialCheckBox cbAutoUpdate = ViewBindings.findChildViewById(rootView, R.id.cbAutoUpdate);
      if (cbAutoUpdate == null) {
        break missingId;
      }

      id = R.id.imageViewLock;
      ImageView imageViewLock = ViewBindings.findChildViewById(rootView, R.id.imageViewLock);
      if (imageViewLock == null) {
        break missingId;
      }

      id = R.id.privacyArea;
      ConstraintLayout privacyArea = ViewBindings.findChildViewById(rootView, R.id.privacyArea);
      if (privacyArea == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, R.id.scroll);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.splashIcon;
      ImageView splashIcon = ViewBindings.findChildViewById(rootView, R.id.splashIcon);
      if (splashIcon == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      MaterialButton tvAgree = ViewBindings.findChildViewById(rootView, R.id.tvAgree);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      MaterialButton tvCancel = ViewBindings.findChildViewById(rootView, R.id.tvCancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvRich;
      AppCompatTextView tvRich = ViewBindings.findChildViewById(rootView, R.id.tvRich);
      if (tvRich == null) {
        break missingId;
      }

      // The nested binding, not the raw included view, is what gets stored in appGuideVideo.
      return new PrivacyDialogBinding((ConstraintLayout) rootView, binding_appGuideVideo,
          cbAutoUpdate, imageViewLock, privacyArea, scroll, splashIcon, tvAgree, tvCancel, tvRich);
    }
    // id names the first failed lookup; for example a missing tvAgree reports R.id.tvAgree even if
    // tvCancel and tvRich are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
