/*
 * Wraps the cycle_pager layout, whose root is a container the caller supplies, and exposes its
 * ViewPager2 as a field so callers skip repeated lookups. inflate adds the layout's views into
 * that container and then hands the container to bind, which finds the pager by ID or throws.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixvirex.hotshopping.R;

import java.util.Objects;

public final class CyclePagerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPager2 cycleViewPager;

  private CyclePagerBinding(@NonNull View rootView, @NonNull ViewPager2 cycleViewPager) {
    this.rootView = rootView;
    this.cycleViewPager = cycleViewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // The layout is inflated straight into the parent, which then serves as the root.
  @NonNull
  public static CyclePagerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" instead of failing later inside inflate
    // or bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.cycle_pager, parent);
    // bind receives the parent itself, so getRoot later returns the caller's container rather than
    // a new view.
    return bind(parent);
  }

  @NonNull
  public static CyclePagerBinding bind(@NonNull View rootView) {
    ViewPager2 cycleViewPager = ViewBindings.findChildViewById(rootView, R.id.cycleViewPager);
    if (cycleViewPager == null) {
      // getResourceName turns the numeric ID into its readable package:type/name form for the
      // message.
      String missingId = rootView.getResources().getResourceName(R.id.cycleViewPager);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new CyclePagerBinding(rootView, cycleViewPager);
  }
}
