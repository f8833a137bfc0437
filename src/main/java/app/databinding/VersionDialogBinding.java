/*
 * Concrete tag-dialog binding whose id map sends tv_tag, desc, dismiss and submit to slots 1 to 4.
 * Slot 0 holds the ConstraintLayout root. The slots feed the parent constructor, so tv_tag becomes
 * tagText, desc becomes descText, dismiss becomes dismissButton and submit becomes submitButton.
 * Dirty-flag handling works like the selection item's: invalidateAll marks and schedules,
 * executeBindings clears, and setVersion only stores the string. Nothing here writes the version
 * into a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvirex.hotshopping.R;

public class VersionDialogBinding extends TagDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tag, 1);
        sViewsWithIds.put(R.id.desc, 2);
        sViewsWithIds.put(R.id.dismiss, 3);
        sViewsWithIds.put(R.id.submit, 4);
    }

    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;

    /**
     * -1 marks everything pending from construction until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public VersionDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Five slots: the root at index 0 plus the four mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private VersionDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The root is kept as a private field because the parent constructor takes no root view
        // parameter.
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the scheduled rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                this.mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Sets a single bit and asks the runtime to rebind; executeBindings then resets it to
            // zero.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 7 is the only one accepted; the value is cast to String, so another type
        // throws ClassCastException, and any other id returns false.
        if (7 == variableId) {
            setVersion((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVersion(@Nullable String Version) {
        this.version = Version;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never invalidate this binding.
        return false ;
    }

}
