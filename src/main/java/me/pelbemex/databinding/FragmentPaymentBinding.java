/*
 * Declares the binding type for the payment layout. It exposes the payment item container and the
 * last border view as fields, and holds PaymentFragment and PaymentViewModel variables for a
 * subclass to bind. The setters are abstract so the subclass can mark its own dirty state, and the
 * getters only return the stored references.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPaymentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flPaymentItemContainer;
    @NonNull
    public final android.view.View vLastBorder;


    // variables
    @Nullable
    protected me.pelbemex.ui.payment.PaymentFragment mFragment;
    @Nullable
    protected me.pelbemex.ui.payment.PaymentViewModel mVm;

    protected FragmentPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clHeader
        , android.widget.FrameLayout flPaymentItemContainer
        , android.view.View vLastBorder
        ) {
        // The local field count is passed on so the base class can size its observer slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.flPaymentItemContainer = flPaymentItemContainer;
        this.vLastBorder = vLastBorder;
    }

    public abstract void setFragment(@Nullable me.pelbemex.ui.payment.PaymentFragment Fragment);

    public abstract void setVm(@Nullable me.pelbemex.ui.payment.PaymentViewModel Vm);

    public me.pelbemex.ui.payment.PaymentFragment getFragment() {
        return mFragment;
    }

    public me.pelbemex.ui.payment.PaymentViewModel getVm() {
        return mVm;
    }
}
