/*
 * Fills one full-price product row from a PaymentItem and the row's list position. setItem and
 * setIdx each set their own dirty bit and request a rebind. executeBindings then recomputes only
 * the group whose bits are set. The item drives the two description texts, the bonus line's
 * visibility and the formatted price. The position drives the divider's visibility. A full rebind
 * updates both groups.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.pelbemex.BR;
import me.pelbemex.R;

/**
 * Binds one product at full price: a divider above every row but the first, the description, the
 * bonus and the price. Dirty bits: 0x1 item, 0x2 idx, 0x4 full rebind.
 */
public class ItemPaymentNormalItemBindingImpl extends ItemPaymentNormalItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPaymentNormalItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root layout, the divider view in slot 1, and the three text views in
        // slots 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPaymentNormalItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Starts with only the full-rebind bit (0x4), which both masks 0x5 and 0x6 catch, so the
        // first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.item == variableId) {
            setItem((me.pelbemex.model.PaymentItem) variable);
        }
        else if (BR.idx == variableId) {
            // The cast makes a non-Integer value for idx throw, where a wrong id simply returns
            // false.
            setIdx((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable me.pelbemex.model.PaymentItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setIdx(@Nullable java.lang.Integer Idx) {
        this.mIdx = Idx;
        synchronized(this) {
            // idx has its own bit, so a position change alone never re-reads the item.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.idx);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared together under the lock, so a setter called during the
            // bind schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.pelbemex.model.PaymentItem item = mItem;
        java.lang.Integer idx = mIdx;
        java.lang.String itemFirstDescription = null;
        java.lang.String itemSecondDescription = null;
        boolean itemHasBonus = false;
        // These defaults stand for a null item: no texts, no bonus and a price of 0.
        int itemPrice = 0;
        java.lang.String mboundView4AndroidStringPriceItemPrice = null;
        boolean idxInt0 = false;

        // Mask 0x5 means item or full rebind. With a null item the price stays 0 and is still
        // formatted, so the price view shows the price format applied to 0 rather than nothing.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.firstDescription
                    itemFirstDescription = item.getFirstDescription();
                    // read item.secondDescription
                    itemSecondDescription = item.getSecondDescription();
                    // read item.hasBonus()
                    itemHasBonus = item.hasBonus();
                    // read item.price
                    itemPrice = item.getPrice();
                }


                // read @string/price(item.price)
                mboundView4AndroidStringPriceItemPrice = mboundView4.getResources().getString(R.string.price, itemPrice);
        }
        // Mask 0x6 means idx or full rebind. For example, setIdx(2) alone leaves the flags at 0x2.
        // Then 0x2 & 0x5 is 0, so the texts are left alone, while 0x2 & 0x6 is 2, so only the
        // divider is updated.
        if ((dirtyFlags & 0x6L) != 0) {

                // read safeUnbox(idx) != 0
                idxInt0 = (androidx.databinding.ViewDataBinding.safeUnbox(idx)) != (0);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            me.pelbemex.common.BindingAdapters.setVisibility(this.mboundView1, idxInt0, null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemFirstDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemSecondDescription);
            // The bonus view's text is set whether or not there is a bonus; its visibility, taken
            // from hasBonus, is set on its own.
            me.pelbemex.common.BindingAdapters.setVisibility(this.mboundView3, itemHasBonus, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4AndroidStringPriceItemPrice);
        }
    }
}
