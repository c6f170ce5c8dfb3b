/*
 * Binds four connect rows to a view model and a fragment. Each row shows its connected state from
 * a per-SocialType LiveData of the view model and reports a tap to the fragment with its
 * SocialType. Setters and observers OR bits into mDirtyFlags and request a rebind. executeBindings
 * takes and clears them under the lock, reads only the LiveData whose bits are set, re-registers
 * its observer and pushes the value into the row. Rows and SocialTypes line up the same way both
 * ways: slot 1 FACEBOOK, 2 KAKAO, 3 NAVER, 4 GOOGLE.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSocialConnectBindingImpl extends FragmentSocialConnectBinding implements me.pelbemex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final me.pelbemex.ui.setting.account.SocialConnectItemView mboundView1;
    @NonNull
    private final me.pelbemex.ui.setting.account.SocialConnectItemView mboundView2;
    @NonNull
    private final me.pelbemex.ui.setting.account.SocialConnectItemView mboundView3;
    @NonNull
    private final me.pelbemex.ui.setting.account.SocialConnectItemView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback96;
    @Nullable
    private final android.view.View.OnClickListener mCallback94;
    @Nullable
    private final android.view.View.OnClickListener mCallback97;
    @Nullable
    private final android.view.View.OnClickListener mCallback95;

    public FragmentSocialConnectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4, unpacked by position in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSocialConnectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed slots, one per SocialType, matching local field ids 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (me.pelbemex.ui.setting.account.SocialConnectItemView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (me.pelbemex.ui.setting.account.SocialConnectItemView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (me.pelbemex.ui.setting.account.SocialConnectItemView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (me.pelbemex.ui.setting.account.SocialConnectItemView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback96 = new me.pelbemex.generated.callback.OnClickListener(this, 3);
        mCallback94 = new me.pelbemex.generated.callback.OnClickListener(this, 1);
        mCallback97 = new me.pelbemex.generated.callback.OnClickListener(this, 4);
        mCallback95 = new me.pelbemex.generated.callback.OnClickListener(this, 2);
        // Leaves only 0x40 set. Because 0x40 is inside every SocialType mask, the first bind reads
        // all four LiveData values and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 goes to the fragment and 45 to the view model; any other id returns false.
        if (11 == variableId) {
            setFragment((me.pelbemex.ui.setting.account.SocialConnectFragment) variable);
        }
        else if (45 == variableId) {
            setVm((me.pelbemex.ui.setting.account.SocialConnectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable me.pelbemex.ui.setting.account.SocialConnectFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x10 is outside 0x6f and 0x40, so a new fragment changes no view; taps reach it
            // because the handlers read mFragment when tapped.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable me.pelbemex.ui.setting.account.SocialConnectViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x20 is in all four SocialType masks (0x61, 0x62, 0x64, 0x68), so a new view
            // model re-queries every SocialType and moves each observer.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateLiveDataRegistration calls: 0 KAKAO, 1 NAVER, 2 GOOGLE, 3
        // FACEBOOK, an order that differs from the row order.
        switch (localFieldId) {
            case 0 :
                return onChangeVmGetIsSocialConnectedSocialTypeKAKAO((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmGetIsSocialConnectedSocialTypeNAVER((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmGetIsSocialConnectedSocialTypeGOOGLE((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmGetIsSocialConnectedSocialTypeFACEBOOK((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmGetIsSocialConnectedSocialTypeKAKAO(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmGetIsSocialConnectedSocialTypeKAKAO, int fieldId) {
        // Only fieldId 0, the id LiveData changes arrive with, sets a bit; the four handlers
        // differ only in which bit they set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGetIsSocialConnectedSocialTypeNAVER(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmGetIsSocialConnectedSocialTypeNAVER, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGetIsSocialConnectedSocialTypeGOOGLE(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmGetIsSocialConnectedSocialTypeGOOGLE, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGetIsSocialConnectedSocialTypeFACEBOOK(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmGetIsSocialConnectedSocialTypeFACEBOOK, int fieldId) {
        if (fieldId == 0) {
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
            // Copying and zeroing the flags under the lock keeps a change that lands mid-bind for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> vmGetIsSocialConnectedSocialTypeKAKAO = null;
        boolean vmGetIsSocialConnectedSocialTypeKAKAOGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmGetIsSocialConnectedSocialTypeNAVER = null;
        boolean vmGetIsSocialConnectedSocialTypeNAVERGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmGetIsSocialConnectedSocialTypeGOOGLE = null;
        boolean vmGetIsSocialConnectedSocialTypeGOOGLEGetValue = false;
        me.pelbemex.ui.setting.account.SocialConnectViewModel vm = mVm;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmGetIsSocialConnectedSocialTypeFACEBOOK = null;
        boolean vmGetIsSocialConnectedSocialTypeFACEBOOKGetValue = false;

        // 0x6f is 0x40 | 0x20 | 0x0f: any SocialType bit, the vm bit or invalidate-all. The
        // fragment bit 0x10 alone skips every read.
        if ((dirtyFlags & 0x6fL) != 0) {

            // For example, when only the KAKAO LiveData changes, dirtyFlags is 0x1. Here 0x1 &
            // 0x61 is nonzero while 0x62, 0x64 and 0x68 give zero, so only this branch runs and
            // only slot 2 is updated below.
            if ((dirtyFlags & 0x61L) != 0) {

                // read vm != null ? vm.getIsSocialConnected(SocialType.KAKAO) : null
                vmGetIsSocialConnectedSocialTypeKAKAO = ((vm != null) ? vm.getIsSocialConnected(me.pelbemex.model.SocialType.KAKAO) : null);
                updateLiveDataRegistration(0, vmGetIsSocialConnectedSocialTypeKAKAO);

                // read vm != null ? vm.getIsSocialConnected(SocialType.KAKAO).getValue() : null
                vmGetIsSocialConnectedSocialTypeKAKAOGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmGetIsSocialConnectedSocialTypeKAKAO != null ? vmGetIsSocialConnectedSocialTypeKAKAO.getValue() : null);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                // read vm != null ? vm.getIsSocialConnected(SocialType.NAVER) : null
                vmGetIsSocialConnectedSocialTypeNAVER = ((vm != null) ? vm.getIsSocialConnected(me.pelbemex.model.SocialType.NAVER) : null);
                updateLiveDataRegistration(1, vmGetIsSocialConnectedSocialTypeNAVER);

                // read vm != null ? vm.getIsSocialConnected(SocialType.NAVER).getValue() : null
                vmGetIsSocialConnectedSocialTypeNAVERGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmGetIsSocialConnectedSocialTypeNAVER != null ? vmGetIsSocialConnectedSocialTypeNAVER.getValue() : null);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                // read vm != null ? vm.getIsSocialConnected(SocialType.GOOGLE) : null
                vmGetIsSocialConnectedSocialTypeGOOGLE = ((vm != null) ? vm.getIsSocialConnected(me.pelbemex.model.SocialType.GOOGLE) : null);
                updateLiveDataRegistration(2, vmGetIsSocialConnectedSocialTypeGOOGLE);

                // read vm != null ? vm.getIsSocialConnected(SocialType.GOOGLE).getValue() : null
                vmGetIsSocialConnectedSocialTypeGOOGLEGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmGetIsSocialConnectedSocialTypeGOOGLE != null ? vmGetIsSocialConnectedSocialTypeGOOGLE.getValue() : null);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                // read vm != null ? vm.getIsSocialConnected(SocialType.FACEBOOK) : null
                vmGetIsSocialConnectedSocialTypeFACEBOOK = ((vm != null) ? vm.getIsSocialConnected(me.pelbemex.model.SocialType.FACEBOOK) : null);
                updateLiveDataRegistration(3, vmGetIsSocialConnectedSocialTypeFACEBOOK);

                // read vm != null ? vm.getIsSocialConnected(SocialType.FACEBOOK).getValue() : null
                vmGetIsSocialConnectedSocialTypeFACEBOOKGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmGetIsSocialConnectedSocialTypeFACEBOOK != null ? vmGetIsSocialConnectedSocialTypeFACEBOOK.getValue() : null);
            }
        }
        // Listeners are attached only on a full invalidate and stay on the rows afterwards.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView1.setOnClickListener(mCallback94);
            this.mboundView2.setOnClickListener(mCallback95);
            this.mboundView3.setOnClickListener(mCallback96);
            this.mboundView4.setOnClickListener(mCallback97);
        }
        // Slot 1 shows FACEBOOK even though that SocialType has local id 3; each update is guarded
        // by the mask of the SocialType it displays.
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView1.setIsConnected(vmGetIsSocialConnectedSocialTypeFACEBOOKGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView2.setIsConnected(vmGetIsSocialConnectedSocialTypeKAKAOGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView3.setIsConnected(vmGetIsSocialConnectedSocialTypeNAVERGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView4.setIsConnected(vmGetIsSocialConnectedSocialTypeGOOGLEGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mFragment at tap time and ignores the tap while it is null; the source
        // id fixes which SocialType is passed, matching the row the listener sits on.
        switch(sourceId) {
            case 1: {
                // Fragment != null
                boolean FragmentJavaLangObjectNull = false;
                me.pelbemex.ui.setting.account.SocialConnectFragment Fragment = mFragment;

                // Fragment.onClickSocialConnect(SocialType.FACEBOOK)

                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {


                    Fragment.onClickSocialConnect(me.pelbemex.model.SocialType.FACEBOOK);
                }
                break;
            }
            case 2: {
                // Fragment != null
                boolean FragmentJavaLangObjectNull = false;
                me.pelbemex.ui.setting.account.SocialConnectFragment Fragment = mFragment;

                // Fragment.onClickSocialConnect(SocialType.KAKAO)

                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {


                    Fragment.onClickSocialConnect(me.pelbemex.model.SocialType.KAKAO);
                }
                break;
            }
            case 3: {
                // Fragment != null
                boolean FragmentJavaLangObjectNull = false;
                me.pelbemex.ui.setting.account.SocialConnectFragment Fragment = mFragment;

                // Fragment.onClickSocialConnect(SocialType.NAVER)

                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {


                    Fragment.onClickSocialConnect(me.pelbemex.model.SocialType.NAVER);
                }
                break;
            }
            case 4: {
                // Fragment != null
                boolean FragmentJavaLangObjectNull = false;
                me.pelbemex.ui.setting.account.SocialConnectFragment Fragment = mFragment;

                // Fragment.onClickSocialConnect(SocialType.GOOGLE)

                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {


                    Fragment.onClickSocialConnect(me.pelbemex.model.SocialType.GOOGLE);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.getIsSocialConnected(SocialType.KAKAO)
        flag 1 (0x2L): vm.getIsSocialConnected(SocialType.NAVER)
        flag 2 (0x4L): vm.getIsSocialConnected(SocialType.GOOGLE)
        flag 3 (0x8L): vm.getIsSocialConnected(SocialType.FACEBOOK)
        flag 4 (0x10L): fragment
        flag 5 (0x20L): vm
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
