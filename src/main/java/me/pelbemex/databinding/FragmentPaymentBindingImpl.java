/*
 * Binds the payment screen. One TextView shows the user's balloon count formatted through a string
 * resource, and a second TextView starts the payment history through the fragment when clicked.
 * Changes to vm or to its user LiveData set dirty bits and request a rebind. executeBindings
 * clears those bits under the lock, re-reads vm.user, re-registers its observer and reformats the
 * text. The click listener is attached only on a full refresh and reads mFragment at click time.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.pelbemex.R;
import me.pelbemex.generated.callback.OnClickListener;

public class FragmentPaymentBindingImpl extends FragmentPaymentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The header, last border and item container are found by id into slots 3 to 5. Slots 0 to
        // 2 are the root ScrollView and the two bound TextViews, which are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_header, 3);
        sViewsWithIds.put(R.id.v_last_border, 4);
        sViewsWithIds.put(R.id.fl_payment_item_container, 5);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback78;

    public FragmentPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed LiveData field: slot 0, for vm.user.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback78 = new OnClickListener(this, 1);
        // Leaves only 0x8 set. That bit is in mask 0xb and is the only bit that attaches the click
        // listener, so the first pass does both jobs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 45 is vm and 11 is the fragment, matching the ids the setters send to
        // notifyPropertyChanged. Any other id returns false.
        if (45 == variableId) {
            setVm((me.pelbemex.ui.payment.PaymentViewModel) variable);
        }
        else if (11 == variableId) {
            setFragment((me.pelbemex.ui.payment.PaymentFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable me.pelbemex.ui.payment.PaymentViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 is in mask 0xb, so a new vm re-reads the user and reformats the balloon text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable me.pelbemex.ui.payment.PaymentFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x4 matches no mask in executeBindings, so a fragment change updates no view. The
            // click handler picks up mFragment when the click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered LiveData. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUser((androidx.lifecycle.LiveData<me.pelbemex.model.User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUser(androidx.lifecycle.LiveData<me.pelbemex.model.User> VmUser, int fieldId) {
        // A fieldId of 0 means the user value changed. It marks bit 0x1 and returns true so a
        // rebind is scheduled.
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
            // The flags are copied and zeroed under the lock, so changes that arrive mid-pass set
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        int vmUserValueBalloon = 0;
        java.lang.String vmViewTextOwnedBalloonFormatVmUserValueJavaLangObjectVmUserValueBalloon = null;
        me.pelbemex.model.User vmUserValue = null;
        androidx.lifecycle.LiveData<me.pelbemex.model.User> vmUser = null;
        me.pelbemex.ui.payment.PaymentViewModel vm = mVm;

        // 0xb is 0x1, 0x2 and 0x8 combined: a user change, a vm change or a full refresh.
        if ((dirtyFlags & 0xbL) != 0) {
                    if (vm != null) {
                        // read vm.user
                        vmUser = vm.getUser();
                    }
                    // The observer is moved to the current vm's user LiveData, or dropped when vm
                    // or the LiveData is null.
                    updateLiveDataRegistration(0, vmUser);

                        if (vmUser != null) {
                            // read vm.user.value
                            vmUserValue = vmUser.getValue();
                        }


                        // With no vm or no user loaded, the count stays 0, so the string resource
                        // is formatted with 0 and not left blank.
                        if(vmUserValue != null) {
                            // read vm.user.value.balloon
                            vmUserValueBalloon = vmUserValue.getBalloon();
                        }


                        // formatted balloon count
                        vmViewTextOwnedBalloonFormatVmUserValueJavaLangObjectVmUserValueBalloon = (mboundView1.getResources().getString(2131820814, vmUserValueBalloon));
            }
        if ((dirtyFlags & 0xbL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmViewTextOwnedBalloonFormatVmUserValueJavaLangObjectVmUserValueBalloon);
        }
        // Only a full refresh (0x8) attaches the listener. The listener is a fixed object that
        // reads mFragment when clicked, so vm or fragment changes never need to reattach it.
        if ((dirtyFlags & 0x8L) != 0) {

                this.mboundView2.setOnClickListener(mCallback78);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        me.pelbemex.ui.payment.PaymentFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // fragment is read once at click time. With no fragment set, the click does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.startPaymentHistoryFragment();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.user
        flag 1 (0x2L): vm
        flag 2 (0x4L): fragment
        flag 3 (0x8L): null
    flag mapping end*/
}
