/*
 * Concrete binding for the permission layout, driving the go button from the granted variable.
 * setGranted and invalidateAll set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those bits, then writes the button's background, enabled
 * state and text. Calling setGranted marks work pending; the views change only when
 * executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvirex.hotshopping.R;

public class PermissionBindingImpl extends PermissionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are located by id: tv_title fills slot 2 and tv_desc
        // fills slot 3 of the bound-object array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(com.ixvirex.hotshopping.R.id.tv_desc, 3);
    }
    private long mDirtyFlags;

    public PermissionBindingImpl(@Nullable DataBindingComponent __bindingComponent, @androidx.annotation.NonNull View __root) {
        // mapBindings fills an array of 4 slots: root at 0, go button at 1, title at 2,
        // description at 3. The private constructor reads them by these indices.
        this(__bindingComponent, __root, ViewDataBinding.mapBindings(__bindingComponent, __root, 4, sIncludes, sViewsWithIds));
    }

    private PermissionBindingImpl(DataBindingComponent __bindingComponent, View root, Object[] __boundObjects) {
        // The slot order must match the parent constructor's parameters: slot 3 becomes
        // description, 1 becomes goButton, 0 becomes constraintLayout, and 2 becomes titleView.
        super(__bindingComponent, root, 0, (AppCompatTextView) __boundObjects[3], (AppCompatTextView) __boundObjects[1], (ConstraintLayout) __boundObjects[0], (AppCompatTextView) __boundObjects[2]);
        // The -1 is overwritten immediately by invalidateAll below, which sets 0x2 so the first
        // executeBindings applies every expression.
        mDirtyFlags = -1;
        goButton.setTag(null);
        constraintLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while either bit is set: 0x1 after setGranted, 0x2 after invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the same id setGranted passes to notifyPropertyChanged; any other id
        // returns false, and a non-Boolean value here throws ClassCastException.
        if (5 == variableId) {
            setGranted((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR, so any earlier bits are replaced by the single
            // full-refresh bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so field changes never trigger a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside the lock means a setGranted arriving during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean granted = mGranted;
        boolean buttonEnabled = false;
        java.lang.String goButtonText = null;
        boolean grantedValue = false;
        boolean grantedForBackground = false;
        android.graphics.drawable.Drawable goButtonBackground = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null granted leaves both flags false, so it renders exactly like false.
                if (granted != null) {
                    // read granted for the button text
                    grantedValue = granted;
                    // read granted for the button background
                    grantedForBackground = granted;
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (grantedValue) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }


                // read !Granted
                buttonEnabled = !grantedValue;
                // read granted ? @string/permission_granted : @string/permission_go
                goButtonText = grantedValue ? goButton.getResources().getString(com.ixvirex.hotshopping.R.string.permission_granted) : goButton.getResources().getString(com.ixvirex.hotshopping.R.string.permission_go);
                // read granted ? @drawable/bg_permission_granted : @drawable/bg_permission_go
                goButtonBackground = grantedForBackground ? androidx.appcompat.content.res.AppCompatResources.getDrawable(goButton.getContext(), com.ixvirex.hotshopping.R.drawable.bg_permission_granted) : androidx.appcompat.content.res.AppCompatResources.getDrawable(goButton.getContext(), com.ixvirex.hotshopping.R.drawable.bg_permission_go);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The views are touched only when bit 0x1 or 0x2 was set, so a pass with no pending
            // change leaves the button as it is.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.goButton, goButtonBackground);
            this.goButton.setEnabled(buttonEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goButton, goButtonText);
        }
    }

    @Override
    public void setGranted(@Nullable Boolean granted) {
        // The field is written outside the lock, but the dirty bit set under the lock is what
        // makes executeBindings pick up the new value.
        this.mGranted = granted;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with id 5 before scheduling the rebind, so they hear of the
        // change before the button updates.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
}
