/*
 * Binds a sign-in button's icon, label and recent-use badge from three nullable values. Each
 * setter stores its value, ORs one bit into mDirtyFlags under the lock and requests a rebind.
 * executeBindings later swaps the flags out, unboxes the boxed values with safeUnbox and updates
 * only the views whose mask meets the bits it took. Full-rebind bit 0x8 is in every mask, so
 * invalidateAll, which the constructor calls, refreshes all three views.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.pelbemex.BR;

/**
 * Binds one sign-in button: the provider's icon and name, and the badge for the provider used
 * last. Dirty bits: 0x1 name, 0x2 imageResource, 0x4 isRecent, 0x8 full rebind.
 */
public class ViewSignInButtonBindingImpl extends ViewSignInButtonBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewSignInButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewSignInButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the icon view is passed up to the base class; bindings[0], [2] and [3] stay private
        // here as the root, label and badge.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.ivEmail.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8 and schedules the first pass.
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
        // A value of the wrong type for its id fails the cast with ClassCastException.
        if (BR.name == variableId) {
            setName((java.lang.String) variable);
        }
        else if (BR.imageResource == variableId) {
            setImageResource((java.lang.Integer) variable);
        }
        else if (BR.isRecent == variableId) {
            setIsRecent((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        // Bits accumulate until executeBindings takes them, so several setter calls before the
        // next frame collapse into one pass. Setting the same value twice still schedules a
        // rebind.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }
    @Override
    public void setImageResource(@Nullable java.lang.Integer ImageResource) {
        this.mImageResource = ImageResource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imageResource);
        super.requestRebind();
    }
    @Override
    public void setIsRecent(@Nullable java.lang.Boolean IsRecent) {
        this.mIsRecent = IsRecent;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isRecent);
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
            // Taking and zeroing the flags in one locked step means a setter that runs during this
            // pass marks bits for a later pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        java.lang.Integer imageResource = mImageResource;
        java.lang.Boolean isRecent = mIsRecent;
        int safeUnboxImageResource = 0;
        boolean safeUnboxIsRecent = false;

        // 0xa is imageResource or full rebind. Example: after only setIsRecent(true), the taken
        // flags are 0x4, so this block and the name block are skipped and only the badge is
        // updated.
        if ((dirtyFlags & 0xaL) != 0) {

                // read safeUnbox(imageResource); null clears the icon
                safeUnboxImageResource = androidx.databinding.ViewDataBinding.safeUnbox(imageResource);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // read safeUnbox(isRecent)
                safeUnboxIsRecent = androidx.databinding.ViewDataBinding.safeUnbox(isRecent);
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            me.pelbemex.common.BindingAdapters.setImage(this.ivEmail, safeUnboxImageResource);
        }
        // 0x9 is name or full rebind; a null name is passed to setText as it is.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, name);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null isRecent unboxes to false, so setVisibility receives false.
            me.pelbemex.common.BindingAdapters.setVisibility(this.mboundView3, safeUnboxIsRecent, null);
        }
    }
}
