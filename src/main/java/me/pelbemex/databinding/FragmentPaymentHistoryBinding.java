/*
 * Declares the payment-history layout binding. It exposes the history RecyclerView and holds a
 * view model and a fragment, with getters here and setters left to the implementing class. Only
 * mVm carries @Bindable.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPaymentHistoryBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvHistoryList;
    @Bindable
    protected me.pelbemex.ui.payment.history.PaymentHistoryViewModel mVm;

    protected me.pelbemex.ui.payment.history.PaymentHistoryFragment mFragment;

    protected FragmentPaymentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvHistoryList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvHistoryList = rvHistoryList;
    }
    public abstract void setFragment(@Nullable me.pelbemex.ui.payment.history.PaymentHistoryFragment Fragment);
    public abstract void setVm(@Nullable me.pelbemex.ui.payment.history.PaymentHistoryViewModel Vm);

    public me.pelbemex.ui.payment.history.PaymentHistoryFragment getFragment() {
        return mFragment;
    }

    public me.pelbemex.ui.payment.history.PaymentHistoryViewModel getVm() {
        return mVm;
    }
}
