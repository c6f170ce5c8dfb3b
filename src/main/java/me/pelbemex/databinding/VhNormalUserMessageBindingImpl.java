/*
 * Binds a layout whose FrameLayout root holds one TextView that is passed to the superclass; it
 * declares no variables or expressions, so a rebind only clears a flag. The public constructor has
 * mapBindings scan root into a two-slot array, with slot 0 the root and slot 1 the view found by
 * id, then hands that array to the private constructor. invalidateAll sets the single dirty bit
 * and queues a rebind, and executeBindings resets it to zero.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.pelbemex.R;

public class VhNormalUserMessageBindingImpl extends VhNormalUserMessageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the message TextView's id to slot 1 of the bindings array, which the private
        // constructor casts and passes up.
        sViewsWithIds.put(R.id.tvMessage, 1);
    }
    // views
    private final android.widget.FrameLayout mboundView0;

    public VhNormalUserMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private VhNormalUserMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the all-ones starting value, means a rebind is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
