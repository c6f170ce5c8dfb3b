/*
 * Keeps one payment history row's three text views in step with a PaymentHistory. setItem stores
 * the item, sets its dirty bit and requests a rebind. executeBindings later takes the dirty flags
 * and clears them under the lock. If the item bit or the full-rebind bit is set, it reads the
 * description, creation time and quantity text and pushes them into the views. The constructor
 * looks up the views, clears their binding tags and forces a first full bind.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.pelbemex.BR;

/**
 * Binds one payment history row: description, date and signed quantity. Dirty bits: 0x1 item, 0x2
 * full rebind.
 */
public class ItemPaymentHistoryBindingImpl extends ItemPaymentHistoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPaymentHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: the root layout in slot 0 and one text view in each
        // of slots 1 to 3. Nothing is looked up by id and no layout is included, so both tables
        // passed in are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPaymentHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Each tag is cleared once its view has been captured, because the tag only served to
        // place that view in the array.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with only the full-rebind bit, so the first
        // executeBindings call binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here, because the full-rebind bit alone already makes
                // mask 0x3 match.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this returns true from construction until executeBindings
            // zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The item is the only variable this binding accepts. Any other id returns false so the
        // caller knows the value was not taken.
        if (BR.item == variableId) {
            setItem((me.pelbemex.model.PaymentHistory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable me.pelbemex.model.PaymentHistory Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending full-rebind bit. For example, invalidateAll followed by setItem
            // leaves the flags at 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // Only schedules the work; the views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given zero local fields, so no observable field is ever
        // registered and there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setItem that arrives during
            // the bind sets a fresh bit and triggers another pass, instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.pelbemex.model.PaymentHistory item = mItem;
        java.lang.String itemDescription = null;
        org.threeten.bp.OffsetDateTime itemCreated = null;
        java.lang.String itemQuantityText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item all three values stay null, so each view is handed null.
                if (item != null) {
                    // read item.description
                    itemDescription = item.getDescription();
                    // read item.created
                    itemCreated = item.getCreated();
                    // read item.quantityText
                    itemQuantityText = item.getQuantityText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemDescription);
            // A null date leaves the text as it was.
            me.pelbemex.common.BindingAdapters.simplifyDateTime(this.mboundView2, itemCreated, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemQuantityText);
        }
    }
}
