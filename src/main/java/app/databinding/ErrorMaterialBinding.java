/*
 * Binds the error_material layout, a LinearLayout with a MaterialButton for retrying and two text
 * views, to typed fields. The inflate overloads create the tree, attach it only on request, and
 * pass it to bind. bind checks btnRetry, textViewErrorDetail and textViewErrorStr in that order
 * and throws a NullPointerException carrying the name of the first missing ID. The public root
 * field and getRoot hold the same LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvirex.hotshopping.R;
import com.google.android.material.button.MaterialButton;

public final class ErrorMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatTextView textViewErrorDetail;

  @NonNull
  public final AppCompatTextView textViewErrorStr;

  private ErrorMaterialBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnRetry,
      @NonNull LinearLayout root, @NonNull AppCompatTextView textViewErrorDetail,
      @NonNull AppCompatTextView textViewErrorStr) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.root = root;
    this.textViewErrorDetail = textViewErrorDetail;
    this.textViewErrorStr = textViewErrorStr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params suited to that
    // parent; a true attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.error_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorMaterialBinding bind(@NonNull View rootView) {
    // Each step stores its ID here before searching, so when a lookup returns null the block is
    // left with id naming that view.
    int id;
    missingId: {
      // 错误重试按钮
      id = R.id.btnRetry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // Casting the root happens after the retry button is found, so a missing button is reported
      // before a wrong root type surfaces as ClassCastException.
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

      return new ErrorMaterialBinding((LinearLayout) rootView, btnRetry, root, textViewErrorDetail,
          textViewErrorStr);
    }
    // The numeric ID is resolved to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
