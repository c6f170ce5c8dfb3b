/*
 * Binds a payment-success screen to a PaymentSuccessViewModel and a PaymentSuccessFragment. setVm,
 * setFragment and the five LiveData change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and re-reads only the
 * LiveData whose bits are set. It then re-registers their observers and writes the texts, two
 * visibilities and the button listener. The button's click comes back through
 * _internalCallbackOnClick, which reads mFragment at that moment and calls paymentSuccessConfirm
 * on it.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPaymentSuccessBindingImpl extends FragmentPaymentSuccessBinding implements me.pelbemex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression are found by id and placed in slots 9 to
        // 20 of the bindings array; mapBindings fills slots 0 to 8 from the views that carry
        // expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296375, 9);
        sViewsWithIds.put(2131296376, 10);
        sViewsWithIds.put(2131297251, 11);
        sViewsWithIds.put(2131296837, 12);
        sViewsWithIds.put(2131297462, 13);
        sViewsWithIds.put(2131297512, 14);
        sViewsWithIds.put(2131297109, 15);
        sViewsWithIds.put(2131297486, 16);
        sViewsWithIds.put(2131297488, 17);
        sViewsWithIds.put(2131296385, 18);
        sViewsWithIds.put(2131297436, 19);
        sViewsWithIds.put(2131297444, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback51;

    public FragmentPaymentSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the length of the bindings array, covering slots 0 to 20 that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, matching registration slots 0 to 4 used in
        // executeBindings and dispatched by onFieldChange.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[18]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tags mapBindings used to locate these views, since the views are now held in
        // fields.
        this.btnPaymentSuccess.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.paymentBalloonWrap.setTag(null);
        this.tvAfterBalloon.setTag(null);
        this.tvBeforeBalloon.setTag(null);
        this.tvPaymentId.setTag(null);
        this.tvPaymentItem.setTag(null);
        this.tvPaymentPrice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback51 = new me.pelbemex.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings computes every text and attaches the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x80 alone is enough because every group mask in
                // executeBindings includes it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, because mDirtyFlags
            // starts with all bits set and invalidateAll leaves 0x80.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 11 or 45 leaves both fields unchanged and returns false, so the caller
        // learns the variable does not belong to this layout.
        boolean variableSet = true;
        if (11 == variableId) {
            setFragment((me.pelbemex.ui.payment.paymentSuccess.PaymentSuccessFragment) variable);
        }
        else if (45 == variableId) {
            setVm((me.pelbemex.ui.payment.paymentSuccess.PaymentSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable me.pelbemex.ui.payment.paymentSuccess.PaymentSuccessFragment Fragment) {
        // Bit 0x20 is left out of every mask in executeBindings, so a new fragment changes no
        // view; it takes effect on the next click, which reads mFragment directly.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setVm(@Nullable me.pelbemex.ui.payment.paymentSuccess.PaymentSuccessViewModel Vm) {
        // Bit 0x40 is in every group mask, so after a new view model the next pass re-reads all
        // five LiveData and moves each observer to the new instances.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; each case sets the
        // matching bit from 0x1 to 0x10 and returns true, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTotalBalloon((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmTransactionId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmIsInitialized((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmPaymentItem((androidx.lifecycle.MutableLiveData<me.pelbemex.model.PaymentItem>) object, fieldId);
            case 4 :
                return onChangeVmPrevBalloon((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTotalBalloon(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmTotalBalloon, int fieldId) {
        // Only fieldId 0 marks the field dirty; any other id returns false and leaves mDirtyFlags
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTransactionId(androidx.lifecycle.MutableLiveData<java.lang.String> VmTransactionId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsInitialized(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsInitialized, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPaymentItem(androidx.lifecycle.MutableLiveData<me.pelbemex.model.PaymentItem> VmPaymentItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPrevBalloon(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmPrevBalloon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the same lock means a change that arrives during this pass
            // sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTotalBalloonGetValueTvBeforeBalloonAndroidStringTotalBalloonVmTotalBalloonGetValue2 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTransactionId = null;
        // The view model is read once, so a concurrent setVm cannot swap it in the middle of the
        // pass; with vm null every LiveData stays null and every value falls back to null, false
        // or 0.
        me.pelbemex.ui.payment.paymentSuccess.PaymentSuccessViewModel vm = mVm;
        java.lang.String tvPaymentItemJavaLangStringTvPaymentItemDescription = null;
        int vmPaymentItemGetValuePriceInt1 = 0;
        java.lang.String vmPaymentItemGetValueType = null;
        java.lang.String vmPaymentItemGetValueBonusType = null;
        java.lang.String vmTransactionIdGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmTotalBalloon = null;
        java.lang.Boolean vmIsInitializedGetValue = null;
        java.lang.String tvAfterBalloonAndroidStringPrevBalloonVmPrevBalloonGetValue4 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmPrevBalloon = null;
        java.lang.Integer vmPrevBalloonGetValue = null;
        CharSequence tvPaymentPriceAndroidStringPriceInt1JavaLangStringCharSequenceVmPaymentItemGetValuePricePriceVmPaymentItemGetValue = null;
        androidx.lifecycle.MutableLiveData<me.pelbemex.model.PaymentItem> vmPaymentItem = null;
        me.pelbemex.model.PaymentItem vmPaymentItemGetValue = null;
        boolean notVmIsInitializedGetValue = false;
        java.lang.Integer vmTotalBalloonGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsInitialized = null;
        boolean vmPaymentItemGetValueGetTypeBoolean = false;
        boolean vmPaymentItemGetValueGetBonusTypeBoolean = false;
        boolean showPaymentBalloonWrap = false;

        // 0xdf is every bit from 0x1 to 0x80 except 0x20, so a change to the fragment alone skips
        // all view-model reads.
        if ((dirtyFlags & 0xdfL) != 0) {


            // Runs on a full rebind, a new vm or a totalBalloon change.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (vm != null) {
                        // read vm.totalBalloon
                        vmTotalBalloon = vm.getTotalBalloon();
                    }
                    // Re-points observer slot 0 at the current LiveData, or detaches it when null,
                    // so later changes arrive in onChangeVmTotalBalloon with localFieldId 0.
                    updateLiveDataRegistration(0, vmTotalBalloon);


                    // A missing LiveData or an unset value leaves the count null, and it reaches
                    // the formatter as null rather than as 0.
                    if (vmTotalBalloon != null) {
                        // read vm.totalBalloon.getValue()
                        vmTotalBalloonGetValue = vmTotalBalloon.getValue();
                    }


                    // format the total balloon count for tvBeforeBalloon
                    vmTotalBalloonGetValueTvBeforeBalloonAndroidStringTotalBalloonVmTotalBalloonGetValue2 = tvBeforeBalloon.getResources().getString(2131821280, vmTotalBalloonGetValue);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (vm != null) {
                        // read vm.transactionId
                        vmTransactionId = vm.getTransactionId();
                    }
                    // Slot 1 follows transactionId; its value goes to tvPaymentId without
                    // formatting, so a null value is handed straight to setText.
                    updateLiveDataRegistration(1, vmTransactionId);


                    if (vmTransactionId != null) {
                        // read vm.transactionId.getValue()
                        vmTransactionIdGetValue = vmTransactionId.getValue();
                    }
            }
            // Runs on a full rebind, a new vm or an isInitialized change.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (vm != null) {
                        // read vm.isInitialized
                        vmIsInitialized = vm.isInitialized();
                    }
                    updateLiveDataRegistration(2, vmIsInitialized);


                    // safeUnbox turns null into false, so with no LiveData or no value yet the
                    // negation gives true and mboundView8 is passed true; once the value is true
                    // it is passed false.
                    if (vmIsInitialized != null) {
                        // read vm.isInitialized.getValue()
                        vmIsInitializedGetValue = vmIsInitialized.getValue();
                    }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.isInitialized.getValue())
                    notVmIsInitializedGetValue = !androidx.databinding.ViewDataBinding.safeUnbox(vmIsInitializedGetValue);
            }
            // Runs on a full rebind, a new vm or a paymentItem change; the price, type,
            // description and balloon-section visibility all come from this one item.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (vm != null) {
                        // read vm.paymentItem
                        vmPaymentItem = vm.getPaymentItem();
                    }
                    updateLiveDataRegistration(3, vmPaymentItem);


                    if (vmPaymentItem != null) {
                        // read vm.paymentItem.getValue()
                        vmPaymentItemGetValue = vmPaymentItem.getValue();
                    }


                    // With no item the price stays 0, so tvPaymentPrice is still formatted and
                    // shows 0, while the type and description stay null.
                    if (vmPaymentItemGetValue != null) {
                        // read vm.paymentItem.getValue().Price
                        vmPaymentItemGetValuePriceInt1 = vmPaymentItemGetValue.getPrice();
                        // read vm.paymentItem.getValue().Type
                        vmPaymentItemGetValueType = vmPaymentItemGetValue.getType();
                        // read vm.paymentItem.getValue().Description
                        tvPaymentItemJavaLangStringTvPaymentItemDescription = vmPaymentItemGetValue.getDescription();
                    }


                    // format the price for tvPaymentPrice
                    tvPaymentPriceAndroidStringPriceInt1JavaLangStringCharSequenceVmPaymentItemGetValuePricePriceVmPaymentItemGetValue = tvPaymentPrice.getResources().getString(2131821170, Integer.valueOf(vmPaymentItemGetValuePriceInt1));


                    // A null type counts as not a balloon.
                    if (vmPaymentItemGetValueType != null) {
                        // read vm.paymentItem.getValue().Type.equals(me.pelbemex.model.PaymentItemType.BALLOON.getTypeForApi())
                        vmPaymentItemGetValueGetTypeBoolean = vmPaymentItemGetValueType.equals(me.pelbemex.model.PaymentItemType.BALLOON.getTypeForApi());
                    }
                    // Records the outcome only in the local copy of the flags: 0x200 when the type
                    // is a balloon and 0x100 when it is not, so the bonus type is read only in the
                    // second case.
                    if((dirtyFlags & 0xc8L) != 0) {
                        if(vmPaymentItemGetValueGetTypeBoolean) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
            }
            // Runs on a full rebind, a new vm or a prevBalloon change; a null count reaches the
            // formatter as null, the same as with totalBalloon.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (vm != null) {
                        // read vm.prevBalloon
                        vmPrevBalloon = vm.getPrevBalloon();
                    }
                    updateLiveDataRegistration(4, vmPrevBalloon);


                    if (vmPrevBalloon != null) {
                        // read vm.prevBalloon.getValue()
                        vmPrevBalloonGetValue = vmPrevBalloon.getValue();
                    }


                    // format the previous balloon count for tvAfterBalloon
                    tvAfterBalloonAndroidStringPrevBalloonVmPrevBalloonGetValue4 = tvAfterBalloon.getResources().getString(2131820743, vmPrevBalloonGetValue);
            }
        }
        // batch finished

        if ((dirtyFlags & 0x100L) != 0) {

                // Reached only when bit 0x100 was set above, meaning the item's own type was not a
                // balloon; a null item or a null bonus type leaves the bonus flag false.
                if (vmPaymentItemGetValue != null) {
                    // read vm.paymentItem.getValue().BonusType
                    vmPaymentItemGetValueBonusType = vmPaymentItemGetValue.getBonusType();
                }


                if (vmPaymentItemGetValueBonusType != null) {
                    // read vm.paymentItem.getValue().BonusType.equals(me.pelbemex.model.PaymentItemType.BALLOON.getTypeForApi())
                    vmPaymentItemGetValueGetBonusTypeBoolean = vmPaymentItemGetValueBonusType.equals(me.pelbemex.model.PaymentItemType.BALLOON.getTypeForApi());
                }
        }
        // Example: a balloon type gives true without reading the bonus type; another type with a
        // balloon bonus gives true; both not balloons, or no item at all, gives false.
        if ((dirtyFlags & 0xc8L) != 0) {

                // the balloon section shows when the item or its bonus is a balloon
                showPaymentBalloonWrap = ((vmPaymentItemGetValueGetTypeBoolean) ? (true) : (vmPaymentItemGetValueGetBonusTypeBoolean));
        }
        // Only a full rebind attaches the listener, since mCallback51 is final and never changes.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnPaymentSuccess.setOnClickListener(mCallback51);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Uses the value from the isInitialized group, which is recomputed only when one of
            // that group's bits is set.
            me.pelbemex.common.BindingAdapters.setVisibility(this.mboundView8, notVmIsInitializedGetValue, null);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // These three views share mask 0xc8, so they always update together from the same read
            // of the item.
            me.pelbemex.common.BindingAdapters.setVisibility(this.paymentBalloonWrap, showPaymentBalloonWrap, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentItem, tvPaymentItemJavaLangStringTvPaymentItemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentPrice, tvPaymentPriceAndroidStringPriceInt1JavaLangStringCharSequenceVmPaymentItemGetValuePricePriceVmPaymentItemGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAfterBalloon, tvAfterBalloonAndroidStringPrevBalloonVmPrevBalloonGetValue4);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBeforeBalloon, vmTotalBalloonGetValueTvBeforeBalloonAndroidStringTotalBalloonVmTotalBalloonGetValue2);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentId, vmTransactionIdGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        me.pelbemex.ui.payment.paymentSuccess.PaymentSuccessFragment fragment = mFragment;



        // With no fragment set, the click is dropped without any call.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.paymentSuccessConfirm();
        }
    }
    // dirty flag: bits 0-4 vm LiveData fields, bit 5 fragment, bit 6 vm, bit 7 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
