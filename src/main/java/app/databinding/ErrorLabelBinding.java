/*
 * Binds the error_label layout, a LinearLayout holding a retry control and two text views, to
 * typed fields. Both inflate overloads build the view tree, optionally attach it, and always
 * finish in bind. bind looks each child up by ID in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find. layoutError is the root view itself, so
 * it and getRoot refer to the same LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvirex.hotshopping.R;

public final class ErrorLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final AppCompatTextView textViewErrorDetail;

  @NonNull
  public final AppCompatTextView tvError;

  private ErrorLabelBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRetry,
      @NonNull LinearLayout root, @NonNull AppCompatTextView textViewErrorDetail,
      @NonNull AppCompatTextView textViewErrorStr) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.layoutError = root;
    this.textViewErrorDetail = textViewErrorDetail;
    this.tvError = textViewErrorStr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root matching layout params;
    // attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.error_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorLabelBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so after any break out of the labelled
    // block it names exactly the view that was missing.
    int id;
    missingId: {
      // 错误重试按钮
      id = R.id.btnRetry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.textViewErrorDetail;
      AppCompatTextView textViewErrorDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewErrorDetail == null) {
        break missingId;
      }

      id = R.id.textViewErrorStr;
      AppCompatTextView textViewErrorStr = ViewBindings.findChildViewById(rootView, id);
      if (textViewErrorStr == null) {
        break missingId;
      }

      return new ErrorLabelBinding((LinearLayout) rootView, btnRetry, root, textViewErrorDetail,
          textViewErrorStr);
    }
    // The lookup ID becomes a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
