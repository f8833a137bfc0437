/*
 * Concrete binding that passes three views to BooleanStateBinding, all found by mapBindings with
 * no included layouts. These are the root ConstraintLayout from slot 0, the AppCompatTextView with
 * id label from slot 1 and the ImageView with id icon from slot 2. It accepts three Boolean
 * variables through setVariable and stores them through its setters into fields of the superclass.
 * Its dirty-flag long is set by invalidateAll and cleared by executeBindings, which writes nothing
 * to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixvirex.hotshopping.R;

public class SkuSelectBinding extends BooleanStateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.label, 1);
        viewsWithIds.put(com.ixvirex.hotshopping.R.id.icon, 2);
    }

    /**
     * -1 marks every bit dirty until invalidateAll in the constructor replaces it with 0x8.
     */
    private long dirtyFlags = -1;

    public SkuSelectBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private SkuSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[1]
        );
        this.containerLayout.setTag(null);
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ids 4, 6 and 3 select expanded, shown and favorite, and any other id returns
        // false. The value is cast to Boolean, so a non-Boolean argument throws
        // ClassCastException.
        if (4 == variableId) {
            setExpanded((Boolean) variable);
        } else if (6 == variableId) {
            setShown((Boolean) variable);
        } else if (3 == variableId) {
            setFavorite((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers a local field count of 0, so there is no observed field whose
        // change could be reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void setFavorite(@Nullable Boolean favorite) {
        this.mFavorite = favorite;
    }

    @Override
    public void setExpanded(@Nullable Boolean expanded) {
        this.mExpanded = expanded;
    }

    @Override
    public void setShown(@Nullable Boolean shown) {
        this.mShown = shown;
    }

}
