/*
 * Binds a push-pause bottom sheet to a PushPauseBottomSheetFragment. On a full rebind,
 * executeBindings fills five duration labels from string resources and gives each of six views its
 * own click listener. Each listener carries a source id, which _internalCallbackOnClick turns into
 * a call on the fragment read at click time. Nothing is observed, so after the first pass only
 * setFragment changes state, and that change shows on the next click rather than in the views.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPushPauseBindingImpl extends FragmentPushPauseBinding implements me.pelbemex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view here carries a binding expression, so all seven are found through their tags
        // and none by id.
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback18;

    public FragmentPushPauseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 7 slots: the sheet layout at 0 and the six TextViews at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPushPauseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.lvPushBottomSheet.setTag(null);
        this.tvPausePush120.setTag(null);
        this.tvPausePush15.setTag(null);
        this.tvPausePush240.setTag(null);
        this.tvPausePush480.setTag(null);
        this.tvPausePush60.setTag(null);
        this.tvPausePushCancel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new me.pelbemex.generated.callback.OnClickListener(this, 4);
        mCallback15 = new me.pelbemex.generated.callback.OnClickListener(this, 2);
        mCallback19 = new me.pelbemex.generated.callback.OnClickListener(this, 6);
        mCallback16 = new me.pelbemex.generated.callback.OnClickListener(this, 3);
        mCallback14 = new me.pelbemex.generated.callback.OnClickListener(this, 1);
        mCallback18 = new me.pelbemex.generated.callback.OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit and the only one executeBindings tests.
                mDirtyFlags = 0x2L;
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
        if (11 == variableId) {
            setFragment((me.pelbemex.ui.setting.notification.PushPauseBottomSheetFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable me.pelbemex.ui.setting.notification.PushPauseBottomSheetFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x1, so setting a fragment redraws nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no LiveData or observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The labels depend only on constants, so they are written only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {

            // pause options in hours, except the 15-minute one
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPausePush120, this.tvPausePush120.getResources().getString(2131820798, Integer.valueOf(2)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPausePush15, this.tvPausePush15.getResources().getString(2131820895, Integer.valueOf(15)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPausePush240, this.tvPausePush240.getResources().getString(2131820798, Integer.valueOf(4)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPausePush480, this.tvPausePush480.getResources().getString(2131820798, Integer.valueOf(8)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPausePush60, this.tvPausePush60.getResources().getString(2131820798, Integer.valueOf(1)));
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvPausePush120.setOnClickListener(mCallback16);
            this.tvPausePush15.setOnClickListener(mCallback14);
            this.tvPausePush240.setOnClickListener(mCallback17);
            this.tvPausePush480.setOnClickListener(mCallback18);
            this.tvPausePush60.setOnClickListener(mCallback15);
            this.tvPausePushCancel.setOnClickListener(mCallback19);
        }
    }
    /**
     * mFragment is read once, so a concurrent setFragment cannot change it during the call.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        me.pelbemex.ui.setting.notification.PushPauseBottomSheetFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // Example: the view whose label gets 2 through the shared resource carries id 3 and passes
        // 120L, and the view labelled 15 carries id 1 and passes 15L; an id outside 1 to 6 does
        // nothing.
        switch(sourceId) {
            case 4: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                // A null fragment drops the click with no call.
                if (fragmentJavaLangObjectNull) {


                    fragment.pausePush(240L);
                }
                break;
            }
            case 2: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.pausePush(60L);
                }
                break;
            }
            case 6: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Source 6 comes from tvPausePushCancel, which calls unCheckSwitch instead of
                    // pausing.
                    fragment.unCheckSwitch();
                }
                break;
            }
            case 3: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.pausePush(120L);
                }
                break;
            }
            case 1: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.pausePush(15L);
                }
                break;
            }
            case 5: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.pausePush(480L);
                }
                break;
            }
        }
    }
    // dirty flag: bit 0 fragment, bit 1 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
