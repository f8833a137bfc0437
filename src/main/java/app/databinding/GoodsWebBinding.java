/*
 * Gives typed access to the goods_web layout: a title bar header, a WebView, and an error icon and
 * text. bind casts the root first, then resolves each child by id. The header is itself bound
 * through TitleBarBinding, so its inner views are reached through the nested header field. A
 * missing id ends in an exception naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvirex.hotshopping.R;

public final class GoodsWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TitleBarBinding header;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ImageView webErrorIcon;

  @NonNull
  public final AppCompatTextView webErrorText;

  private GoodsWebBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull TitleBarBinding header, @NonNull WebView webView,
      @NonNull ImageView webErrorIcon, @NonNull AppCompatTextView webErrorText) {
    this.rootView = rootView;
    this.container = container;
    this.header = header;
    this.webView = webView;
    this.webErrorIcon = webErrorIcon;
    this.webErrorText = webErrorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.goods_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsWebBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails immediately with
      // ClassCastException, ahead of any missing-view check.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.header;
      // Looked up as a plain View because it is the root of an included layout, not a widget used
      // directly.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested binding receives the header view and does its own child lookups inside it.
      TitleBarBinding binding_header = TitleBarBinding.bind(header);

      id = R.id.web;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_load_error_icon;
      ImageView webErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (webErrorIcon == null) {
        break missingId;
      }

      id = R.id.web_load_error_text;
      AppCompatTextView webErrorText = ViewBindings.findChildViewById(rootView, id);
      if (webErrorText == null) {
        break missingId;
      }

      return new GoodsWebBinding((ConstraintLayout) rootView, container, binding_header, webView,
          webErrorIcon, webErrorText);
    }
    // id still holds whichever lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
