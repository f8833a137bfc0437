/*
 * Binds the goods_menu_item layout, a ConstraintLayout row holding an icon, a title and a divider
 * view. inflate produces the view tree and hands it to bind, which resolves the three children by
 * ID in a fixed order and wraps them with the root in an instance whose fields cannot be
 * reassigned. Filling the icon and title is left to whoever holds the binding. If any child is
 * absent, bind looks up the ID's resource name and throws a NullPointerException carrying it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvirex.hotshopping.R;

public final class GoodsMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods such as visibility or background are available on
   * the divider without a cast.
   */
  @NonNull
  public final View goodsMenuItemDivider;

  @NonNull
  public final AppCompatImageView goodsMenuItemIcon;

  @NonNull
  public final AppCompatTextView goodsMenuItemTitle;

  private GoodsMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View goodsMenuItemDivider, @NonNull AppCompatImageView goodsMenuItemIcon,
      @NonNull AppCompatTextView goodsMenuItemTitle) {
    this.rootView = rootView;
    this.goodsMenuItemDivider = goodsMenuItemDivider;
    this.goodsMenuItemIcon = goodsMenuItemIcon;
    this.goodsMenuItemTitle = goodsMenuItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached from any container, as for a view added to a parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's root view.
    View root = inflater.inflate(R.layout.goods_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.goodsMenuItemDivider;
      // findChildViewById searches the root's descendants, not the root itself, so the divider may
      // sit at any depth below it.
      View goodsMenuItemDivider = ViewBindings.findChildViewById(rootView, R.id.goodsMenuItemDivider);
      if (goodsMenuItemDivider == null) {
        break missingId;
      }

      id = R.id.goodsMenuItemIcon;
      AppCompatImageView goodsMenuItemIcon = ViewBindings.findChildViewById(rootView, R.id.goodsMenuItemIcon);
      if (goodsMenuItemIcon == null) {
        break missingId;
      }

      id = R.id.goodsMenuItemTitle;
      AppCompatTextView goodsMenuItemTitle = ViewBindings.findChildViewById(rootView, R.id.goodsMenuItemTitle);
      if (goodsMenuItemTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null; the cast assumes the layout's top
      // element is a ConstraintLayout and throws ClassCastException otherwise.
      return new GoodsMenuItemBinding((ConstraintLayout) rootView, goodsMenuItemDivider,
          goodsMenuItemIcon, goodsMenuItemTitle);
    }
    // Only reachable through a break, so id always names the lookup that failed, such as
    // R.id.goodsMenuItemTitle when the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
