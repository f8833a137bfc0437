/*
 * Binds the item_icon layout, a ConstraintLayout with an icon image, a description text and a tag
 * text, to typed fields. The inflate overloads create the tree, optionally attach it, and pass it
 * to bind. bind searches the three children by ID in the order icon, description, tag, and throws
 * a NullPointerException naming the first one that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvirex.hotshopping.R;

public final class ItemIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView textViewDes;

  @NonNull
  public final TextView textViewTag;

  private ItemIconBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewIcon,
      @NonNull TextView textViewDes, @NonNull TextView textViewTag) {
    this.rootView = rootView;
    this.imageViewIcon = imageViewIcon;
    this.textViewDes = textViewDes;
    this.textViewTag = textViewTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the root gets matching layout params; it is added by hand below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconBinding bind(@NonNull View rootView) {
    // Set before each search, so a break out of the labelled block leaves id naming the child that
    // was missing.
    int id;
    missingId: {
      id = R.id.imageViewIcon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.textViewDes;
      TextView textViewDes = ViewBindings.findChildViewById(rootView, id);
      if (textViewDes == null) {
        break missingId;
      }

      // 标签文字
      id = R.id.textViewTag;
      TextView textViewTag = ViewBindings.findChildViewById(rootView, id);
      if (textViewTag == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new ItemIconBinding((ConstraintLayout) rootView, imageViewIcon, textViewDes,
          textViewTag);
    }
    // The failing ID is turned into its resource name so the message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
