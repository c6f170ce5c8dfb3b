/*
 * Binds the payment-history screen to its view model: a title text, a detail text, a progress bar,
 * an empty-state text and the history list. setVm and the four LiveData change handlers OR bits
 * into mDirtyFlags and request a rebind. executeBindings snapshots and clears the flags, then
 * re-reads and re-registers only the LiveData those bits reach, as observed slots 0 to 3. It also
 * adds derived bits for the isInitialized and COIN branches, so later blocks read only the values
 * the chosen branch needs. The fragment is stored but never bound.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.pelbemex.BR;

public class FragmentPaymentHistoryBindingImpl extends FragmentPaymentHistoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id; all six slots, 0 to 5, are cast in the constructor.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public FragmentPaymentHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields match the four LiveData registered at indexes 0 to 3 and dispatched by
        // onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rvHistoryList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 alone gives a full pass: every mask in executeBindings except the
                // derived ones (0x6f, 0x65, 0x64, 0x6a, 0x68) contains it. The bits it leads to
                // then open the 0x1800 block and, once initialized, the 0x500 block.
                mDirtyFlags = 0x40L;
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
        // Id 11 goes to the fragment and id 45 to the view model; any other id returns false.
        if (11 == variableId) {
            setFragment((me.pelbemex.ui.payment.history.PaymentHistoryFragment) variable);
        }
        else if (45 == variableId) {
            setVm((me.pelbemex.ui.payment.history.PaymentHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable me.pelbemex.ui.payment.history.PaymentHistoryFragment Fragment) {
        // No flag is set and no rebind is requested, since no view reads the fragment.
        this.mFragment = Fragment;
    }
    public void setVm(@Nullable me.pelbemex.ui.payment.history.PaymentHistoryViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x20 is in the 0x6f, 0x65, 0x64, 0x6a and 0x68 masks, so a new view model
            // re-reads its LiveData and re-registers them against the new instance.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the index given to updateLiveDataRegistration for that LiveData: 0
        // user, 1 history items, 2 item type, 3 isInitialized.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUser((androidx.lifecycle.LiveData<me.pelbemex.model.User>) object, fieldId);
            case 1 :
                return onChangeVmPaymentHistoryItems((androidx.lifecycle.LiveData<androidx.paging.PagedList<me.pelbemex.model.PaymentHistory>>) object, fieldId);
            case 2 :
                return onChangeVmPaymentItemType((androidx.lifecycle.MutableLiveData<me.pelbemex.model.PaymentItemType>) object, fieldId);
            case 3 :
                return onChangeVmIsInitialized((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUser(androidx.lifecycle.LiveData<me.pelbemex.model.User> Vm, int fieldId) {
        // Only a fieldId of BR._all sets bit 0x1; any other id leaves the flags alone and returns
        // false. The three handlers below follow the same pattern with bits 0x2, 0x4 and 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPaymentHistoryItems(androidx.lifecycle.LiveData<androidx.paging.PagedList<me.pelbemex.model.PaymentHistory>> Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPaymentItemType(androidx.lifecycle.MutableLiveData<me.pelbemex.model.PaymentItemType> Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsInitialized(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock lets changes arriving mid-bind set fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.pelbemex.ui.payment.history.PaymentHistoryViewModel vm = mVm;
        androidx.lifecycle.LiveData<me.pelbemex.model.PaymentItemType> vmPaymentItemType = null;
        me.pelbemex.model.PaymentItemType vmPaymentItemTypeGetValue = null;
        boolean vmPaymentItemTypeCOIN = false;
        java.lang.String vmPaymentItemTypeGetText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsInitialized = null;
        java.lang.Boolean vmIsInitializedGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsInitialized = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsInitialized1 = false;
        androidx.lifecycle.LiveData<me.pelbemex.model.User> vmUser = null;
        me.pelbemex.model.User vmUserGetValue = null;
        int vmUserGetValueCoin = 0;
        int vmUserGetValueBalloon = 0;
        androidx.lifecycle.LiveData<androidx.paging.PagedList<me.pelbemex.model.PaymentHistory>> vmPaymentHistoryItems = null;
        androidx.paging.PagedList<me.pelbemex.model.PaymentHistory> vmPaymentHistoryItemsGetValue = null;
        boolean vmPaymentHistoryItemsIsEmpty = false;
        boolean vmPaymentHistoryItemsIsNotEmpty = false;
        java.lang.String paymentHistoryDetail = null;

        if ((dirtyFlags & 0x6fL) != 0) {


            // The item type is re-read when the user (0x1), the item type (0x4), the view model
            // (0x20) or a full pass (0x40) is dirty, because the detail text depends on both the
            // type and the user's counts.
            if ((dirtyFlags & 0x65L) != 0) {

                    if (vm != null) {
                        // read vm.paymentItemType
                        vmPaymentItemType = vm.getPaymentItemType();
                    }
                    // Registering on every pass keeps slot 2 observing the current view model's
                    // LiveData.
                    updateLiveDataRegistration(2, vmPaymentItemType);


                    if (vmPaymentItemType != null) {
                        // read vm.paymentItemType.getValue()
                        vmPaymentItemTypeGetValue = vmPaymentItemType.getValue();
                    }


                    // read vm.paymentItemType.getValue() == PaymentItemType.COIN
                    vmPaymentItemTypeCOIN = (vmPaymentItemTypeGetValue) == (me.pelbemex.model.PaymentItemType.COIN);
                // Derived bit 0x1000 (type is COIN) or 0x800 (any other type, including null) is
                // added to the local copy only, and it picks which user count the 0x1800 block
                // reads. For example, a user change with a COIN type gives 0x1 plus 0x1000, so
                // getCoin is read and getBalloon is skipped.
                if((dirtyFlags & 0x65L) != 0) {
                    if(vmPaymentItemTypeCOIN) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // The title text depends only on the type, so a change to the user alone (0x1)
                // skips this read.
                if ((dirtyFlags & 0x64L) != 0) {

                        if (vmPaymentItemTypeGetValue != null) {
                            // read vm.paymentItemType.getValue().getText()
                            vmPaymentItemTypeGetText = vmPaymentItemTypeGetValue.getText();
                        }
                }
            }
            // isInitialized is re-read when the history items (0x2) or isInitialized itself (0x8)
            // changed, as well as on view-model or full passes, because the visibility of the list
            // and of the empty text depends on both.
            if ((dirtyFlags & 0x6aL) != 0) {

                    if (vm != null) {
                        // read vm.isInitialized
                        vmIsInitialized = vm.isInitialized();
                    }
                    updateLiveDataRegistration(3, vmIsInitialized);


                    if (vmIsInitialized != null) {
                        // read vm.isInitialized.getValue()
                        vmIsInitializedGetValue = vmIsInitialized.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isInitialized.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsInitialized = androidx.databinding.ViewDataBinding.safeUnbox(vmIsInitializedGetValue);
                // A true value adds 0x100 and 0x400, and a false one adds 0x80 and 0x200. Only the
                // true bits open the 0x500 block, so the history items are not read at all before
                // initialization.
                if((dirtyFlags & 0x6aL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmIsInitialized) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
                // The progress bar gets the negation, so it receives true while isInitialized is
                // false or null, since null unboxes to false.
                if ((dirtyFlags & 0x68L) != 0) {

                        // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.isInitialized.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxVmIsInitialized1 = androidx.databinding.ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxVmIsInitialized);
                }
            }
        }
        // This block is entered only through the derived 0x1000 or 0x800 bits, so the user is read
        // exactly when the item-type block ran.
        if ((dirtyFlags & 0x1800L) != 0) {

                if (vm != null) {
                    // read vm.user
                    vmUser = vm.getUser();
                }
                updateLiveDataRegistration(0, vmUser);


                if (vmUser != null) {
                    // read vm.user.getValue()
                    vmUserGetValue = vmUser.getValue();
                }

            // Only one of the two counts is read per pass; the other stays 0 and is not picked by
            // the ternary below.
            if ((dirtyFlags & 0x1000L) != 0) {

                    if (vmUserGetValue != null) {
                        // read vm.user.getValue().getCoin()
                        vmUserGetValueCoin = vmUserGetValue.getCoin();
                    }
            }
            if ((dirtyFlags & 0x800L) != 0) {

                    if (vmUserGetValue != null) {
                        // read vm.user.getValue().getBalloon()
                        vmUserGetValueBalloon = vmUserGetValue.getBalloon();
                    }
            }
        }
        // The two true-initialized bits are always set together, so either one opens this block.
        if ((dirtyFlags & 0x500L) != 0) {

                if (vm != null) {
                    // read vm.paymentHistoryItems
                    vmPaymentHistoryItems = vm.getPaymentHistoryItems();
                }
                updateLiveDataRegistration(1, vmPaymentHistoryItems);


                if (vmPaymentHistoryItems != null) {
                    // read vm.paymentHistoryItems.getValue()
                    vmPaymentHistoryItemsGetValue = vmPaymentHistoryItems.getValue();
                }


                // A null PagedList leaves isEmpty false, so isNotEmpty becomes true, and the list,
                // not the empty text, receives true.
                if (vmPaymentHistoryItemsGetValue != null) {
                    // read vm.paymentHistoryItems.getValue().isEmpty()
                    vmPaymentHistoryItemsIsEmpty = vmPaymentHistoryItemsGetValue.isEmpty();
                }
            if ((dirtyFlags & 0x100L) != 0) {

                    // read !vm.paymentHistoryItems.getValue().isEmpty()
                    vmPaymentHistoryItemsIsNotEmpty = !vmPaymentHistoryItemsIsEmpty;
            }
        }

        // the empty text and the list are only shown once the view model is initialized
        if ((dirtyFlags & 0x6aL) != 0) {
            if (!androidxDatabindingViewDataBindingSafeUnboxVmIsInitialized) {
                vmPaymentHistoryItemsIsNotEmpty = false;
                vmPaymentHistoryItemsIsEmpty = false;
            }
        }
        else {
            // Without 0x6a, neither visibility is applied below, so both values are left false.
            vmPaymentHistoryItemsIsEmpty = false;
            vmPaymentHistoryItemsIsNotEmpty = false;
        }
        // The detail string resource is formatted with the user's coin count for COIN and the
        // balloon count otherwise. With a null user both counts stay 0, so 0 is formatted.
        if ((dirtyFlags & 0x65L) != 0) {

                // read vm.paymentItemType.getValue() == PaymentItemType.COIN ? vm.user.getValue().getCoin() : vm.user.getValue().getBalloon()
                paymentHistoryDetail = this.mboundView2.getResources().getString(2131820814, ((vmPaymentItemTypeCOIN) ? (vmUserGetValueCoin) : (vmUserGetValueBalloon)));
        }

        // Each view is written only when one of its bits is set, so a user change (0x1) rewrites
        // the detail text but leaves the title alone.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmPaymentItemTypeGetText);
        }
        if ((dirtyFlags & 0x65L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, paymentHistoryDetail);
        }
        // The progress bar is written on isInitialized, view-model or full passes, but not on a
        // history-items change alone (0x2 is not in 0x68).
        if ((dirtyFlags & 0x68L) != 0) {

            me.pelbemex.common.BindingAdapters.setVisibility(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxVmIsInitialized1, null);
        }
        // For example, when initialized with an empty list, isEmpty is true and isNotEmpty is
        // false, so the empty text gets true and the list gets false. While not initialized, both
        // get false.
        if ((dirtyFlags & 0x6aL) != 0) {

            me.pelbemex.common.BindingAdapters.setVisibility(this.mboundView4, vmPaymentHistoryItemsIsEmpty, null);
            me.pelbemex.common.BindingAdapters.setVisibility(this.rvHistoryList, vmPaymentHistoryItemsIsNotEmpty, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.user
        flag 1 (0x2L): vm.paymentHistoryItems
        flag 2 (0x4L): vm.paymentItemType
        flag 3 (0x8L): vm.isInitialized
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
        flag 7 (0x80L): !androidx.databinding.ViewDataBinding.safeUnbox(vm.isInitialized.getValue())
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(vm.isInitialized.getValue())
        flag 9 (0x200L): !androidx.databinding.ViewDataBinding.safeUnbox(vm.isInitialized.getValue())
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(vm.isInitialized.getValue())
        flag 11 (0x800L): vm.paymentItemType.getValue() != PaymentItemType.COIN
        flag 12 (0x1000L): vm.paymentItemType.getValue() == PaymentItemType.COIN
    flag mapping end*/
}
