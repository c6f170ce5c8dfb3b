/*
 * Connects the sign-in layout to a SignInActivity and a SignInViewModel. The view model's
 * isFirstOpen LiveData is observed as local field 0; a change sets bit 0x1, and executeBindings
 * re-reads the value and passes it, and its inverse, to BindingAdapters.setVisibility for the
 * speech-bubble list and an image. Six click callbacks, with source ids 1 to 6, are attached once
 * on full invalidation and dispatched in _internalCallbackOnClick to the activity or its social
 * sign-in manager. Setters, the LiveData observer and executeBindings share mDirtyFlags under a
 * lock on this.
 */
package me.pelbemex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.pelbemex.R;
import me.pelbemex.common.BindingAdapters;
import me.pelbemex.generated.callback.OnClickListener;
import me.pelbemex.ui.account.signin.SignInActivity;
import me.pelbemex.ui.account.signin.SignInViewModel;

public class ActivitySignInBindingImpl extends ActivitySignInBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views reached by id are listed here. Expression-bound views take indices 0 to 8 of
        // the same array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_email, 9);
        sViewsWithIds.put(R.id.tv_sign_up, 10);
        sViewsWithIds.put(R.id.tv_skip, 11);
    }
    /**
     * Bits are 0x1 isFirstOpen value changed, 0x2 new view model, 0x4 new activity and 0x8 full
     * invalidation. Starting at -1 sets all of them until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    private final View.OnClickListener mCallback49;
    private final View.OnClickListener mCallback47;
    private final View.OnClickListener mCallback45;
    private final View.OnClickListener mCallback50;
    private final View.OnClickListener mCallback48;
    private final View.OnClickListener mCallback46;

    public ActivitySignInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 slots hold indices 0 through 11; the highest, 11, belongs to the tv_skip view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable local field: the isFirstOpen LiveData, which
        // executeBindings registers under id 0.
        super(bindingComponent, root, 1
            , (me.pelbemex.ui.account.signin.SignInButton) bindings[4]
            , (me.pelbemex.ui.account.signin.SignInButton) bindings[5]
            , (me.pelbemex.ui.account.signin.SignInButton) bindings[8]
            , (me.pelbemex.ui.account.signin.SignInButton) bindings[6]
            , (me.pelbemex.ui.account.signin.SignInButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
        this.btnEmail.setTag(null); 
        this.btnFacebook.setTag(null); 
        this.btnGoogle.setTag(null); 
        this.btnKakao.setTag(null); 
        this.btnNaver.setTag(null); 
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null); 
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null); 
        this.rvSpeechBubble.setTag(null); 
        this.tvForgotAccount.setTag(null); 
        setRootTag(root);
        // listeners
        mCallback49 = new me.pelbemex.generated.callback.OnClickListener(this, 5);
        mCallback47 = new me.pelbemex.generated.callback.OnClickListener(this, 3);
        mCallback45 = new me.pelbemex.generated.callback.OnClickListener(this, 1);
        mCallback50 = new me.pelbemex.generated.callback.OnClickListener(this, 6);
        mCallback48 = new me.pelbemex.generated.callback.OnClickListener(this, 4);
        mCallback46 = new me.pelbemex.generated.callback.OnClickListener(this, 2);
        // Leaves only bit 0x8, which is part of mask 0xb, so the first pass both attaches the
        // listeners and reads isFirstOpen.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits. Nothing is lost, because 0x8 already enters every
                // branch of executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 45 selects the view model and 1 the activity. Any other id returns false, telling the
        // caller this layout has no such variable.
        if (45 == variableId) {
            setVm((SignInViewModel) variable);
        }
        else if (1 == variableId) {
            setActivity((SignInActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    @UiThread
    public void setVm(@Nullable SignInViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 is inside mask 0xb, so a new view model makes the next pass fetch its
        // isFirstOpen and move the LiveData observation to it.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    @UiThread
    public void setActivity(@Nullable SignInActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x4 is outside both masks, so a new activity triggers a rebind that touches no
            // view; clicks pick it up from mActivity.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsFirstOpen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsFirstOpen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsFirstOpen, int fieldId) {
        // Field id 0 means the LiveData value itself changed. In that case bit 0x1 is set and true
        // is returned, so the base class schedules a rebind.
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so flags set by setters or by the observer while
            // binding runs are kept for the next pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsFirstOpen = null;
        java.lang.Boolean vmIsFirstOpenValue = false;
        boolean vmIsFirstOpenValueInverse = false;
        me.pelbemex.ui.account.signin.SignInViewModel vm = mVm;

        // 0xb is 0x1 | 0x2 | 0x8 (LiveData value, view model, or full invalidation). A lone
        // activity change (0x4) skips this block.
        if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.isFirstOpen
                    vmIsFirstOpen = vm.isFirstOpen();
                }
                // Runs even when vmIsFirstOpen is null, so setting the view model to null drops
                // the earlier registration in slot 0.
                updateLiveDataRegistration(0, vmIsFirstOpen);


                // getValue() may return null. safeUnbox turns null into false, so the list then
                // gets false and the image gets true.
                if (vmIsFirstOpen != null) {
                    // read vm.isFirstOpen.getValue()
                    vmIsFirstOpenValue = vmIsFirstOpen.getValue();
                }


                // read !vm.isFirstOpen.getValue()
                vmIsFirstOpenValueInverse = !androidx.databinding.ViewDataBinding.safeUnbox(vmIsFirstOpenValue);
        }
        // Listeners need setting only on full invalidation, because each callback reads the
        // activity at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnEmail.setOnClickListener(mCallback46);
            this.btnFacebook.setOnClickListener(mCallback47);
            this.btnGoogle.setOnClickListener(mCallback50);
            this.btnKakao.setOnClickListener(mCallback48);
            this.btnNaver.setOnClickListener(mCallback49);
            this.tvForgotAccount.setOnClickListener(mCallback45);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The two views always get opposite flags. For example, isFirstOpen true gives the
            // image false and the speech-bubble list true.
            BindingAdapters.setVisibility(this.mboundView2, vmIsFirstOpenValueInverse, null);
            BindingAdapters.setVisibility(this.rvSpeechBubble, androidx.databinding.ViewDataBinding.safeUnbox(vmIsFirstOpenValue), null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case reads mActivity at click time and does nothing if it is null; cases 3 to 6
        // also do nothing if its SocialSignInManager is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                me.pelbemex.ui.account.signin.SignInActivity activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.startForgotAccountContainer();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity
                me.pelbemex.ui.account.signin.SignInActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.startEmailSignInContainer();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                me.pelbemex.ui.account.signin.SignInActivity activity = mActivity;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    // activity.getSocialSignInManager()
                    me.pelbemex.ui.account.signin.SocialSignInManager activityGetSocialSignInManager = activity.getSocialSignInManager();

                    // The flag variable is reused for the manager's null check, so a null manager
                    // skips the sign-in without error.
                    activityJavaLangObjectNull = (activityGetSocialSignInManager) != (null);
                    if (activityJavaLangObjectNull) {


                        activityGetSocialSignInManager.socialSignIn(me.pelbemex.model.SocialType.FACEBOOK);
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                me.pelbemex.ui.account.signin.SignInActivity activity = mActivity;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    // activity.getSocialSignInManager()
                    me.pelbemex.ui.account.signin.SocialSignInManager activityGetSocialSignInManager = activity.getSocialSignInManager();

                    activityJavaLangObjectNull = (activityGetSocialSignInManager) != (null);
                    if (activityJavaLangObjectNull) {


                        activityGetSocialSignInManager.socialSignIn(me.pelbemex.model.SocialType.KAKAO);
                    }
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                me.pelbemex.ui.account.signin.SignInActivity activity = mActivity;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    // activity.getSocialSignInManager()
                    me.pelbemex.ui.account.signin.SocialSignInManager activityGetSocialSignInManager = activity.getSocialSignInManager();

                    activityJavaLangObjectNull = (activityGetSocialSignInManager) != (null);
                    if (activityJavaLangObjectNull) {


                        activityGetSocialSignInManager.socialSignIn(me.pelbemex.model.SocialType.NAVER);
                    }
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                me.pelbemex.ui.account.signin.SignInActivity activity = mActivity;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    // activity.getSocialSignInManager()
                    me.pelbemex.ui.account.signin.SocialSignInManager activityGetSocialSignInManager = activity.getSocialSignInManager();

                    activityJavaLangObjectNull = (activityGetSocialSignInManager) != (null);
                    if (activityJavaLangObjectNull) {


                        activityGetSocialSignInManager.socialSignIn(me.pelbemex.model.SocialType.GOOGLE);
                    }
                }
                break;
            }
        }
    }
}
