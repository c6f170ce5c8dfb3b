/*
 * Implements the detail binding for a layout whose one bound view is the RecyclerView at slot 0.
 * The fragment and view model are stored for the getters but feed no view: no LiveData is observed
 * and onFieldChange reports no change. executeBindings only clears the dirty flags, so a rebind
 * leaves the views as they are.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSettingNotificationDetailBindingImpl extends FragmentSettingNotificationDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public FragmentSettingNotificationDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, index 0, which the constructor passes on as the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentSettingNotificationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots, in line with onFieldChange returning false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.rvNotificationSetting.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only flag used here; executeBindings clears it without acting on it.
                mDirtyFlags = 0x4L;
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
        // Id 45 goes to the view model, 11 to the fragment, and any other id returns false.
        if (45 == variableId) {
            setVm((me.pelbemex.ui.setting.notification.SettingNotificationDetailViewModel) variable);
        }
        else if (11 == variableId) {
            setFragment((me.pelbemex.ui.setting.notification.SettingNotificationDetailFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model without touching mDirtyFlags or requesting a rebind; no view reads it.
     */
    public void setVm(@Nullable me.pelbemex.ui.setting.notification.SettingNotificationDetailViewModel Vm) {
        this.mVm = Vm;
    }

    public void setFragment(@Nullable me.pelbemex.ui.setting.notification.SettingNotificationDetailFragment Fragment) {
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
