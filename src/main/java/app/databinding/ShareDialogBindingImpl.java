/*
 * Concrete data binding for share_dialog with no variables or expressions. The public constructor
 * lets mapBindings collect the views into a four-slot array whose indices come from sViewsWithIds,
 * with the root at slot 0, and the private constructor passes them to the base class. The
 * dirty-flag methods run under the instance lock: invalidateAll sets a flag and requests a rebind,
 * executeBindings clears it and hasPendingBindings reports whether any flag is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvirex.hotshopping.R;

public class ShareDialogBindingImpl extends ShareDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts at all bits set so the binding counts as having pending changes until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array: title 1, extra 2, open 3, leaving
        // slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.ixvirex.hotshopping.R.id.extra, 2);
        sViewsWithIds.put(com.ixvirex.hotshopping.R.id.open, 3);
    }

    public ShareDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 is one slot for the root plus the three mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ShareDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match sViewsWithIds: slot 2 becomes extra, 0 idConstraint, 3 open and 1
        // title; a local field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (CheckBox) bindings[3]
            , (AppCompatTextView) bindings[1]
            );
        // Clears the tag that mapBindings read on the root, then setRootTag stores this binding on
        // the root view so it can be fetched from that view later.
        this.idConstraint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending, so both the initial -1 and the 1 set by
            // invalidateAll return true until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks one pending change so the requestRebind call that follows has work to do.
            mDirtyFlags = 1L;
        }
        // Called outside the lock so that scheduling the rebind does not hold this binding's
        // monitor.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flags, since this layout has no expressions to evaluate.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so nothing ever triggers a
        // rebind from here.
        return false;
    }
}
