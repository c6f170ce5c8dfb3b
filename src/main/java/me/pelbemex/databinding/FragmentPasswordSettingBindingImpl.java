/*
 * Binds the password-change screen. The confirm button's enabled state follows
 * vm.isEnabledConfirmButton, its clickability follows vm.showDialog, and a click calls
 * onClickUpdatePassword on the current fragment. Setters and LiveData callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings clears those bits under the lock, reads only
 * the LiveData they mark stale, re-registers observers and updates the button. The eight views
 * listed in sViewsWithIds are located by id but receive no bound values.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.pelbemex.R;
import me.pelbemex.generated.callback.OnClickListener;

public class FragmentPasswordSettingBindingImpl extends FragmentPasswordSettingBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views have ids but no binding expressions, so mapBindings puts them by id into
        // slots 2 to 9. Slot 0 is the root ScrollView and slot 1 is the confirm button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_password, 2);
        sViewsWithIds.put(R.id.tv_new_password, 3);
        sViewsWithIds.put(R.id.input_password, 4);
        sViewsWithIds.put(R.id.et_password, 5);
        sViewsWithIds.put(R.id.input_check_password, 6);
        sViewsWithIds.put(R.id.et_check_password, 7);
        sViewsWithIds.put(R.id.input_new_password, 8);
        sViewsWithIds.put(R.id.et_new_password, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback71;

    public FragmentPasswordSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots are needed: the root, the button and the eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPasswordSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 LiveData fields are observed: slot 0 for showDialog and slot 1 for
        // isEnabledConfirmButton.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Only the two tag-mapped views, the button and the root, have their tags cleared.
        this.btnConfirm.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback71 = new OnClickListener(this, 1);
        // Sets only 0x10, which every mask in executeBindings includes. The first pass therefore
        // reads both LiveData values and sets the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 11 is the fragment and 45 is vm, matching the ids the setters send to
        // notifyPropertyChanged. Other ids return false.
        if (11 == variableId) {
            setFragment((me.pelbemex.ui.setting.account.PasswordSettingFragment) variable);
        }
        else if (45 == variableId) {
            setVm((me.pelbemex.ui.setting.account.EmailPasswordSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable me.pelbemex.ui.setting.account.PasswordSettingFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x4 is in none of the masks tested by executeBindings, so a new fragment triggers a
            // pass that updates no view. The click handler reads mFragment at click time instead.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable me.pelbemex.ui.setting.account.EmailPasswordSettingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is part of both 0x19 and 0x1a, so a new vm refreshes both the click listener and
            // the enabled state.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 is showDialog and 1 is isEnabledConfirmButton.
        // Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowDialog((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmIsEnabledConfirmButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmShowDialog(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowDialog, int fieldId) {
        // Only a fieldId of 0, meaning the whole value changed, marks bit 0x1 and returns true so
        // that a rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsEnabledConfirmButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsEnabledConfirmButton, int fieldId) {
        // Same rule for the enable flag, which marks bit 0x2.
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
            // The flags are copied and zeroed under the lock, so a change that arrives mid-pass
            // sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmShowDialogGetValueNot = false;
        boolean vmIsEnabledConfirmButtonValue = false;
        java.lang.Boolean vmShowDialogGetValue = null;
        java.lang.Boolean vmIsEnabledConfirmButtonValue1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsEnabledConfirmButton = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmShowDialog = null;
        me.pelbemex.ui.setting.account.EmailPasswordSettingViewModel vm = mVm;

        // 0x1b is 0x1, 0x2, 0x8 and 0x10 combined. A pass triggered only by the fragment bit does
        // no work here.
        if ((dirtyFlags & 0x1bL) != 0) {


                if ((dirtyFlags & 0x19L) != 0) {

                        if (vm != null) {
                            // read vm.showDialog
                            vmShowDialog = vm.getShowDialog();
                        }
                        // Re-registering follows the current vm's showDialog, or drops the
                        // observer when vm or the LiveData is null.
                        updateLiveDataRegistration(0, vmShowDialog);
                        if (vmShowDialog != null) {
                                // read VmShowDialog.value
                                vmShowDialogGetValue = vmShowDialog.getValue();
                        }


                    // read !(VmShowDialog.value)
                    vmShowDialogGetValueNot = !ViewDataBinding.safeUnbox(vmShowDialogGetValue);
                    }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (vm != null) {
                            // read vm.isEnabledConfirmButton
                            vmIsEnabledConfirmButton = vm.isEnabledConfirmButton();
                        }
                        // Slot 1 is likewise moved to the current isEnabledConfirmButton LiveData,
                        // or dropped.
                        updateLiveDataRegistration(1, vmIsEnabledConfirmButton);
                        if (vmIsEnabledConfirmButton != null) {
                                // read VmIsEnabledConfirmButton.value
                                vmIsEnabledConfirmButtonValue1 = vmIsEnabledConfirmButton.getValue();
                        }


                        // safeUnbox maps a null value to false, so with no vm, or with the
                        // LiveData unset, the button is disabled.
                        vmIsEnabledConfirmButtonValue = ViewDataBinding.safeUnbox(vmIsEnabledConfirmButtonValue1);
                }
            }
        // Example: if only isEnabledConfirmButton changes (0x2), 0x1a matches and setEnabled runs.
        // 0x19 does not match, so the click listener is left unchanged.
        if ((dirtyFlags & 0x1aL) != 0) {

                this.btnConfirm.setEnabled(vmIsEnabledConfirmButtonValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                // The button is clickable only while showDialog is not true. A null showDialog
                // counts as false, so the button stays clickable.
                androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnConfirm, mCallback71, (vmShowDialogGetValueNot));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        me.pelbemex.ui.setting.account.PasswordSettingFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // fragment is read once at click time. With no fragment set, the click does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {



            fragment.onClickUpdatePassword();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.showDialog
        flag 1 (0x2L): vm.isEnabledConfirmButton
        flag 2 (0x4L): fragment
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
