/*
 * Declares the payment-item screen binding. It exposes an offerwall container, a progress bar and
 * a shadow view, and holds a @Bindable view model and fragment whose setters the implementing
 * class provides.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPaymentItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clOfferwall;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final View vShadow;
    @Bindable
    protected me.pelbemex.ui.payment.PaymentItemViewModel mVm;
    @Bindable
    protected me.pelbemex.ui.payment.PaymentItemFragment mFragment;

    /**
     * The implementing class chooses which bindings-array slot feeds each argument, so the
     * parameter order must match its constructor call.
     */
    protected FragmentPaymentItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clOfferwall
        , me.pelbemex.ui.payment.PaymentItemListView listMedass
        , me.pelbemex.ui.payment.PaymentItemListView listOfferwall
        , android.widget.ProgressBar progressBar
        , View vShadow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clOfferwall = clOfferwall;
        this.progressBar = progressBar;
        this.vShadow = vShadow;
    }
    public abstract void setFragment(@Nullable me.pelbemex.ui.payment.PaymentItemFragment Fragment);
    public abstract void setVm(@Nullable me.pelbemex.ui.payment.PaymentItemViewModel Vm);

    public me.pelbemex.ui.payment.PaymentItemFragment getFragment() {
        return mFragment;
    }

    public me.pelbemex.ui.payment.PaymentItemViewModel getVm() {
        return mVm;
    }
}
