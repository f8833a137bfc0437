/*
 * Gives typed access to the goods_comments layout, whose root is a LinearLayoutCompat. inflate
 * creates the tree and passes its root to bind, which requires each listed child id to be present.
 * On the first absent id, bind throws an exception naming that view, so a returned binding never
 * holds a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvirex.hotshopping.R;

public final class GoodsCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final LinearLayoutCompat commentsContainer;

  @NonNull
  public final TextView commentsMore;

  @NonNull
  public final LinearLayoutCompat illustrationHead;

  @NonNull
  public final TextView commentsNum;

  private GoodsCommentsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView goodsCommentList,
      @NonNull LinearLayoutCompat goodsCommentsContainer, @NonNull TextView goodsCommentsMore,
      @NonNull LinearLayoutCompat goodsIllustrationHead, @NonNull TextView goodscommentsNum) {
    this.rootView = rootView;
    this.commentList = goodsCommentList;
    this.commentsContainer = goodsCommentsContainer;
    this.commentsMore = goodsCommentsMore;
    this.illustrationHead = goodsIllustrationHead;
    this.commentsNum = goodscommentsNum;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so attaching happens only through the addView below; parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.goods_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsCommentsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order, so when several views are absent, the first missing one in
    // this order is the one reported.
    missingId: {
      id = R.id.goods_comment_list;
      RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      // commentsContainer is the root itself, cast rather than searched for, and it fails with
      // ClassCastException if the root is another layout type.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.goods_comments_more;
      TextView commentsMore = ViewBindings.findChildViewById(rootView, id);
      if (commentsMore == null) {
        break missingId;
      }

      id = R.id.goods_illustration_head;
      LinearLayoutCompat illustrationHead = ViewBindings.findChildViewById(rootView, id);
      if (illustrationHead == null) {
        break missingId;
      }

      id = R.id.goodscomments_num;
      TextView commentsNum = ViewBindings.findChildViewById(rootView, id);
      if (commentsNum == null) {
        break missingId;
      }

      return new GoodsCommentsBinding((LinearLayoutCompat) rootView, commentList, container,
          commentsMore, illustrationHead, commentsNum);
    }
    // Reached only via break, so id is the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
