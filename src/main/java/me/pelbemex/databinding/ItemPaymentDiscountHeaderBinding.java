/*
 * Abstract binding for a payment discount header that holds one bindable Integer, the discount
 * percentage, and leaves its setter to a generated implementation.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPaymentDiscountHeaderBinding extends ViewDataBinding {

    /**
     * Boxed, so it can be null until a value is set.
     */
    @Bindable
    protected Integer mDiscountPercentage;

    protected ItemPaymentDiscountHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setDiscountPercentage(@Nullable Integer DiscountPercentage);

    public Integer getDiscountPercentage() {
        return mDiscountPercentage;
    }
}
