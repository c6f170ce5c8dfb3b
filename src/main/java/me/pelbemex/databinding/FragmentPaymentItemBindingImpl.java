/*
 * Binds the payment-item screen to its view model and fragment. The offerwall container and the
 * shadow follow showOfferwallButton, while the content row and the progress bar follow
 * isInitialized in opposite senses. Two click callbacks forward to the fragment's startOfferwall
 * and startCoinHistory. setVm and the two LiveData handlers set bits in mDirtyFlags and request a
 * rebind. executeBindings snapshots and clears them, re-reads and re-registers only the affected
 * LiveData, then updates only the views those bits reach.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.pelbemex.BR;
import me.pelbemex.R;

public class FragmentPaymentItemBindingImpl extends FragmentPaymentItemBinding implements me.pelbemex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 6 and 7 are the two list views passed to the superclass. Together with slots 0 to
        // 5 cast in the constructor, they give the array size 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.listMedass, 6);
        sViewsWithIds.put(R.id.listOfferwall, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private me.pelbemex.generated.callback.OnClickListener mCallback114;
    private me.pelbemex.generated.callback.OnClickListener mCallback113;

    public FragmentPaymentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 watches isInitialized and slot 1 watches showOfferwallButton.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (me.pelbemex.ui.payment.PaymentItemListView) bindings[6]
            , (me.pelbemex.ui.payment.PaymentItemListView) bindings[7]
            , (android.widget.ProgressBar) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.clOfferwall.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.progressBar.setTag(null);
        this.vShadow.setTag(null);
        setRootTag(root);
        // listeners
        mCallback114 = new me.pelbemex.generated.callback.OnClickListener(this, 2);
        mCallback113 = new me.pelbemex.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in the 0x1b, 0x19 and 0x1a masks and is the only bit that attaches the
                // click listeners, so a full pass reads both LiveData and sets every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 sets the fragment and id 45 sets the view model; any other id returns false.
        if (11 == variableId) {
            setFragment((me.pelbemex.ui.payment.PaymentItemFragment) variable);
        }
        else if (45 == variableId) {
            setVm((me.pelbemex.ui.payment.PaymentItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable me.pelbemex.ui.payment.PaymentItemFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x4 is in none of the masks in executeBindings, so a new fragment triggers a
            // pass that changes no view; the callbacks read mFragment when clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setVm(@Nullable me.pelbemex.ui.payment.PaymentItemViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in both 0x19 and 0x1a, so a new view model re-reads and re-registers both
            // LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers match the updateLiveDataRegistration indexes used in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsInitialized((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmShowOfferwallButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsInitialized(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Vm, int fieldId) {
        // Only a fieldId of BR._all sets bit 0x1; the showOfferwallButton handler below does the
        // same with bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowOfferwallButton(androidx.lifecycle.LiveData<java.lang.Boolean> Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a change during binding marks the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsInitialized = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsInitialized1 = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmShowOfferwallButton = null;
        java.lang.Boolean vmIsInitializedGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmShowOfferwallButton1 = false;
        me.pelbemex.ui.payment.PaymentItemViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsInitialized = null;
        java.lang.Boolean vmShowOfferwallButtonGetValue = null;

        if ((dirtyFlags & 0x1bL) != 0) {


            // An isInitialized change (0x1) does not open the 0x1a block, and a
            // showOfferwallButton change (0x2) does not open this one, so each change updates only
            // its own views.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.isInitialized
                        vmIsInitialized = vm.isInitialized();
                    }
                    updateLiveDataRegistration(0, vmIsInitialized);


                    if (vmIsInitialized != null) {
                        // read vm.isInitialized.getValue()
                        vmIsInitializedGetValue = vmIsInitialized.getValue();
                    }


                    // A null value unboxes to false, so the content row gets false and the
                    // progress bar gets true until isInitialized holds true.
                    androidxDatabindingViewDataBindingSafeUnboxVmIsInitialized = androidx.databinding.ViewDataBinding.safeUnbox(vmIsInitializedGetValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.isInitialized.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsInitialized1 = androidx.databinding.ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxVmIsInitialized);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.showOfferwallButton
                        vmShowOfferwallButton = vm.getShowOfferwallButton();
                    }
                    updateLiveDataRegistration(1, vmShowOfferwallButton);


                    if (vmShowOfferwallButton != null) {
                        // read vm.showOfferwallButton.getValue()
                        vmShowOfferwallButtonGetValue = vmShowOfferwallButton.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.showOfferwallButton.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmShowOfferwallButton1 = androidx.databinding.ViewDataBinding.safeUnbox(vmShowOfferwallButtonGetValue);
            }
        }

        // Both views receive showOfferwallButton. A null value unboxes to false, so they hide.
        if ((dirtyFlags & 0x1aL) != 0) {

            me.pelbemex.common.BindingAdapters.setVisibility(this.clOfferwall, androidxDatabindingViewDataBindingSafeUnboxVmShowOfferwallButton1, null);
            me.pelbemex.common.BindingAdapters.setVisibility(this.vShadow, androidxDatabindingViewDataBindingSafeUnboxVmShowOfferwallButton1, null);
        }
        // The listeners are attached only on full passes, since both callback fields are assigned
        // once in the constructor.
        if ((dirtyFlags & 0x10L) != 0) {

            this.clOfferwall.setOnClickListener(mCallback113);
            this.mboundView5.setOnClickListener(mCallback114);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            me.pelbemex.common.BindingAdapters.setVisibility(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxVmIsInitialized, null);
            me.pelbemex.common.BindingAdapters.setVisibility(this.progressBar, androidxDatabindingViewDataBindingSafeUnboxVmIsInitialized1, null);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean fragmentJavaLangObjectNull = false;
        // fragment != null
        boolean fragmentJavaLangObjectNull1 = false;
        // fragment
        me.pelbemex.ui.payment.PaymentItemFragment fragment = mFragment;

    // Case 2 comes from mCallback114 on mboundView5, and case 1 from mCallback113 on clOfferwall.
    // With no fragment set, either click does nothing.
    switch(sourceId) {
        case 2: {

            fragmentJavaLangObjectNull1 = (fragment) != (null);
            if (fragmentJavaLangObjectNull1) {




                fragment.startCoinHistory();
            }
            break;
        }
        case 1: {

            fragmentJavaLangObjectNull = (fragment) != (null);
            if (fragmentJavaLangObjectNull) {




                fragment.startOfferwall();
            }
            break;
        }
    }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isInitialized
        flag 1 (0x2L): vm.showOfferwallButton
        flag 2 (0x4L): fragment
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
