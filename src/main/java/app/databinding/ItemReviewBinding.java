/*
 * Binds one review item under a ConstraintLayout root. It holds an avatar, nickname and date
 * texts, a rating bar, content text, a media RecyclerView, and a praise area with its icon
 * CheckBox and count text. bind performs ten lookups, each nested inside the previous one's
 * success branch, and each step moves id to the next child. The first miss drops out of all the
 * nesting to a single throw that reports that id. The two inflate methods load
 * R.layout.item_review and feed its root to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvirex.hotshopping.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemReviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    //用户头像
    @NonNull
    public final ImageFilterView imageViewAvatar;
    //名称 容器
    @NonNull
    public final LinearLayoutCompat nameContainer;
    //点赞 容器
    @NonNull
    public final LinearLayoutCompat praiseArea;
    //点赞 图标
    @NonNull
    public final CheckBox praiseIcon;
    //评分
    @NonNull
    public final AppCompatRatingBar ratingBar;
    /**
     * List found under R.id.recycler_view_media. Like the other public fields, it is non-null once
     * bind returns.
     */
    @NonNull
    public final RecyclerView recyclerViewMedia;
    //评论内容
    @NonNull
    public final AppCompatTextView textViewContent;
    //评论 日期
    @NonNull
    public final AppCompatTextView textViewDate;
    //用户昵称
    @NonNull
    public final AppCompatTextView textViewNick;
    //点赞数量
    @NonNull
    public final AppCompatTextView textViewPraiseNo;

    /**
     * Parameters come in the order bind finds them, which follows the id names alphabetically.
     * Swapping any two same-typed arguments, such as the four text views, would silently swap
     * their fields.
     */
    private ItemReviewBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageFilterView ivAvatar,
                              @NonNull LinearLayoutCompat llName, @NonNull LinearLayoutCompat llPraise,
                              @NonNull CheckBox ivPraise, @NonNull AppCompatRatingBar ratingBar,
                              @NonNull RecyclerView rvMedia, @NonNull AppCompatTextView tvContent,
                              @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvNickName,
                              @NonNull AppCompatTextView praiseCount) {
        this.rootView = constraintLayout;
        this.imageViewAvatar = ivAvatar;
        this.nameContainer = llName;
        this.praiseArea = llPraise;
        this.praiseIcon = ivPraise;
        this.ratingBar = ratingBar;
        this.recyclerViewMedia = rvMedia;
        this.textViewContent = tvContent;
        this.textViewDate = tvDate;
        this.textViewNick = tvNickName;
        this.textViewPraiseNo = praiseCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Without a parent the root gets no container layout params. When a parent is given and
     * attachToParent is true, addView attaches it after inflation.
     */
    @NonNull
    public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the item root, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.item_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReviewBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the child being searched for, so the label break below needs no further
        // bookkeeping.
        missingId: {
            id = R.id.image_view_avatar;
            ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.image_view_avatar);
            if (ivAvatar != null) {
                id = R.id.name_container;
                LinearLayoutCompat llName = ViewBindings.findChildViewById(rootView, R.id.name_container);
                if (llName != null) {
                    id = R.id.praise_area;
                    LinearLayoutCompat llPraise = ViewBindings.findChildViewById(rootView, R.id.praise_area);
                    if (llPraise != null) {
                        id = R.id.praise_icon;
                        // praise_icon must be a CheckBox; the local name ivPraise refers to that
                        // CheckBox.
                        CheckBox ivPraise = ViewBindings.findChildViewById(rootView, R.id.praise_icon);
                        if (ivPraise != null) {
                            id = R.id.rating_bar;
                            AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, R.id.rating_bar);
                            if (ratingBar != null) {
                                id = R.id.recycler_view_media;
                                RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, R.id.recycler_view_media);
                                if (rvMedia != null) {
                                    id = R.id.text_view_content;
                                    AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, R.id.text_view_content);
                                    if (tvContent != null) {
                                        id = R.id.text_view_date;
                                        AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, R.id.text_view_date);
                                        if (tvDate != null) {
                                            id = R.id.text_view_nick;
                                            AppCompatTextView tvNickName = ViewBindings.findChildViewById(rootView, R.id.text_view_nick);
                                            if (tvNickName != null) {
                                                id = R.id.text_view_praise_no;
                                                AppCompatTextView praiseCount = ViewBindings.findChildViewById(rootView, R.id.text_view_praise_no);
                                                if (praiseCount != null) {
                                                    // Reached only when all ten children exist. The cast
                                                    // requires the root to be a ConstraintLayout.
                                                    return new ItemReviewBinding((ConstraintLayout) rootView, ivAvatar, llName, llPraise, ivPraise, ratingBar, rvMedia, tvContent, tvDate, tvNickName, praiseCount);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: if avatar, name container and praise area are found but praise_icon is absent,
        // id is R.id.praise_icon. The six later lookups never run, and the message ends with
        // praise_icon's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
