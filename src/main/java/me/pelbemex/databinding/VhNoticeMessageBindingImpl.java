/*
 * Binds a notice string into a TextView inside a LinearLayout root. setVariable routes id 28 to
 * setNotice, which stores the string, sets dirty bit 0x1 and queues a rebind, while invalidateAll
 * sets bit 0x2 instead. executeBindings snapshots and clears the flags under the lock, then writes
 * the notice into tvMessage when either bit is set, so both a new notice and a full invalidation
 * refresh the text.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class VhNoticeMessageBindingImpl extends VhNoticeMessageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slot 2 is filled through this id table; slot 1, the bound message view, is not
        // listed here.
        sViewsWithIds.put(2131297455, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public VhNoticeMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VhNoticeMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id leaves state untouched and returns false, telling the caller this layout
        // has no such variable.
        if (28 == variableId) {
            setNotice((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNotice(String Notice) {
        this.mNotice = Notice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that property 28 changed before the rebind is queued.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one synchronized block means a setter that runs
            // during binding sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String notice = mNotice;
        // Mask 0x3 is the notice bit plus the invalidate bit; e.g. after invalidateAll the flags
        // are 0x2, 0x2 & 0x3 is nonzero, so setText runs even while mNotice is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, notice);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notice
        flag 1 (0x2L): null
    flag mapping end*/
}
