/*
 * Binds the settings screen layout: it shows the username from the view model's user LiveData in
 * tvUserCode, and sends clicks on eight views to navigation and logout methods of SettingFragment.
 * setFragment, setVm and LiveData changes each set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock and redoes only the
 * work they select. Each click listener carries a small source id, and _internalCallbackOnClick
 * turns that id into one fragment call, reading mFragment at click time. A null view model or
 * fragment is tolerated: the text becomes null and clicks do nothing.
 */
package me.pelbemex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.pelbemex.R;

/**
 * Passes itself to each listener below; the ids given at construction, 1 to 8, are exactly the
 * cases handled in _internalCallbackOnClick.
 */
public class FragmentSettingBindingImpl extends FragmentSettingBinding implements me.pelbemex.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings works from the id table alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with no binding expression are found by resource id and stored at fixed slots:
        // view4 at 10 and view_line_account at 11, at the top of the 12-slot array that
        // mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view4, 10);
        sViewsWithIds.put(R.id.view_line_account, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * mboundView3 through mboundView8 are six rows, each given exactly one click listener in
     * executeBindings and never any data.
     */
    @NonNull
    private final me.pelbemex.ui.setting.SettingItemView mboundView3;
    @NonNull
    private final me.pelbemex.ui.setting.SettingItemView mboundView4;
    @NonNull
    private final me.pelbemex.ui.setting.SettingItemView mboundView5;
    @NonNull
    private final me.pelbemex.ui.setting.SettingItemView mboundView6;
    @NonNull
    private final me.pelbemex.ui.setting.SettingItemView mboundView7;
    @NonNull
    private final me.pelbemex.ui.setting.SettingItemView mboundView8;
    /**
     * Plain TextView at slot 9; clicking it leads to logout through source id 8.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback117;
    /**
     * The number in a field name differs from the source id it is built with; for example
     * mCallback115 carries id 1. Only the source id decides which case of _internalCallbackOnClick
     * runs.
     */
    private final android.view.View.OnClickListener mCallback118;
    private final android.view.View.OnClickListener mCallback115;
    private final android.view.View.OnClickListener mCallback116;
    private final android.view.View.OnClickListener mCallback122;
    private final android.view.View.OnClickListener mCallback120;
    private final android.view.View.OnClickListener mCallback121;
    private final android.view.View.OnClickListener mCallback119;

    public FragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the slot array first so the private constructor can fill its final view fields
        // from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observed slot 0, which executeBindings uses for vm.user.
        // Slots 10, 11, 2 and 1 go to the superclass view fields, in the order its constructor
        // expects.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[10]
            , (me.pelbemex.ui.setting.SettingItemView) bindings[11]
            , (me.pelbemex.ui.setting.SettingItemView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (me.pelbemex.ui.setting.SettingItemView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (me.pelbemex.ui.setting.SettingItemView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (me.pelbemex.ui.setting.SettingItemView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (me.pelbemex.ui.setting.SettingItemView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (me.pelbemex.ui.setting.SettingItemView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (me.pelbemex.ui.setting.SettingItemView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvStartSettingPush.setTag(null);
        this.tvUserCode.setTag(null);
        setRootTag(root);
        // listeners
        mCallback117 = new me.pelbemex.generated.callback.OnClickListener(this, 3);
        mCallback118 = new me.pelbemex.generated.callback.OnClickListener(this, 4);
        mCallback115 = new me.pelbemex.generated.callback.OnClickListener(this, 1);
        mCallback116 = new me.pelbemex.generated.callback.OnClickListener(this, 2);
        mCallback122 = new me.pelbemex.generated.callback.OnClickListener(this, 8);
        mCallback120 = new me.pelbemex.generated.callback.OnClickListener(this, 6);
        mCallback121 = new me.pelbemex.generated.callback.OnClickListener(this, 7);
        mCallback119 = new me.pelbemex.generated.callback.OnClickListener(this, 5);
        // Runs last so that, when the first pass attaches listeners, every mCallback field is
        // already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 is also part of the 0xd mask, so this one bit
                // makes the next pass both attach listeners and reload the username.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter, a LiveData change or invalidateAll, means a pass
            // is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than 11 and 45 return false so the caller knows the variable was not taken
        // here; a value of the wrong class for either id fails its cast with ClassCastException.
        boolean variableSet = true;
        if (11 == variableId) {
            setFragment((me.pelbemex.ui.setting.SettingFragment) variable);
        }
        else if (45 == variableId) {
            setVm((me.pelbemex.ui.setting.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable me.pelbemex.ui.setting.SettingFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No branch of executeBindings tests bit 0x2: the fragment is only read when a click
            // arrives, so a pass with only this bit set changes nothing on screen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable me.pelbemex.ui.setting.SettingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is inside the 0xd mask, so the next pass re-reads vm.user and moves observed
            // slot 0 to the new view model's LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, registered as vm.user in executeBindings; any
                // other slot returns false, which asks for no rebind.
                return onChangeVmUser((androidx.lifecycle.LiveData<me.pelbemex.model.User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUser(androidx.lifecycle.LiveData<me.pelbemex.model.User> VmUser, int fieldId) {
        // Only a whole-value change, BR._all, marks bit 0x1; any other fieldId is reported as not
        // handled and leaves the text as it is.
        if (fieldId == me.pelbemex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the same lock the setters use, so a change made while this
            // pass runs sets a fresh bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmUserUsername = null;
        me.pelbemex.ui.setting.SettingViewModel vm = mVm;
        androidx.lifecycle.LiveData<me.pelbemex.model.User> vmUser = null;
        me.pelbemex.model.User vmUserGetValue = null;

        // 0xd is 0x1 | 0x4 | 0x8: a new user value, a new view model or full invalidation.
        // Fragment changes (0x2) are left out because no shown value depends on the fragment.
        if ((dirtyFlags & 0xdL) != 0) {



                if (vm != null) {
                    // read vm.user
                    vmUser = vm.getUser();
                }
                // Called even when vmUser is null, so slot 0 always follows whatever the current
                // vm yields.
                updateLiveDataRegistration(0, vmUser);


                if (vmUser != null) {
                    // read vm.user.getValue()
                    vmUserGetValue = vmUser.getValue();
                }


                // Each link of vm, user and value is null-checked; if any one is null,
                // vmUserUsername stays null and tvUserCode is given null.
                if (vmUserGetValue != null) {
                    // read vm.user.getValue().username
                    vmUserUsername = vmUserGetValue.getUsername();
                }
        }
        // Listeners are attached only on full invalidation; they are final fields, so a repeated
        // invalidateAll attaches the same objects again.
        if ((dirtyFlags & 0x8L) != 0) {

            // Source ids per view: tvStartSettingPush 1, mboundView3 2, mboundView4 3, mboundView5
            // 4, mboundView6 5, mboundView7 6, mboundView8 7, mboundView9 8.
            this.mboundView3.setOnClickListener(mCallback116);
            this.mboundView4.setOnClickListener(mCallback117);
            this.mboundView5.setOnClickListener(mCallback118);
            this.mboundView6.setOnClickListener(mCallback119);
            this.mboundView7.setOnClickListener(mCallback120);
            this.mboundView8.setOnClickListener(mCallback121);
            this.mboundView9.setOnClickListener(mCallback122);
            this.tvStartSettingPush.setOnClickListener(mCallback115);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Guarded by the same 0xd mask as the read, so tvUserCode is refreshed whenever the
            // username may have changed, including to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserCode, vmUserUsername);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        me.pelbemex.ui.setting.SettingFragment fragment = mFragment;
        // fragment.startSettingInitialTabContainer()
        me.pelbemex.ui.setting.SettingFragment fragmentStartSettingInitialTabContainer = null;
        // fragment!!.startSettingInformationContainer()
        me.pelbemex.ui.setting.SettingFragment fragmentStartSettingInformationContainer = null;
        // fragment.startSettingPushContainer()
        me.pelbemex.ui.setting.SettingFragment fragmentStartSettingPushContainer = null;
        // fragment!!.startRestrictionDetailContainer()
        me.pelbemex.ui.setting.SettingFragment fragmentStartRestrictionDetailContainer = null;
        // fragment.startWebContainer("/blocked-users")
        me.pelbemex.ui.core.BaseFragment fragmentStartWebContainerBlockedUsers = null;
        // fragment!!.logout()
        me.pelbemex.ui.setting.SettingFragment fragmentLogout = null;
        // fragment.startSettingAccountContainer()
        me.pelbemex.ui.setting.SettingFragment fragmentStartSettingAccountContainer = null;
        // fragment.startWebContainer("/withdrawals")
        me.pelbemex.ui.core.BaseFragment fragmentStartWebContainerWithdrawals = null;

        // mFragment is read once before the switch, so a click uses the fragment set at that
        // moment. A null fragment, or an id outside 1 to 8, makes the click do nothing. Example:
        // tapping mboundView6 sends id 5, reaches that case and calls startWebContainer with the
        // blocked-users path.
        switch(sourceId) {
            case 3: {
                // fragment != null
                fragmentJavaLangObjectNull = (((fragment) != (null)));
                if (fragmentJavaLangObjectNull) {



                    // fragment.startSettingInitialTabContainer()
                    fragmentStartSettingInitialTabContainer = fragment;
                    if (fragmentStartSettingInitialTabContainer != null) {
                        fragmentStartSettingInitialTabContainer.startSettingInitialTabContainer();
                    }
                }
                break;
            }
            case 4: {
                // fragment != null
                fragmentJavaLangObjectNull = (((fragment) != (null)));
                if (fragmentJavaLangObjectNull) {



                    // fragment!!.startRestrictionDetailContainer()
                    fragmentStartRestrictionDetailContainer = fragment;
                    if (fragmentStartRestrictionDetailContainer != null) {
                        fragmentStartRestrictionDetailContainer.startRestrictionDetailContainer();
                    }
                }
                break;
            }
            case 1: {
                // fragment != null
                fragmentJavaLangObjectNull = (((fragment) != (null)));
                if (fragmentJavaLangObjectNull) {



                    // fragment.startSettingPushContainer()
                    fragmentStartSettingPushContainer = fragment;
                    if (fragmentStartSettingPushContainer != null) {
                        fragmentStartSettingPushContainer.startSettingPushContainer();
                    }
                }
                break;
            }
            case 2: {
                // fragment != null
                fragmentJavaLangObjectNull = (((fragment) != (null)));
                if (fragmentJavaLangObjectNull) {



                    // fragment.startSettingAccountContainer()
                    fragmentStartSettingAccountContainer = fragment;
                    if (fragmentStartSettingAccountContainer != null) {
                        fragmentStartSettingAccountContainer.startSettingAccountContainer();
                    }
                }
                break;
            }
            // Id 8 comes from mboundView9, the only TextView among the click targets.
            case 8: {
                // fragment != null
                fragmentJavaLangObjectNull = (((fragment) != (null)));
                if (fragmentJavaLangObjectNull) {



                    // fragment!!.logout()
                    fragmentLogout = fragment;
                    if (fragmentLogout != null) {
                        fragmentLogout.logout();
                    }
                }
                break;
            }
            // The fragment is held as a BaseFragment here; the assignment and the call compile
            // only because SettingFragment is a BaseFragment that has startWebContainer.
            case 5: {
                // fragment != null
                fragmentJavaLangObjectNull = (((fragment) != (null)));
                if (fragmentJavaLangObjectNull) {



                    // fragment.startWebContainer("/blocked-users")
                    fragmentStartWebContainerBlockedUsers = fragment;
                    if (fragmentStartWebContainerBlockedUsers != null) {
                        fragmentStartWebContainerBlockedUsers.startWebContainer("/blocked-users");
                    }
                }
                break;
            }
            case 7: {
                // fragment != null
                fragmentJavaLangObjectNull = (((fragment) != (null)));
                if (fragmentJavaLangObjectNull) {



                    // fragment!!.startSettingInformationContainer()
                    fragmentStartSettingInformationContainer = fragment;
                    if (fragmentStartSettingInformationContainer != null) {
                        fragmentStartSettingInformationContainer.startSettingInformationContainer();
                    }
                }
                break;
            }
            // Id 6 comes from mboundView7 and opens the withdrawals path through the same
            // BaseFragment method.
            case 6: {
                // fragment != null
                fragmentJavaLangObjectNull = (((fragment) != (null)));
                if (fragmentJavaLangObjectNull) {



                    // fragment.startWebContainer("/withdrawals")
                    fragmentStartWebContainerWithdrawals = fragment;
                    if (fragmentStartWebContainerWithdrawals != null) {
                        fragmentStartWebContainerWithdrawals.startWebContainer("/withdrawals");
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.user
        flag 1 (0x2L): fragment
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
