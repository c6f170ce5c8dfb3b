/*
 * Binds a layout with an email line, a verify container and five item views to two LiveData values
 * and six click targets. The constructor casts views out of a twelve-slot array, creates six
 * listeners with source ids 1 to 6 and calls invalidateAll. setFragment and setVm set bits in
 * mDirtyFlags, and changes in the isEmailVerified and getEmail LiveData arrive through
 * onFieldChange as bits 0x1 and 0x2. executeBindings clears the flags under the lock, recomputes
 * only the groups whose bits are set, then applies visibility and text. Clicks reach
 * _internalCallbackOnClick, which picks a method of mFragment by source id.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSettingAccountBindingImpl extends FragmentSettingAccountBinding implements me.pelbemex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Keys map to slots 10 and 11, the two views passed to the superclass constructor but not
        // stored as fields.
        sViewsWithIds.put(2131297459, 10);
        sViewsWithIds.put(2131296781, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final me.pelbemex.ui.setting.SettingItemView mboundView5;
    @NonNull
    private final me.pelbemex.ui.setting.SettingItemView mboundView6;
    @NonNull
    private final me.pelbemex.ui.setting.SettingItemView mboundView7;
    @NonNull
    private final me.pelbemex.ui.setting.SettingItemView mboundView8;
    @NonNull
    private final me.pelbemex.ui.setting.SettingItemView mboundView9;
    @Nullable
    private final android.view.View.OnClickListener mCallback128;
    @Nullable
    private final android.view.View.OnClickListener mCallback126;
    @Nullable
    private final android.view.View.OnClickListener mCallback124;
    @Nullable
    private final android.view.View.OnClickListener mCallback127;
    @Nullable
    private final android.view.View.OnClickListener mCallback125;
    @Nullable
    private final android.view.View.OnClickListener mCallback123;

    public FragmentSettingAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length; the highest slot cast below is 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSettingAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: slot 0 is isEmailVerified and slot 1 is getEmail, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags that mapBindings used to find each view.
        this.llEmailVerifyContainer.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (me.pelbemex.ui.setting.SettingItemView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (me.pelbemex.ui.setting.SettingItemView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (me.pelbemex.ui.setting.SettingItemView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (me.pelbemex.ui.setting.SettingItemView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (me.pelbemex.ui.setting.SettingItemView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvEmail.setTag(null);
        this.tvEmailDescription.setTag(null);
        setRootTag(root);
        // listeners
        mCallback128 = new me.pelbemex.generated.callback.OnClickListener(this, 6);
        mCallback126 = new me.pelbemex.generated.callback.OnClickListener(this, 4);
        mCallback124 = new me.pelbemex.generated.callback.OnClickListener(this, 2);
        mCallback127 = new me.pelbemex.generated.callback.OnClickListener(this, 5);
        mCallback125 = new me.pelbemex.generated.callback.OnClickListener(this, 3);
        mCallback123 = new me.pelbemex.generated.callback.OnClickListener(this, 1);
        // Forces one complete pass so all six listeners, both visibility groups and the email text
        // are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in all three masks checked in executeBindings (0x10, 0x19 and 0x1a), so
                // this single bit recomputes everything.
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
        // Any other variable id returns false.
        if (11 == variableId) {
            setFragment((me.pelbemex.ui.setting.account.SettingAccountFragment) variable);
        }
        else if (45 == variableId) {
            setVm((me.pelbemex.ui.setting.account.SettingAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable me.pelbemex.ui.setting.account.SettingAccountFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x4 is in none of the masks executeBindings tests, because listeners read
            // mFragment at click time; a new fragment redraws nothing.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setVm(@Nullable me.pelbemex.ui.setting.account.SettingAccountViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in both 0x19 and 0x1a, so a new mVm re-reads and re-registers both
            // LiveData values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot number matches the index passed to updateLiveDataRegistration; an unknown slot
        // returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsEmailVerified((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsEmailVerified(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsEmailVerified, int fieldId) {
        // Only a change of the whole value (fieldId 0) marks bit 0x1, which redoes the verified
        // group alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEmail(androidx.lifecycle.MutableLiveData<java.lang.String> VmEmail, int fieldId) {
        // Marks bit 0x2, which redoes only the email group, leaving verified-based visibility
        // untouched.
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
            // Taking and zeroing under the lock keeps bits set by concurrent setters for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.pelbemex.ui.setting.account.SettingAccountViewModel vm = mVm;
        java.lang.Boolean vmEmailVerifiedGetValue = null;
        java.lang.String vmEmailGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmEmailVerifiedGetValue = false;
        boolean notAndroidxDatabindingViewDataBindingSafeUnboxVmEmailVerifiedGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> vmEmail = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmEmailVerified = null;
        boolean vmEmailGetValueNullFalse = false;
        boolean vmEmailGetValueIsEmpty = false;

        // 0x1b is 0x1 | 0x2 | 0x8 | 0x10; if only the fragment bit 0x4 is set, no LiveData is
        // read.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 is 0x1 | 0x8 | 0x10: the verified value changed, mVm was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.isEmailVerified
                        vmEmailVerified = vm.isEmailVerified();
                    }
                    // Runs even when the LiveData is null, so an observer on an old mVm's LiveData
                    // is dropped.
                    updateLiveDataRegistration(0, vmEmailVerified);


                    // A null Boolean unboxes to false through safeUnbox, so a missing value is
                    // treated as not verified.
                    if (vmEmailVerified != null) {
                        // read vm.isEmailVerified.getValue()
                        vmEmailVerifiedGetValue = vmEmailVerified.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isEmailVerified.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmEmailVerifiedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmEmailVerifiedGetValue);
                    // read !(androidx.databinding.ViewDataBinding.safeUnbox(vm.isEmailVerified.getValue()))
                    notAndroidxDatabindingViewDataBindingSafeUnboxVmEmailVerifiedGetValue = !androidxDatabindingViewDataBindingSafeUnboxVmEmailVerifiedGetValue;
            }
            // 0x1a is 0x2 | 0x8 | 0x10, the email group's triggers.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.email
                        vmEmail = vm.getEmail();
                    }
                    // Registers slot 1 so later email changes call onChangeVmEmail.
                    updateLiveDataRegistration(1, vmEmail);


                    if (vmEmail != null) {
                        // read vm.email.getValue()
                        vmEmailGetValue = vmEmail.getValue();
                    }


                    // isEmpty stays false when the value is null, so mboundView1 gets true for
                    // null, false for "", and true for any non-empty address.
                    if (vmEmailGetValue != null) {
                        // read vm.email.getValue().isEmpty()
                        vmEmailGetValueIsEmpty = vmEmailGetValue.isEmpty();
                    }
                    // read !(vm.email.getValue().isEmpty())
                    vmEmailGetValueNullFalse = !vmEmailGetValueIsEmpty;
            }
        }
        // Listeners are attached only on full invalidation; each object is final and resolves
        // mFragment at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.llEmailVerifyContainer.setOnClickListener(mCallback123);
            this.mboundView5.setOnClickListener(mCallback124);
            this.mboundView6.setOnClickListener(mCallback125);
            this.mboundView7.setOnClickListener(mCallback126);
            this.mboundView8.setOnClickListener(mCallback127);
            this.mboundView9.setOnClickListener(mCallback128);
        }
        // Worked case: verified true gives mboundView6 and mboundView7 true and
        // llEmailVerifyContainer, mboundView5 and tvEmailDescription false; false or null reverses
        // every one.
        if ((dirtyFlags & 0x19L) != 0) {

            me.pelbemex.common.BindingAdapters.setVisibility(this.llEmailVerifyContainer, notAndroidxDatabindingViewDataBindingSafeUnboxVmEmailVerifiedGetValue, null);
            me.pelbemex.common.BindingAdapters.setVisibility(this.mboundView5, notAndroidxDatabindingViewDataBindingSafeUnboxVmEmailVerifiedGetValue, null);
            me.pelbemex.common.BindingAdapters.setVisibility(this.mboundView6, androidxDatabindingViewDataBindingSafeUnboxVmEmailVerifiedGetValue, null);
            me.pelbemex.common.BindingAdapters.setVisibility(this.mboundView7, androidxDatabindingViewDataBindingSafeUnboxVmEmailVerifiedGetValue, null);
            me.pelbemex.common.BindingAdapters.setVisibility(this.tvEmailDescription, notAndroidxDatabindingViewDataBindingSafeUnboxVmEmailVerifiedGetValue, null);
        }
        // The email group updates both the container's visibility and the text in one step, so
        // they cannot disagree.
        if ((dirtyFlags & 0x1aL) != 0) {

            me.pelbemex.common.BindingAdapters.setVisibility(this.mboundView1, vmEmailGetValueNullFalse, null);
            // A null email is passed to setText as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, vmEmailGetValue);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 to 6 correspond to llEmailVerifyContainer and mboundView5 through mboundView9, as
        // paired in executeBindings.
        switch(sourceId) {
            case 1: {
        // localize variables for thread safety
        // fragment
        me.pelbemex.ui.setting.account.SettingAccountFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        // With no fragment set, each case skips its call and the click does nothing.
        if (fragmentJavaLangObjectNull) {


            // Reached from a click on llEmailVerifyContainer.
            fragment.startEmailVerifyFragment();
        }
        break;
            }
        case 2: {
        // localize variables for thread safety
        // fragment
        me.pelbemex.ui.setting.account.SettingAccountFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            // Reached from a click on mboundView5.
            fragment.startEmailPasswordSettingFragment();
        }
        break;
        }
        case 3: {
        // localize variables for thread safety
        // fragment
        me.pelbemex.ui.setting.account.SettingAccountFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            // Reached from a click on mboundView6.
            fragment.startEmailSettingFragment();
        }
        break;
        }
        case 4: {
        // localize variables for thread safety
        // fragment
        me.pelbemex.ui.setting.account.SettingAccountFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            // Reached from a click on mboundView7.
            fragment.startPasswordSettingFragment();
        }
        break;
        }
        case 5: {
        // localize variables for thread safety
        // fragment
        me.pelbemex.ui.setting.account.SettingAccountFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            // Reached from a click on mboundView8.
            fragment.startSocialConnectFragment();
        }
        break;
        }
        case 6: {
        // localize variables for thread safety
        // fragment
        me.pelbemex.ui.setting.account.SettingAccountFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            // Reached from a click on mboundView9.
            fragment.startUnregisterFragment();
        }
        break;
        }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isEmailVerified
        flag 1 (0x2L): vm.email
        flag 2 (0x4L): fragment
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
