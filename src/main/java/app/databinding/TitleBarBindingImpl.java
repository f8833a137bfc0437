/*
 * Data binding for the mine_header title bar: a ConstraintLayout root, a back ImageView and a
 * title text view. Its one variable is an Activity. The first binding pass attaches a single click
 * listener to the back view. A click finishes whatever activity is stored at that moment, or does
 * nothing if none is set.
 */
package app.databinding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;

import com.ixvirex.hotshopping.R;

public class TitleBarBindingImpl extends TitleBarBinding implements ClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only headerTitle is located by id, into slot 2. Slots 0 and 1, the root and the back
        // view, have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.headerTitle, 2);
    }
    // listeners
    @Nullable
    private final View.OnClickListener callback;

    public TitleBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0: nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[2]
            );
        this.back.setTag(null);
        this.header.setTag(null);
        setRootTag(root);
        // listeners
        callback = new ClickListener(this, 1);
        // This must follow the creation of callback, because the pass it schedules attaches
        // callback to the back view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 matches the id setActivity passes to notifyPropertyChanged; any other id is
        // rejected with false.
        if (1 == variableId) {
            setActivity((Activity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the bit executeBindings tests, so a full invalidation reattaches the back
            // listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 matters here. After setActivity alone, dirtyFlags is 0x1 and nothing is
        // rebound, because onClick reads the activity field at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.back.setOnClickListener(callback);
        }
    }
    @Override
    public void setActivity(@Nullable Activity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // activity
        Activity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = (activity) != (null);

        // With no activity stored, a click on the back view does nothing.
        if (activityJavaLangObjectNull) {
            activity.finish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
