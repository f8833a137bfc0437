package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixvirex.hotshopping.R;

/**
 * Holds the views of the bottom_service_tag sheet: close button and service list.
 */
public final class BottomServiceTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageButtonClose;

  @NonNull
  public final RecyclerView recyclerView;

  private BottomServiceTagBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageButtonClose, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.imageButtonClose = imageButtonClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomServiceTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomServiceTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the layout params still come from the parent. addView
    // below then attaches it, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_service_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomServiceTagBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break then reports the resource name of the
    // first missing view.
    missingId: {
      id = R.id.imageButtonClose;
      ImageView imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new BottomServiceTagBinding((ConstraintLayout) rootView, imageButtonClose, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
