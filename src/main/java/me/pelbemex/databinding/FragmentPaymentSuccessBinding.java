/*
 * Declares the payment-success screen binding. It exposes the background views, the balloon border
 * and wrapper, the confirm button, and the text views for the balance before and after and for the
 * payment id, item and price. It also holds a @Bindable view model and fragment, whose setters are
 * abstract and whose getters return the held references as they stand.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPaymentSuccessBinding extends ViewDataBinding {
    @NonNull
    public final View backgroundBlackRussian;
    @NonNull
    public final View backgroundWhite;
    @NonNull
    public final View borderPaymentBalloon;
    @NonNull
    public final android.widget.Button btnPaymentSuccess;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout paymentBalloonWrap;
    @NonNull
    public final android.widget.TextView tvAfterBalloon;
    @NonNull
    public final android.widget.TextView tvBeforeBalloon;
    @NonNull
    public final android.widget.TextView tvPaymentId;
    @NonNull
    public final android.widget.TextView tvPaymentItem;
    @NonNull
    public final android.widget.TextView tvPaymentPrice;
    /**
     * Set by a subclass through setVm; getVm returns whatever was last stored, or null before
     * that.
     */
    @Bindable
    protected me.pelbemex.ui.payment.paymentSuccess.PaymentSuccessViewModel mVm;
    @Bindable
    protected me.pelbemex.ui.payment.paymentSuccess.PaymentSuccessFragment mFragment;

    /**
     * The caller must pass every view in this fixed parameter order; the constructor stores the
     * exposed ones in the public fields of the same name.
     */
    protected FragmentPaymentSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View backgroundBlackRussian
        , View backgroundWhite
        , View borderPaymentBalloon
        , android.widget.Button btnPaymentSuccess
        , android.widget.ImageView ivPaymentSuccess
        , androidx.constraintlayout.widget.ConstraintLayout paymentBalloonWrap
        , androidx.constraintlayout.widget.ConstraintLayout root
        , android.widget.LinearLayout llPaymentInfo
        , android.widget.TextView tvAfterBalloon
        , android.widget.TextView tvBalloonWord
        , android.widget.TextView tvBeforeBalloon
        , android.widget.TextView tvBalloonWordBefore
        , android.widget.TextView tvPaymentIdLabel
        , android.widget.TextView tvPaymentId
        , android.widget.TextView tvPaymentItem
        , android.widget.TextView tvPaymentItemLabel
        , android.widget.TextView tvPaymentPrice
        , android.widget.TextView tvPaymentPriceLabel
        , android.widget.TextView tvPaymentSuccess
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundBlackRussian = backgroundBlackRussian;
        this.backgroundWhite = backgroundWhite;
        this.borderPaymentBalloon = borderPaymentBalloon;
        this.btnPaymentSuccess = btnPaymentSuccess;
        this.paymentBalloonWrap = paymentBalloonWrap;
        this.tvAfterBalloon = tvAfterBalloon;
        this.tvBeforeBalloon = tvBeforeBalloon;
        this.tvPaymentId = tvPaymentId;
        this.tvPaymentItem = tvPaymentItem;
        this.tvPaymentPrice = tvPaymentPrice;
    }
    public abstract void setFragment(@Nullable me.pelbemex.ui.payment.paymentSuccess.PaymentSuccessFragment Fragment);
    public abstract void setVm(@Nullable me.pelbemex.ui.payment.paymentSuccess.PaymentSuccessViewModel Vm);

    public me.pelbemex.ui.payment.paymentSuccess.PaymentSuccessFragment getFragment() {
        return mFragment;
    }

    public me.pelbemex.ui.payment.paymentSuccess.PaymentSuccessViewModel getVm() {
        return mVm;
    }
}
