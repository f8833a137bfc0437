/*
 * Concrete data binding for the mine page. It maps the layout's views into a three-slot array and
 * takes the included header binding and the RecyclerView from it. Lifecycle, invalidation and
 * pending-binding checks are forwarded to the header. dirtyFlags records pending work under the
 * instance lock: invalidateAll sets it, a header field change adds a bit, and executeBindings
 * clears it before running the header's own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvirex.hotshopping.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MineFragmentBindingImpl extends FragmentMineBinding{
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    public MineFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root){
        // mapBindings fills slot 0 with the root and slot 1 with the included header binding. Slot
        // 2 gets the view with id recycle1, as described by includes and viewsWithIds.
        this(bindingComponent,root, ViewDataBinding.mapBindings(bindingComponent,root,3,includes,viewsWithIds));
    }
    static{
        // Slot 0 (the root) includes layout mine_header, whose binding goes in slot 1. The count 3
        // matches the array size used by mapBindings.
        includes = new IncludedLayouts(3);
        includes.setIncludes(0, new String[]{"mine_header"}, new int[]{1}, new int[]{R.layout.mine_header});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recycle1, 2);
    }
    private MineFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are cast to the types the parent expects. The local field count of 1
        // matches the single case handled in onFieldChange.
        super(bindingComponent, root, 1, (TitleBarBinding)bindings[1], (RecyclerView)bindings[2]);
        this.dirtyFlags = -1L;
        // Registers the header as contained in this binding before the root is set up.
        this.setContainedBinding(this.header);
        this.rootLayout = (ConstraintLayout)bindings[0];
        // The root's tag is cleared before setRootTag associates this binding with the root view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Replaces the -1 set above with 2, invalidates the header, and requests the first rebind.
        this.invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Value 2 marks a full invalidation, distinct from bit 1, which onChangeHeader sets.
            this.dirtyFlags = 2L;
        }
        this.header.invalidateAll();
        this.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock that writers use. Bindings are pending if either flag
            // bit is set or the header still has work of its own.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variableId without storing the value, since this binding keeps no
        // variables of its own.
        return true;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the header executes, so a change arriving during execution
            // sets them again.
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.header);
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Local field 0 is the header, so the object is cast to TitleBarBinding.
                return onChangeHeader((TitleBarBinding)object, fieldId);
            default: {
                return false;
            }
        }
    }
    private boolean onChangeHeader(TitleBarBinding header, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    // Example: dirtyFlags 0 becomes 1, making hasPendingBindings return true until
                    // executeBindings resets it to 0.
                    this.dirtyFlags |= 1L;
                }
                return true;
            default: {
                return false;
            }
        }
    }
}
