package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.pelbemex.model.PaymentItem;

/**
 * One product row at full price: its views are bound only through the item and idx variables.
 */
public abstract class ItemPaymentNormalItemBinding extends ViewDataBinding {

    @Bindable
    protected PaymentItem mItem;
    /**
     * The row's position in its list; the first row (0) draws no divider above it.
     */
    @Bindable
    protected Integer mIdx;

    protected ItemPaymentNormalItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable PaymentItem Item);
    public abstract void setIdx(@Nullable Integer Idx);

    public PaymentItem getItem() {
        return mItem;
    }

    public Integer getIdx() {
        return mIdx;
    }
}
