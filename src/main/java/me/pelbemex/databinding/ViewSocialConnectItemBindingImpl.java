/*
 * Binds a social account row: the name goes to one text view, and the connection flag picks one of
 * two string resources for another. Setters OR a bit into mDirtyFlags and request a rebind.
 * executeBindings takes the flags under the lock and updates only the views whose masks meet them;
 * both masks include full-rebind bit 0x4. The constructor's invalidateAll sets 0x4, so the first
 * pass writes both texts.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.pelbemex.BR;
import me.pelbemex.R;

/**
 * Binds one social account row: the provider's name and its connection state. Dirty bits: 0x1
 * name, 0x2 isConnected, 0x4 full rebind.
 */
public class ViewSocialConnectItemBindingImpl extends ViewSocialConnectItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewSocialConnectItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewSocialConnectItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are passed to the base class, so all three are held only as private fields.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids other than name and isConnected return false; a value of the wrong type throws
        // ClassCastException on the cast.
        if (BR.name == variableId) {
            setName((java.lang.String) variable);
        }
        else if (BR.isConnected == variableId) {
            setIsConnected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        // The new name is not compared with the old one, so setting the same name again still
        // schedules a pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }
    @Override
    public void setIsConnected(@Nullable java.lang.Boolean IsConnected) {
        this.mIsConnected = IsConnected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isConnected);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing under the lock lets a setter called during this pass queue its bit for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        java.lang.Boolean isConnected = mIsConnected;
        boolean safeUnboxIsConnected = false;
        java.lang.String isConnectedMboundView2AndroidStringSocialConnectedMboundView2AndroidStringSocialNotConnected = null;

        // 0x6 is isConnected or full rebind. Example: setIsConnected(true) alone leaves flags 0x2,
        // so the label is resolved from R.string.social_connected and only mboundView2 is written,
        // while the name view is untouched.
        if ((dirtyFlags & 0x6L) != 0) {

                // read safeUnbox(isConnected); null reads as not connected
                safeUnboxIsConnected = androidx.databinding.ViewDataBinding.safeUnbox(isConnected);
                // read safeUnbox(isConnected) ? @string/social_connected : @string/social_not_connected
                isConnectedMboundView2AndroidStringSocialConnectedMboundView2AndroidStringSocialNotConnected = ((safeUnboxIsConnected) ? (mboundView2.getResources().getString(R.string.social_connected)) : (mboundView2.getResources().getString(R.string.social_not_connected)));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // 0x5 is name or full rebind, so a connection change never rewrites the name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, name);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The string is fetched again from the view's resources on each pass that meets this
            // mask rather than cached.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, isConnectedMboundView2AndroidStringSocialConnectedMboundView2AndroidStringSocialNotConnected);
        }
    }
}
