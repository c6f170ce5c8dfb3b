/*
 * Declares the abstract binding for the offerwall screen. It holds final references to its
 * buttons, images, counters and roulette container. It also holds a fragment and a view model,
 * which a generated subclass stores through the abstract setters. The getters only return what
 * those setters last stored, so they give null until then.
 */
package me.pelbemex.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentOfferwallBinding extends ViewDataBinding {

    // variables
    protected me.pelbemex.ui.offerwall.OfferwallFragment mFragment;
    /**
     * Both variables start null and change only through the subclass's setFragment and setVm.
     */
    protected me.pelbemex.ui.offerwall.OfferwallViewModel mVm;

    // widgets
    @NonNull
    public final android.widget.Button btnAdPopcorn;
    @NonNull
    public final android.widget.Button btnVellezo;
    @NonNull
    public final android.widget.Button btnEltetec;
    @NonNull
    public final android.widget.Button btnTnk;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoulette;
    @NonNull
    public final android.widget.ImageView ivAdRouletteIcon;
    @NonNull
    public final android.widget.ImageView ivAdRouletteTitle;
    @NonNull
    public final android.widget.ImageView ivGiftBox;
    @NonNull
    public final android.widget.ImageView ivRouletteIcon;
    @NonNull
    public final android.widget.ImageView ivRouletteTitle;
    @NonNull
    public final android.widget.Space spaceForGiftBox;
    @NonNull
    public final com.iambedant.text.OutlineTextView tvAdRouletteCount;
    @NonNull
    public final com.iambedant.text.OutlineTextView tvRouletteCount;

    /**
     * Receives each view from the subclass, already cast from its bindings array, and keeps those
     * exposed as public fields.
     */
    protected FragmentOfferwallBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.Button btnAdPopcorn
        , android.widget.Button btnVellezo
        , android.widget.Button btnEltetec
        , android.widget.Button btnTnk
        , androidx.constraintlayout.widget.ConstraintLayout clRoulette
        , androidx.constraintlayout.widget.ConstraintLayout rlAdRoulette
        , android.widget.ImageView ivAdRouletteIcon
        , android.widget.ImageView ivAdRouletteTitle
        , android.widget.ImageView ivGiftBox
        , android.widget.ImageView ivRouletteBg
        , android.widget.ImageView ivRouletteIcon
        , android.widget.ImageView ivRouletteTitle
        , android.widget.Space spaceForGiftBox
        , com.iambedant.text.OutlineTextView tvAdRouletteCount
        , com.iambedant.text.OutlineTextView tvRouletteCount
    ) {
        // _localFieldCount is passed on so the base class can size its tracking of observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdPopcorn = btnAdPopcorn;
        this.btnVellezo = btnVellezo;
        this.btnEltetec = btnEltetec;
        this.btnTnk = btnTnk;
        this.clRoulette = clRoulette;
        this.ivAdRouletteIcon = ivAdRouletteIcon;
        this.ivAdRouletteTitle = ivAdRouletteTitle;
        this.ivGiftBox = ivGiftBox;
        this.ivRouletteIcon = ivRouletteIcon;
        this.ivRouletteTitle = ivRouletteTitle;
        this.spaceForGiftBox = spaceForGiftBox;
        this.tvAdRouletteCount = tvAdRouletteCount;
        this.tvRouletteCount = tvRouletteCount;
    }
    /**
     * Null is allowed for both setters; the subclass decides how the views respond to each
     * variable.
     */
    public abstract void setFragment(@Nullable me.pelbemex.ui.offerwall.OfferwallFragment Fragment);
    public abstract void setVm(@Nullable me.pelbemex.ui.offerwall.OfferwallViewModel Vm);

    /**
     * Returns the stored reference itself, with no rebind or notification.
     */
    public me.pelbemex.ui.offerwall.OfferwallFragment getFragment() {
        return mFragment;
    }

    public me.pelbemex.ui.offerwall.OfferwallViewModel getVm() {
        return mVm;
    }
}
