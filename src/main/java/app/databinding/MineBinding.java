/*
 * Concrete binding for the mine layout. mapBindings walks the inflated tree and fills a three-slot
 * array: slot 0 for the root ConstraintLayout, slot 1 for the included mine_header binding and
 * slot 2 for the view with id recycle1. The header is registered as a contained binding, so
 * invalidation, pending-state checks, the lifecycle owner and execution are all forwarded to it. A
 * long of dirty flags, guarded by synchronizing on this, records whether a rebind is due.
 * executeBindings clears it and then runs the header's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvirex.hotshopping.R;

public class MineBinding extends MineBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(3);
        // The include at root index 0 places the mine_header binding into array slot 1.
        includes.setIncludes(0, new String[]{"mine_header"}, new int[]{1}, new int[]{R.layout.mine_header});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recycle1, 2);
    }

    @NonNull
    private final ConstraintLayout contentLayout;

    /**
     * Starts at -1 so every bit reads as dirty until invalidateAll in the constructor replaces it.
     */
    private long dirtyFlags = -1;

    public MineBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private MineBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TitleBarBinding) bindings[1]
                , (RecyclerView) bindings[2]
        );
        setContainedBinding(this.header);
        this.contentLayout = (ConstraintLayout) bindings[0];
        // The tag is cleared after mapping, and setRootTag then links the root view back to this
        // binding.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onHeaderChanged((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(header);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onHeaderChanged(TitleBarBinding Header, int fieldId) {
        // Only fieldId 0 from the header sets dirty bit 0x1 and reports a change; any other field
        // id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
