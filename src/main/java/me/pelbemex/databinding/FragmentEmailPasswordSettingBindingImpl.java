/*
 * Binds the email/password settings screen to an EmailPasswordSettingViewModel and an
 * EmailPasswordSettingFragment. Two view-model LiveData values drive the confirm button:
 * isEnabledConfirmButton sets whether it is enabled, and showDialog sets whether it is clickable.
 * A tap calls the fragment's onClickConfirm. Each setter or LiveData change sets a bit in
 * mDirtyFlags and requests a rebind, and executeBindings then reads and re-registers only the
 * LiveData whose bits are dirty.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentEmailPasswordSettingBindingImpl extends FragmentEmailPasswordSettingBinding implements me.pelbemex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The eight entries place the remaining views into slots 2 to 9 of the ten-slot bindings
     * array. None of them gets a binding expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297513, 2);
        sViewsWithIds.put(2131297454, 3);
        sViewsWithIds.put(2131297400, 4);
        sViewsWithIds.put(2131296714, 5);
        sViewsWithIds.put(2131297404, 6);
        sViewsWithIds.put(2131296721, 7);
        sViewsWithIds.put(2131297405, 8);
        sViewsWithIds.put(2131296722, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;

    public FragmentEmailPasswordSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentEmailPasswordSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed local fields: slot 0 is showDialog and slot 1 is
        // isEnabledConfirmButton.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.btnConfirm.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback83 = new me.pelbemex.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 passes the 0x1f, 0x19 and 0x1a masks, so the first pass reads both LiveData
                // and sets both button properties.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 selects the fragment and 45 the view model, the same ids the setters pass to
        // notifyPropertyChanged. Any other id returns false.
        if (11 == variableId) {
            setFragment((me.pelbemex.ui.setting.account.EmailPasswordSettingFragment) variable);
        }
        else if (45 == variableId) {
            setVm((me.pelbemex.ui.setting.account.EmailPasswordSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable me.pelbemex.ui.setting.account.EmailPasswordSettingFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x4 lies inside 0x1f but in neither inner mask, so a new fragment changes no
            // view. The callback reads mFragment when a tap arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setVm(@Nullable me.pelbemex.ui.setting.account.EmailPasswordSettingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in both 0x19 and 0x1a, so both LiveData are fetched again from the new
            // view model and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registration slots: 0 is showDialog and sets bit 0x1, and 1 is
        // isEnabledConfirmButton and sets bit 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowDialog((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmIsEnabledConfirmButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmShowDialog(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowDialog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsEnabledConfirmButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsEnabledConfirmButton, int fieldId) {
        if (fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmShowDialog = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsEnabledConfirmButtonGetValue = false;
        java.lang.Boolean vmShowDialogGetValue = null;
        boolean vmShowDialogNotShown = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsEnabledConfirmButton = null;
        me.pelbemex.ui.setting.account.EmailPasswordSettingViewModel vm = mVm;
        java.lang.Boolean vmIsEnabledConfirmButtonGetValueJavaLangObjectNull = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is showDialog (0x1) | Vm (0x8) | invalidate (0x10). For example, when only the
            // enabled LiveData changes the flags are 0x2, and 0x2 & 0x19 = 0, so showDialog is
            // neither read nor re-registered on that pass.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read Vm.showDialog
                        vmShowDialog = vm.getShowDialog();
                    }
                    updateLiveDataRegistration(0, vmShowDialog);


                    if (vmShowDialog != null) {
                        // read Vm.showDialog.getValue()
                        vmShowDialogGetValue = vmShowDialog.getValue();
                    }
                    // the button is clickable only while no dialog is shown
                    vmShowDialogNotShown = !androidx.databinding.ViewDataBinding.safeUnbox(vmShowDialogGetValue);
            }
            // 0x1a is isEnabledConfirmButton (0x2) | Vm (0x8) | invalidate (0x10).
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read Vm.isEnabledConfirmButton
                        vmIsEnabledConfirmButton = vm.isEnabledConfirmButton();
                    }
                    updateLiveDataRegistration(1, vmIsEnabledConfirmButton);


                    if (vmIsEnabledConfirmButton != null) {
                        // read Vm.isEnabledConfirmButton.getValue()
                        vmIsEnabledConfirmButtonGetValueJavaLangObjectNull = vmIsEnabledConfirmButton.getValue();
                    }
                    // safeUnbox turns a null Boolean into false, so a missing view model or an
                    // unset value leaves the button disabled.
                    androidxDatabindingViewDataBindingSafeUnboxVmIsEnabledConfirmButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsEnabledConfirmButtonGetValueJavaLangObjectNull);
            }
        }
        // The listener is attached on every pass that reaches this block, and clickability follows
        // vmShowDialogNotShown. With showDialog null, safeUnbox gives false, the negation gives
        // true, and the button stays clickable.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnConfirm, mCallback83, vmShowDialogNotShown);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Enabled state is updated independently of clickability, so the button can be
            // clickable yet disabled.
            this.btnConfirm.setEnabled(androidxDatabindingViewDataBindingSafeUnboxVmIsEnabledConfirmButtonGetValue);
        }
    }
    /**
     * A tap made while no fragment is set does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // Fragment != null
        boolean FragmentJavaLangObjectNull = false;
        // Fragment
        me.pelbemex.ui.setting.account.EmailPasswordSettingFragment Fragment = mFragment;


        FragmentJavaLangObjectNull = (Fragment) != (null);
        if (FragmentJavaLangObjectNull) {


            Fragment.onClickConfirm();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Vm.showDialog
        flag 1 (0x2L): Vm.isEnabledConfirmButton
        flag 2 (0x4L): Fragment
        flag 3 (0x8L): Vm
        flag 4 (0x10L): null
    flag mapping end*/
}
