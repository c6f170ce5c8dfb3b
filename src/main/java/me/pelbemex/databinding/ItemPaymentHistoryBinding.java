/*
 * Gives the payment history row one bindable variable, the item, through an abstract setter and a
 * plain getter. ItemPaymentHistoryBindingImpl implements the setter: it stores the value and
 * schedules a rebind, and getItem returns whatever was last stored.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.pelbemex.model.PaymentHistory;

/**
 * One payment history row, bound only through the item variable.
 */
public abstract class ItemPaymentHistoryBinding extends ViewDataBinding {

    @Bindable
    protected PaymentHistory mItem;

    protected ItemPaymentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable PaymentHistory Item);

    public PaymentHistory getItem() {
        return mItem;
    }
}
