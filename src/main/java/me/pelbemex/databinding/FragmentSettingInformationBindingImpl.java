/*
 * Binds the settings information screen: six SettingItemView rows each get a click listener. A
 * click calls one method of SettingInformationFragment: either startWebContainer with a page path,
 * or startHelp, startInquiry or startOpenSourceLicense. Nothing is observed and no data is shown,
 * so the only binding work is attaching the listeners on a full pass. setFragment just stores the
 * fragment and marks a bit, and _internalCallbackOnClick reads mFragment when a click arrives, so
 * a new fragment takes effect without reattaching anything.
 */
package me.pelbemex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Passes itself to the six listeners built in the constructor; their source ids 1 to 6 match the
 * cases of _internalCallbackOnClick.
 */
public class FragmentSettingInformationBindingImpl extends FragmentSettingInformationBinding implements me.pelbemex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No views are kept by resource id alone; all seven slots come from views that take part in
     * binding.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The six rows sit at slots 1 to 6, and row n gets the listener built with source id n.
     */
    @NonNull
    private final me.pelbemex.ui.setting.SettingItemView mboundView1;
    @NonNull
    private final me.pelbemex.ui.setting.SettingItemView mboundView2;
    @NonNull
    private final me.pelbemex.ui.setting.SettingItemView mboundView3;
    @NonNull
    private final me.pelbemex.ui.setting.SettingItemView mboundView4;
    @NonNull
    private final me.pelbemex.ui.setting.SettingItemView mboundView5;
    @NonNull
    private final me.pelbemex.ui.setting.SettingItemView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback38;
    /**
     * Field-name numbers differ from source ids: mCallback34 carries id 1 and mCallback39 carries
     * id 6.
     */
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback34;
    private final android.view.View.OnClickListener mCallback35;

    public FragmentSettingInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the ScrollView root at 0 and the six rows at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSettingInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (me.pelbemex.ui.setting.SettingItemView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (me.pelbemex.ui.setting.SettingItemView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (me.pelbemex.ui.setting.SettingItemView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (me.pelbemex.ui.setting.SettingItemView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (me.pelbemex.ui.setting.SettingItemView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (me.pelbemex.ui.setting.SettingItemView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new me.pelbemex.generated.callback.OnClickListener(this, 5);
        mCallback39 = new me.pelbemex.generated.callback.OnClickListener(this, 6);
        mCallback36 = new me.pelbemex.generated.callback.OnClickListener(this, 3);
        mCallback37 = new me.pelbemex.generated.callback.OnClickListener(this, 4);
        mCallback34 = new me.pelbemex.generated.callback.OnClickListener(this, 1);
        mCallback35 = new me.pelbemex.generated.callback.OnClickListener(this, 2);
        // Last step, after all six listeners exist, so the first pass attaches assigned objects.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit and the only bit executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including bit 0x1 from setFragment, even though no pass
            // acts on that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 11, the fragment, is accepted; any other id returns false and leaves the binding
        // unchanged, and a value of the wrong class fails the cast.
        if (11 == variableId) {
            setFragment((me.pelbemex.ui.setting.information.SettingInformationFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable me.pelbemex.ui.setting.information.SettingInformationFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 asks for a rebind, but executeBindings ignores it; the new fragment is still
            // used, because clicks read mFragment directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Take and clear the bits under the lock so a setFragment made during the pass is kept
            // for another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Only full invalidation attaches listeners; they are final, so a repeat attaches the same
        // objects.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback34);
            this.mboundView2.setOnClickListener(mCallback35);
            this.mboundView3.setOnClickListener(mCallback36);
            this.mboundView4.setOnClickListener(mCallback37);
            this.mboundView5.setOnClickListener(mCallback38);
            this.mboundView6.setOnClickListener(mCallback39);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // fragment
        me.pelbemex.ui.setting.information.SettingInformationFragment fragment = mFragment;
        // fragment.startHelp()
        me.pelbemex.ui.setting.information.SettingInformationFragment fragmentStartHelp = null;
        // fragment.startWebContainer("/notices")
        me.pelbemex.ui.core.BaseFragment fragmentStartWebContainerNotices = null;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment.startWebContainer("/terms-of-service")
        me.pelbemex.ui.core.BaseFragment fragmentStartWebContainerTermsOfService = null;
        // fragment.startOpenSourceLicense()
        me.pelbemex.ui.setting.information.SettingInformationFragment fragmentStartOpenSourceLicense = null;
        // fragment.startInquiry()
        me.pelbemex.ui.setting.information.SettingInformationFragment fragmentStartInquiry = null;
        // fragment.startWebContainer("/privacy-policy")
        me.pelbemex.ui.core.BaseFragment fragmentStartWebContainerPrivacyPolicy = null;

        // Each case checks for a null fragment, then makes one call; an unknown id or a null
        // fragment ignores the click. Example: tapping mboundView4 sends id 4 and calls
        // startWebContainer with the terms-of-service path.
        switch(sourceId) {
            case 6: {
                // fragment != null
                fragmentJavaLangObjectNull = (((fragment) != (null)));
                if (fragmentJavaLangObjectNull) {



                    // fragment.startOpenSourceLicense()
                    fragmentStartOpenSourceLicense = fragment;
                    if (fragmentStartOpenSourceLicense != null) {
                        fragmentStartOpenSourceLicense.startOpenSourceLicense();
                    }
                }
                break;
            }
            case 3: {
                // fragment != null
                fragmentJavaLangObjectNull = (((fragment) != (null)));
                if (fragmentJavaLangObjectNull) {



                    // fragment.startInquiry()
                    fragmentStartInquiry = fragment;
                    if (fragmentStartInquiry != null) {
                        fragmentStartInquiry.startInquiry();
                    }
                }
                break;
            }
            // Cases 4, 5 and 1 hold the fragment as a BaseFragment, the type through which
            // startWebContainer is called with a fixed path.
            case 4: {
                // fragment != null
                fragmentJavaLangObjectNull = (((fragment) != (null)));
                if (fragmentJavaLangObjectNull) {



                    // fragment.startWebContainer("/terms-of-service")
                    fragmentStartWebContainerTermsOfService = fragment;
                    if (fragmentStartWebContainerTermsOfService != null) {
                        fragmentStartWebContainerTermsOfService.startWebContainer("/terms-of-service");
                    }
                }
                break;
            }
            case 5: {
                // fragment != null
                fragmentJavaLangObjectNull = (((fragment) != (null)));
                if (fragmentJavaLangObjectNull) {



                    // fragment.startWebContainer("/privacy-policy")
                    fragmentStartWebContainerPrivacyPolicy = fragment;
                    if (fragmentStartWebContainerPrivacyPolicy != null) {
                        fragmentStartWebContainerPrivacyPolicy.startWebContainer("/privacy-policy");
                    }
                }
                break;
            }
            case 1: {
                // fragment != null
                fragmentJavaLangObjectNull = (((fragment) != (null)));
                if (fragmentJavaLangObjectNull) {



                    // fragment.startWebContainer("/notices")
                    fragmentStartWebContainerNotices = fragment;
                    if (fragmentStartWebContainerNotices != null) {
                        fragmentStartWebContainerNotices.startWebContainer("/notices");
                    }
                }
                break;
            }
            // Id 2 comes from mboundView2 and opens help; id 3 from mboundView3 starts an inquiry.
            case 2: {
                // fragment != null
                fragmentJavaLangObjectNull = (((fragment) != (null)));
                if (fragmentJavaLangObjectNull) {



                    // fragment.startHelp()
                    fragmentStartHelp = fragment;
                    if (fragmentStartHelp != null) {
                        fragmentStartHelp.startHelp();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
