/*
 * Binds the icon_tag layout, a LinearLayoutCompat with an icon image and a tag label, to typed
 * fields. The inflate overloads build the tree, attach it only on request, and then call bind.
 * bind finds imageViewIcon and then textViewTag, throwing a NullPointerException with the first
 * missing ID's name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvirex.hotshopping.R;

public final class IconTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView textViewTag;

  private IconTagBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView imageViewIcon, @NonNull TextView textViewTag) {
    this.rootView = rootView;
    this.imageViewIcon = imageViewIcon;
    this.textViewTag = textViewTag;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the root; attaching is manual, so attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.icon_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTagBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so breaking out of the block leaves it set to the ID that
    // was not found.
    int id;
    missingId: {
      id = R.id.imageViewIcon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      // 标签文字
      id = R.id.textViewTag;
      TextView textViewTag = ViewBindings.findChildViewById(rootView, id);
      if (textViewTag == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException once both
      // children are found.
      return new IconTagBinding((LinearLayoutCompat) rootView, imageViewIcon, textViewTag);
    }
    // Converts the ID into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
