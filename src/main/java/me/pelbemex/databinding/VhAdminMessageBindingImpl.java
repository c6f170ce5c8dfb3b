/*
 * Shows a single text message in a row. setMessage stores the string and sets bit 0x1,
 * invalidateAll sets the full-refresh bit 0x2, and executeBindings writes the message into
 * tvMessage when either bit is present.
 */
package me.pelbemex.databinding;

import android.view.View;

public class VhAdminMessageBindingImpl extends VhAdminMessageBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id llMessage is placed at index 2 of the bindings array, and the
        // constructor passes it to the base as textView2.
        sViewsWithIds.put(me.pelbemex.R.id.llMessage, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    // represents the state of bound elements
    // there are a number of events, variable changes, etc.
    // which would invalidate bound elements.  These get joined using
    // a simple bitwise-or and compared to zero to see if any value
    // should be reevaluated.
    private long mDirtyFlags = -1L;

    public VhAdminMessageBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // The three slots are 0 for the root layout, 1 for tvMessage and 2 for the llMessage view.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VhAdminMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        // initialize
        this.tvMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is part of the 0x3 mask, so the first pass writes the message even if
                // setMessage was never called, passing null.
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
        // Id 25 is the only variable this binding accepts. Other ids return false, and a
        // non-String value fails the cast.
        if (25 == variableId) {
            setMessage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(java.lang.String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String message = mMessage;

        // Mask 0x3 covers a message change (0x1) and a full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, message);
        }
    }
}
