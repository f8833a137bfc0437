/*
 * Wraps one goods parameter row: a LinearLayoutCompat root holding a key text and a value text.
 * Inflating R.layout.item_goods_param and binding an existing view both go through bind. bind
 * finds the key first, then the value, and throws naming the first one that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.ixvirex.hotshopping.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ItemGoodsParamBinding
 *
 *商品参数 列表子布局
 */
public final class ItemGoodsParamBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;
    //商品参数键
    @NonNull
    public final AppCompatTextView goodsParamKey;
    //商品参数键值
    @NonNull
    public final AppCompatTextView goodsParamValue;

    private ItemGoodsParamBinding(@NonNull LinearLayoutCompat linearLayoutCompat,
                                  @NonNull AppCompatTextView tvGoodsParamKey,@NonNull AppCompatTextView tvGoodsParamValue) {
        this.rootView = linearLayoutCompat;
        this.goodsParamKey = tvGoodsParamKey;
        this.goodsParamValue = tvGoodsParamValue;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGoodsParamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodsParamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind gets the row root. When attachToParent is true, addView
        // attaches it afterwards.
        View root = inflater.inflate(R.layout.item_goods_param, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodsParamBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Set before the lookup so that a missing goods_param_key is reported. It is
            // overwritten only once the key has been found.
            id = R.id.goods_param_key;
            AppCompatTextView tvGoodsParamKey = ViewBindings.findChildViewById(rootView, R.id.goods_param_key);
            if (tvGoodsParamKey != null) {
                id = R.id.goods_param_value;
                AppCompatTextView tvGoodsParamValue = ViewBindings.findChildViewById(rootView, R.id.goods_param_value);
                if (tvGoodsParamValue != null) {
                    // Reached only when both texts exist. The cast requires a LinearLayoutCompat
                    // root; the argument order is key then value, since both share one type.
                    return new ItemGoodsParamBinding((LinearLayoutCompat) rootView, tvGoodsParamKey, tvGoodsParamValue);
                }
            }
            break missingId;
        }
        // Example: key present and value absent leaves id as R.id.goods_param_value, whose
        // resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
