/*
 * Binds the loading layout, a LinearLayoutCompat holding a loading image, to typed fields. The
 * inflate overloads build the tree, attach it only on request, and then call bind, which looks up
 * ivLoading and throws if it is absent. The public root field and getRoot hold the same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvirex.hotshopping.R;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayoutCompat root;

  private LoadingBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivLoading,
      @NonNull LinearLayoutCompat root) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; with attachToParent true the parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    ImageView ivLoading = ViewBindings.findChildViewById(rootView, R.id.ivLoading);
    if (ivLoading == null) {
      // With only one required child, the ID is named directly instead of being tracked in a
      // variable.
      String missingId = rootView.getResources().getResourceName(R.id.ivLoading);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Cast after the lookup, so a missing ivLoading is reported before a root that is not a
    // LinearLayoutCompat throws ClassCastException.
    LinearLayoutCompat root = (LinearLayoutCompat) rootView;
    return new LoadingBinding((LinearLayoutCompat) rootView, ivLoading, root);
  }
}
