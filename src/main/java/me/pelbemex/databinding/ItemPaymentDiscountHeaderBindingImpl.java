/*
 * Generated data binding for a header row with one TextView that shows a formatted discount
 * percentage. setDiscountPercentage stores the value, sets dirty bit 0x1 and asks for a rebind.
 * executeBindings later takes the dirty bits under a lock. When the value or a full rebind is
 * pending, it formats the string and sets it on the text view.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.pelbemex.BR;
import me.pelbemex.R;

/**
 * Shows the largest discount of the list above its rows. Dirty bits: 0x1 discountPercentage, 0x2
 * full rebind.
 */
public class ItemPaymentDiscountHeaderBindingImpl extends ItemPaymentDiscountHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPaymentDiscountHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of views the layout marks for binding: the root and the text view, at
        // bindings[0] and bindings[1].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPaymentDiscountHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Invalidating here makes the first pass bind the text even if no variable is ever set.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, letting the caller detect a variable the layout lacks.
        if (BR.discountPercentage == variableId) {
            setDiscountPercentage((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDiscountPercentage(@Nullable java.lang.Integer DiscountPercentage) {
        this.mDiscountPercentage = DiscountPercentage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.discountPercentage);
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
            // Flags are copied and cleared under the same lock the setters use. A change made
            // while binding runs therefore marks bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer discountPercentage = mDiscountPercentage;
        java.lang.String mboundView1AndroidStringPaymentDiscountMaxDiscountPercentage = null;

        // 0x3 covers the value bit 0x1 and the full-rebind bit 0x2, so either one reformats the
        // text. For example, a value of 30 is passed to payment_discount_max as the int 30.
        if ((dirtyFlags & 0x3L) != 0) {
                // read @string/payment_discount_max(safeUnbox(discountPercentage)); null reads 0
                mboundView1AndroidStringPaymentDiscountMaxDiscountPercentage = mboundView1.getResources().getString(R.string.payment_discount_max, androidx.databinding.ViewDataBinding.safeUnbox(discountPercentage));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringPaymentDiscountMaxDiscountPercentage);
        }
    }
}
