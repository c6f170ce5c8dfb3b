/*
 * Binds the notification settings screen to a fragment and a view model. The pause-push switch
 * follows the view model's isPausedPush LiveData. A content layout and a progress bar trade
 * visibility on isInitialized, and seven rows pass taps to the fragment. Setters and LiveData
 * observers only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and redoes only the work each bit selects. Clicks go through
 * numbered listeners into _internalCallbackOnClick, which reads mFragment when tapped, so the
 * fragment may be set before or after the first bind.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSettingNotificationBindingImpl extends FragmentSettingNotificationBinding implements me.pelbemex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps one view id to slot 11 of the bindings array, the slot the constructor passes to
        // the super class as a ConstraintLayout, so mapBindings can find that view by its id.
        sViewsWithIds.put(2131297464, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView10;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public FragmentSettingNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array, indices 0 to 11, that the private constructor unpacks
        // by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSettingNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed LiveData slots, matching local field ids 0 and 1 in
        // onFieldChange; the casted slots must stay in the order the super constructor takes them.
        super(bindingComponent, root, 2
            , (me.pelbemex.ui.setting.SettingItemView) bindings[8]
            , (me.pelbemex.ui.setting.SettingItemView) bindings[5]
            , (me.pelbemex.ui.setting.SettingItemView) bindings[9]
            , (me.pelbemex.ui.setting.SettingItemView) bindings[6]
            , (me.pelbemex.ui.setting.SettingItemView) bindings[7]
            , (me.pelbemex.ui.setting.SettingItemView) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each captured view has its tag cleared once mapBindings has placed it; later access goes
        // through these fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ProgressBar) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.settingPelbemexPush.setTag(null);
        this.settingCommentPush.setTag(null);
        this.settingEosNoti.setTag(null);
        this.settingFollowPush.setTag(null);
        this.settingStorePush.setTag(null);
        this.settingStoryPush.setTag(null);
        this.switchPausePush.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback25 = new me.pelbemex.generated.callback.OnClickListener(this, 6);
        mCallback23 = new me.pelbemex.generated.callback.OnClickListener(this, 4);
        mCallback21 = new me.pelbemex.generated.callback.OnClickListener(this, 2);
        mCallback20 = new me.pelbemex.generated.callback.OnClickListener(this, 1);
        mCallback26 = new me.pelbemex.generated.callback.OnClickListener(this, 7);
        mCallback24 = new me.pelbemex.generated.callback.OnClickListener(this, 5);
        mCallback22 = new me.pelbemex.generated.callback.OnClickListener(this, 3);
        // Leaves only 0x10 set. Because 0x10 is inside both 0x19 and 0x1a, the first
        // executeBindings attaches the listeners and also reads both LiveData values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, since 0x10 alone already selects every branch
                // of executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a setter whose rebind has not
            // yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 goes to the fragment setter and 45 to the view model setter; any other id returns
        // false, telling the caller the variable is not part of this layout. A value of the wrong
        // type throws ClassCastException at the cast.
        if (11 == variableId) {
            setFragment((me.pelbemex.ui.setting.notification.SettingNotificationFragment) variable);
        }
        else if (45 == variableId) {
            setVm((me.pelbemex.ui.setting.notification.SettingNotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable me.pelbemex.ui.setting.notification.SettingNotificationFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x4 is in none of the executeBindings masks, so a new fragment triggers a rebind
            // that changes no view; taps still reach it because each handler reads mFragment at
            // tap time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable me.pelbemex.ui.setting.notification.SettingNotificationViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in both 0x19 and 0x1a, so a new view model makes executeBindings read
            // both its LiveData fields again and move both observers to the new objects.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the first arguments of updateLiveDataRegistration in
        // executeBindings: 0 is isPausedPush and 1 is isInitialized. Returning true tells the base
        // class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsPausedPush((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmIsInitialized((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsPausedPush(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsPausedPush, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id leaves the flags alone and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsInitialized(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsInitialized, int fieldId) {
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
            // Copying and zeroing the flags under the lock means a change that lands mid-bind sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsPausedPush = null;
        boolean vmIsInitializedGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsInitialized = null;
        me.pelbemex.ui.setting.notification.SettingNotificationViewModel vm = mVm;
        boolean vmIsPausedPushGetValue = false;
        boolean vmIsInitializedBoolean1Boolean1Value = false;

        // 0x1b is the union of 0x19 and 0x1a; when only the fragment bit 0x4 is set, every read is
        // skipped.
        if ((dirtyFlags & 0x1bL) != 0) {

                // Runs when isPausedPush, vm or invalidate-all changed. With a null vm the
                // LiveData is null, and registration slot 0 is given null, dropping the old
                // observer. safeUnbox turns the missing value into false, so the switch shows
                // unchecked.
                if ((dirtyFlags & 0x19L) != 0) {

                        // read vm != null ? vm.isPausedPush : null
                        vmIsPausedPush = ((vm != null) ? vm.isPausedPush() : null);
                        updateLiveDataRegistration(0, vmIsPausedPush);

                        // read vm != null ? vm.isPausedPush.getValue() : null
                        vmIsPausedPushGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsPausedPush != null ? vmIsPausedPush.getValue() : null);
                }
                // Runs when isInitialized, vm or invalidate-all changed. If isInitialized holds
                // true, vmIsInitializedGetValue is true and its negation false; a null vm or null
                // value gives false and true instead.
                if ((dirtyFlags & 0x1aL) != 0) {

                        // read vm.isInitialized
                        vmIsInitialized = ((vm != null) ? vm.isInitialized() : null);
                        updateLiveDataRegistration(1, vmIsInitialized);

                        // read vm.isInitialized.getValue()
                        vmIsInitializedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsInitialized != null ? vmIsInitialized.getValue() : null);

                        // read !vm.isInitialized.getValue()
                        vmIsInitializedBoolean1Boolean1Value = androidx.databinding.ViewDataBinding.safeUnbox(!vmIsInitializedGetValue);
                }
        }
        // Same mask as the read above, so these views are only touched after isInitialized was
        // read. Passing the value and its negation means exactly one of the two gets true.
        if ((dirtyFlags & 0x1aL) != 0) {

            me.pelbemex.common.BindingAdapters.setVisibility(this.mboundView1, vmIsInitializedGetValue, null);
            me.pelbemex.common.BindingAdapters.setVisibility(this.mboundView10, vmIsInitializedBoolean1Boolean1Value, null);
        }
        // Listeners are attached only on a full invalidate; they never change, so later partial
        // rebinds leave them in place.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView2.setOnClickListener(mCallback20);
            this.settingPelbemexPush.setOnClickListener(mCallback25);
            this.settingCommentPush.setOnClickListener(mCallback22);
            this.settingEosNoti.setOnClickListener(mCallback26);
            this.settingFollowPush.setOnClickListener(mCallback23);
            this.settingStorePush.setOnClickListener(mCallback24);
            this.settingStoryPush.setOnClickListener(mCallback21);
        }
        // Uses the value read under the same 0x19 mask, so the switch is only set right after its
        // LiveData was read.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchPausePush, vmIsPausedPushGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor. 1 is mboundView2, 2 story,
        // 3 comment, 4 follow, 5 store, 6 pelbemex and 7 eos.
        switch(sourceId) {
            case 1: {
                // Fragment != null
                boolean FragmentJavaLangObjectNull = false;
                // Each case copies mFragment into a local before the null check, so a tap while no
                // fragment is set does nothing.
                me.pelbemex.ui.setting.notification.SettingNotificationFragment Fragment = mFragment;



                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {




                    Fragment.startSystemPushSetting();
                }
                break;
            }
            case 2: {
                // Fragment != null
                boolean FragmentJavaLangObjectNull = false;
                me.pelbemex.ui.setting.notification.SettingNotificationFragment Fragment = mFragment;



                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {




                    Fragment.startStoryPushFragment();
                }
                break;
            }
            case 3: {
                // Fragment != null
                boolean FragmentJavaLangObjectNull = false;
                me.pelbemex.ui.setting.notification.SettingNotificationFragment Fragment = mFragment;



                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {




                    Fragment.startCommentPushFragment();
                }
                break;
            }
            case 4: {
                // Fragment != null
                boolean FragmentJavaLangObjectNull = false;
                me.pelbemex.ui.setting.notification.SettingNotificationFragment Fragment = mFragment;



                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {




                    Fragment.startFollowPushFragment();
                }
                break;
            }
            case 5: {
                // Fragment != null
                boolean FragmentJavaLangObjectNull = false;
                me.pelbemex.ui.setting.notification.SettingNotificationFragment Fragment = mFragment;



                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {




                    Fragment.startStorePushFragment();
                }
                break;
            }
            case 6: {
                // Fragment != null
                boolean FragmentJavaLangObjectNull = false;
                me.pelbemex.ui.setting.notification.SettingNotificationFragment Fragment = mFragment;



                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {




                    Fragment.startPelbemexPushFragment();
                }
                break;
            }
            case 7: {
                // Fragment != null
                boolean FragmentJavaLangObjectNull = false;
                me.pelbemex.ui.setting.notification.SettingNotificationFragment Fragment = mFragment;



                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {




                    Fragment.startEosNotificationFragment();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isPausedPush
        flag 1 (0x2L): vm.isInitialized
        flag 2 (0x4L): fragment
        flag 3 (0x8L): vm
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
