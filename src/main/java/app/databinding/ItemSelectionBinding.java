/*
 * Binds the item_selection layout through the data-binding runtime. The static id map assigns
 * three child views to slots 1 to 3 of a four-slot array, which mapBindings fills from the root.
 * The array is then handed positionally to the inherited ItemInfoBinding constructor. mDirtyFlags
 * tracks pending work: invalidateAll sets it and schedules a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is non-zero. The three Boolean variables only store
 * values; they set no dirty bit and request no rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixvirex.hotshopping.R;

public class ItemSelectionBinding extends ItemInfoBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is left out of the map and holds the root, which the constructor reads as a
        // ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.ixvirex.hotshopping.R.id.find_similar, 2);
        sViewsWithIds.put(com.ixvirex.hotshopping.R.id.selected_icon, 3);
    }

    /**
     * Starts at -1 so a binding reports pending work from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemSelectionBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The slot count 4 covers the root plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemSelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clearing the container's tag after mapping leaves the root free for setRootTag to attach
        // this binding.
        this.container.setTag(null);
        setRootTag(root);
        // Runs last so the dirty bit is set and a rebind is scheduled only after every view field
        // is assigned.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Only clears the flags; no variable is written into any view here, so setting edit,
        // findSimilar or selected changes nothing on screen by itself.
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        switch(variableId) {
            // Variable ids 3, 4 and 6 route to the three setters; any other id returns false so
            // the caller knows it was not handled. A non-Boolean value throws ClassCastException.
            case 3 :
                setEdit((Boolean) variable);
                break;
            case 4 :
                setFindSimilar((Boolean) variable);
                break;
            case 6 :
                setSelected((Boolean) variable);
                break;
            default :
                return false;
        }
        return true;
    }

    @Override
    public void setEdit(@androidx.annotation.Nullable Boolean Edit) {
        this.edit = Edit;
    }
    @Override
    public void setFindSimilar(@androidx.annotation.Nullable Boolean FindSimilar) {
        this.findSimilar = FindSimilar;
    }
    @Override
    public void setSelected(@androidx.annotation.Nullable Boolean Selected) {
        this.selected = Selected;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of zero there are no observed fields, so no change ever marks
        // the binding dirty.
        return false ;
    }

}
