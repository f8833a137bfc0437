/*
 * Concrete data binding for the about layout. The constructor maps the inflated views into six
 * slots, stores them through AboutBinding's constructor and schedules a first bind. Setters for
 * appName and version store the value, raise a bit in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits under the lock and rewrites only the texts
 * whose bits are set. The included title bar is held as header, and pending checks, invalidation,
 * execution and the lifecycle owner are all forwarded to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvirex.hotshopping.R;

public class AboutBindingImpl extends AboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots. The include sits inside the view at slot 0, and its binding fills
        // slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"mine_header"}, new int[]{3}, new int[]{R.layout.mine_header});
        sViewsWithIds = new SparseIntArray();
        // Views found by plain id fill slots 4 and 5. The two text views in slots 1 and 2 are not
        // listed here, and their tags are cleared in the constructor.
        sViewsWithIds.put(com.ixvirex.hotshopping.R.id.aboutIcon, 4);
        sViewsWithIds.put(R.id.recycle1, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public AboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1: local field 0 is the header binding, which onFieldChange routes to
        // onChangeHeader.
        super(bindingComponent, root, 1
            , (TitleBarBinding) bindings[3]
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[5]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        setContainedBinding(this.header);
        this.appNameView.setTag(null);
        this.versionView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs after the field initializers, so it replaces the all-ones initial mask with
        // 0x8 and schedules the first bind.
        invalidateAll();
    }
    /**
     * A header change with field id 0 sets bit 0x1 and returns true; other ids are ignored. No
     * mask in executeBindings tests 0x1, so the bit only keeps hasPendingBindings true until the
     * next pass.
     */
    private boolean onChangeHeader(TitleBarBinding Header, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        // The header keeps its own flags, so a clean parent can still report pending work from the
        // included title bar.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 7 and 2 are the ones setVersion and setAppName pass to notifyPropertyChanged. A
        // non-String value for either id throws ClassCastException.
        if (7 == variableId) {
            setVersion((String) variable);
        }
        else if (2 == variableId) {
            setAppName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x8 is set; the masks in executeBindings include it, so both texts are rebound.
            mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated as well, so a full refresh also rebinds the title
        // bar.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset use the same lock as the setters, so a bit set during execution
        // survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String version = this.version;
        String appName = this.appName;
        String versionText = null;
        // Example: after only setVersion, dirtyFlags is 0x2. 0x2 & 0xa is nonzero, so the version
        // text is rebuilt, while 0x2 & 0xc is zero, so appNameView is left alone. The text is a
        // fixed escaped prefix plus " V" and the version, and Java concatenation renders a null
        // version as "null".
        if ((dirtyFlags & 0xaL) != 0) {
            versionText = "\u5f53\u524d\u7248\u672c V" + version;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.appNameView, appName);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.versionView, versionText);
        }
        // The header's own pending bindings run after this binding's texts are set.
        ViewDataBinding.executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): version
        flag 2 (0x4L): appName
        flag 3 (0x8L): null
    flag mapping end*/


    @Override
    public void setVersion(@Nullable String Version) {
        // The value is stored before the flag and the rebind request, so the later executeBindings
        // reads the new value.
        this.version = Version;
        synchronized (this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setAppName(@Nullable String AppName) {
        this.appName = AppName;
        synchronized (this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included title bar observes the same lifecycle as this binding.
        this.header.setLifecycleOwner(lifecycleOwner);
    }
}
