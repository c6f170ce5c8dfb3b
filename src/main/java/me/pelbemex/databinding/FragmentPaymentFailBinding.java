/*
 * Declares the binding type for the payment-failure layout. It holds only a PaymentFailFragment
 * variable, whose setter a subclass implements and whose getter returns the stored reference.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPaymentFailBinding extends ViewDataBinding {
    // variables
    @Nullable
    protected me.pelbemex.ui.payment.paymentFail.PaymentFailFragment mFragment;

    protected FragmentPaymentFailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBackArrow
        , android.widget.TextView tvPaymentAmouont
        , android.widget.TextView tvPaymentStatus
        ) {
        // The local field count is handed to the base class so it can size its observer slots.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setFragment(@Nullable me.pelbemex.ui.payment.paymentFail.PaymentFailFragment Fragment);

    public me.pelbemex.ui.payment.paymentFail.PaymentFailFragment getFragment() {
        return mFragment;
    }
}
