/*
 * Data binding for a layout with a LinearLayoutCompat root, an included mine_header title bar, and
 * three ConstraintLayouts and three MaterialCheckBoxes found by id. The constructor maps eight
 * slots, hands the layouts, checkboxes and header to AutoDownloadBaseBinding, and then marks
 * itself dirty. No values of its own are bound: executeBindings only clears its flags and runs the
 * header's bindings. Pending checks, invalidation and the lifecycle owner are forwarded to the
 * header.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixvirex.hotshopping.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public class MineBinding2 extends AutoDownloadBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayoutCompat rootLayout;

    static {
        // The include sits inside the root at slot 0 and its binding fills slot 1. Slots 2 to 7
        // hold the option layouts and checkboxes found by id.
        sIncludes.setIncludes(0, new String[]{"mine_header"}, new int[]{1}, new int[]{R.layout.mine_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_option_layout, 2);
        sViewsWithIds.put(R.id.first_option_check, 3);
        sViewsWithIds.put(R.id.second_option_layout, 4);
        sViewsWithIds.put(R.id.second_option_check, 5);
        sViewsWithIds.put(R.id.third_option_layout, 6);
        sViewsWithIds.put(R.id.third_option_check, 7);
    }

    public MineBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MineBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in this order: layouts 2, 6, 4, then checkboxes 3, 7, 5, then
        // the header at 1. The three layout casts are all ConstraintLayout and the three checkbox
        // casts all MaterialCheckBox, so reordering them would not fail at runtime but would swap
        // rows.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[4]
            , (MaterialCheckBox) bindings[3]
            , (MaterialCheckBox) bindings[7]
            , (MaterialCheckBox) bindings[5]
            , (TitleBarBinding) bindings[1]
            );
        setContainedBinding(this.header);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial mask with 0x2 and schedules the first pass.
        invalidateAll();
    }
    /**
     * A header change with field id 0 sets bit 0x1 and reports the change; any other id is
     * ignored.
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
        // The header keeps its own flags, so its pending work counts even when this binding is
        // clean.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is never tested. It only keeps hasPendingBindings true until executeBindings
            // clears it.
            mDirtyFlags = 0x2L;
        }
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
        // Flags are cleared without being read, because no view here depends on them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The included header is the only binding with work to execute.
        ViewDataBinding.executeBindingsOn(header);
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included title bar observes the same lifecycle.
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
