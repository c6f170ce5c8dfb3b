/*
 * Abstract binding for one discounted product row. It holds the item and isLast values as
 * @Bindable fields, leaves the setters to the generated implementation, and lets callers read back
 * the last values set.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.pelbemex.model.PaymentItem;

/**
 * One discounted product row: its views are bound only through the item and isLast variables.
 */
public abstract class ItemPaymentDiscountItemBinding extends ViewDataBinding {

    @Bindable
    protected PaymentItem mItem;
    @Bindable
    protected Boolean mIsLast;

    protected ItemPaymentDiscountItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implementations store the value and schedule a rebind; the getters return null until a
     * setter has run.
     */
    public abstract void setItem(@Nullable PaymentItem Item);
    public abstract void setIsLast(@Nullable Boolean IsLast);

    public PaymentItem getItem() {
        return mItem;
    }

    public Boolean getIsLast() {
        return mIsLast;
    }
}
