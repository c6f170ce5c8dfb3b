/*
 * Binds the account-settings screen to an AccountSettingViewModel and an AccountSettingFragment.
 * The profile thumbnail, nickname and introduction come from the view model's user LiveData, and
 * five clickable views forward taps to fragment methods. Setters and LiveData changes set bits in
 * mDirtyFlags and request a rebind. executeBindings then copies those bits, walks vm to user to
 * value to picture again, and updates only the affected views. The fragment is read only when a
 * tap arrives, so setting it alone updates no view.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAccountSettingsBindingImpl extends FragmentAccountSettingsBinding implements me.pelbemex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These two entries send two more views into slots 6 and 7 of the bindings array. They are
        // passed to the base constructor, but no binding expression uses them.
        sViewsWithIds.put(2131297473, 6);
        sViewsWithIds.put(2131297467, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView3;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView4;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView5;
    /**
     * The five wrappers carry source ids 1 to 5, and the numbers in the field names differ from
     * those ids. Match each field to its id by the constructor, not by its name.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback89;
    @Nullable
    private final android.view.View.OnClickListener mCallback87;
    @Nullable
    private final android.view.View.OnClickListener mCallback88;
    @Nullable
    private final android.view.View.OnClickListener mCallback90;
    @Nullable
    private final android.view.View.OnClickListener mCallback91;

    public FragmentAccountSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots: 0 the root, 1 the profile image, 2 the nickname layout, 3 and 5
        // the text fields, 4 a second layout, and 6 and 7 the id-mapped TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAccountSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field: the user LiveData, in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.ivAuthorProfile.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.tiNickname.setTag(null);
        setRootTag(root);
        // listeners
        mCallback89 = new me.pelbemex.generated.callback.OnClickListener(this, 3);
        mCallback87 = new me.pelbemex.generated.callback.OnClickListener(this, 1);
        mCallback88 = new me.pelbemex.generated.callback.OnClickListener(this, 2);
        mCallback90 = new me.pelbemex.generated.callback.OnClickListener(this, 4);
        mCallback91 = new me.pelbemex.generated.callback.OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes both the 0xd mask and the 0x8 mask, so the first pass loads the
                // user and attaches all five listeners.
                mDirtyFlags = 0x8L;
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
        // 11 selects the fragment and 45 the view model, matching the ids that the setters pass to
        // notifyPropertyChanged. Any other id returns false.
        if (11 == variableId) {
            setFragment((me.pelbemex.ui.mypage.accountSetting.AccountSettingFragment) variable);
        }
        else if (45 == variableId) {
            setVm((me.pelbemex.ui.mypage.accountSetting.AccountSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable me.pelbemex.ui.mypage.accountSetting.AccountSettingFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 lies outside both masks in executeBindings (0xd and 0x8), so a new fragment
            // causes no view work. Clicks read mFragment directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setVm(@Nullable me.pelbemex.ui.mypage.accountSetting.AccountSettingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 falls inside mask 0xd, so the next pass calls vm.getUser() again and moves
            // the observer.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmUser((androidx.lifecycle.LiveData<me.pelbemex.model.User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUser(androidx.lifecycle.LiveData<me.pelbemex.model.User> VmUser, int fieldId) {
        // A user LiveData change arrives as fieldId 0 and sets bit 0x1, which also falls inside
        // 0xd. Returning true schedules the rebind.
        if (fieldId == 0) {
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
            // Copying and clearing under the lock lets a change made during the pass set new bits
            // rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.pelbemex.model.User vmUserGetValue = null;
        java.lang.String vmUserGetValueNickname = null;
        java.lang.String url = null;
        androidx.lifecycle.LiveData<me.pelbemex.model.User> vmUser = null;
        me.pelbemex.ui.mypage.accountSetting.AccountSettingViewModel vm = mVm;
        java.lang.String vmUserGetValueIntroduce = null;
        me.pelbemex.model.AttachmentMetadata vmUserGetValuePicture = null;

        // 0xd is 0x1 | 0x4 | 0x8: user value, view model, or full invalidation. For example, a
        // user update gives flags of 0x1, and 0x1 & 0xd = 0x1, so the image and both texts
        // refresh. A fragment-only change gives 0x2 & 0xd = 0, so nothing refreshes.
        if ((dirtyFlags & 0xdL) != 0) {


            if (vm != null) {
                // read Vm.user
                vmUser = vm.getUser();
            }
            // Registering slot 0 on every qualifying pass keeps the observer on the current view
            // model's LiveData. A null vm passes null, which drops the observer.
            updateLiveDataRegistration(0, vmUser);


            if (vmUser != null) {
                // read Vm.user.getValue()
                vmUserGetValue = vmUser.getValue();
            }


            // With no user value, the nickname, introduction and picture all stay null. The texts
            // are then set to null and bindImage receives a null url.
            if (vmUserGetValue != null) {
                // read Vm.user.getValue().getPicture()
                vmUserGetValuePicture = vmUserGetValue.getPicture();
                // read Vm.user.getValue().getNickname()
                vmUserGetValueNickname = vmUserGetValue.getNickname();
                // read Vm.user.getValue().getIntroduce()
                vmUserGetValueIntroduce = vmUserGetValue.getIntroduce();
            }


            // url is the USER_PROFILE thumbnail of the picture. A user with no picture leaves it
            // null.
            if (vmUserGetValuePicture != null) {
                // read Vm.user.getValue().getPicture().getThumbnail(ThumbnailType.USER_PROFILE)
                url = vmUserGetValuePicture.getThumbnail(me.pelbemex.model.ThumbnailType.USER_PROFILE);
            }
        }
        // None of these listeners depend on a bound value, so they are attached only on full
        // invalidation (0x8).
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivAuthorProfile.setOnClickListener(mCallback87);
            this.mboundView3.setOnClickListener(mCallback89);
            this.mboundView4.setOnClickListener(mCallback90);
            this.mboundView5.setOnClickListener(mCallback91);
            this.tiNickname.setOnClickListener(mCallback88);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The drawable is resolved from the image view's context on every pass that reaches
            // this block. It is passed to bindImage together with the url and 36.0f.
            me.pelbemex.common.BindingAdapters.bindImage(this.ivAuthorProfile, url, 36.0f, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAuthorProfile.getContext(), 2131231095));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmUserGetValueNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmUserGetValueIntroduce);
        }
    }
    /**
     * mFragment is read once, so every branch uses the same reference. With no fragment set, any
     * tap is ignored, and source ids with no case do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // Fragment
        me.pelbemex.ui.mypage.accountSetting.AccountSettingFragment Fragment = mFragment;
        // Fragment != null
        boolean FragmentJavaLangObjectNull = false;



        switch(sourceId) {
            case 3: {

                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {


                    Fragment.startNicknameChangeFragment();
                }
                break;
            }
            case 1: {

                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {


                    Fragment.setProfileImage();
                }
                break;
            }
            case 2: {

                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {


                    Fragment.startNicknameChangeFragment();
                }
                break;
            }
            case 4: {

                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {


                    Fragment.startIntroduceChangeFragment();
                }
                break;
            }
            case 5: {

                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {


                    Fragment.startIntroduceChangeFragment();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Vm.user
        flag 1 (0x2L): Fragment
        flag 2 (0x4L): Vm
        flag 3 (0x8L): null
    flag mapping end*/
}
