/*
 * Connects a layout of a container, a next button and a "later" text view to
 * EmailRegistrationGuideBottomSheetFragment, so the two clicks reach the fragment. The constructor
 * takes the three views, creates two numbered click callbacks and calls invalidateAll.
 * invalidateAll sets dirty bit 0x2, and the next executeBindings attaches both callbacks.
 * setFragment only stores the fragment and sets bit 0x1, which executeBindings never tests. Each
 * click reads mFragment at click time, so a fragment set later is still reached, and a click with
 * no fragment set does nothing.
 */
package me.pelbemex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.pelbemex.generated.callback.OnClickListener;
import me.pelbemex.ui.mypage.EmailRegistrationGuideBottomSheetFragment;

public class FragmentEmailRegistrationGuideBindingImpl extends FragmentEmailRegistrationGuideBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final TextView tvLater;
    // click listeners
    @Nullable
    private final View.OnClickListener mCallbackEmailRegister;
    @Nullable
    private final View.OnClickListener mCallbackLater;

    public FragmentEmailRegistrationGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no included layouts and no ID table, mapBindings fills a three-slot array from the
        // layout's binding tags: 0 is the container, 1 the button and 2 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentEmailRegistrationGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            );
        // Each view's binding tag is cleared once the view is held in a field; only the root keeps
        // a tag, through setRootTag.
        this.btnNext.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.tvLater = (TextView) bindings[2];
        this.tvLater.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackEmailRegister = new OnClickListener(this, 1);
        mCallbackLater = new OnClickListener(this, 2);
        // Called last, so the first binding pass sees bit 0x2 and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which drops a pending 0x1, and 0x1 has no effect
                // on binding anyway.
                mDirtyFlags = 0x2L;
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
        // Id 11 is the same id setFragment passes to notifyPropertyChanged. Any other id returns
        // false, which tells the caller that this layout has no such variable.
        if (11 == variableId) {
            setFragment((EmailRegistrationGuideBottomSheetFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable EmailRegistrationGuideBottomSheetFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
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
            // The flags are copied and cleared under the lock, so a change made while views are
            // updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2, so listeners are attached on the first or a full rebind and
        // never reattached when just the fragment changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnNext.setOnClickListener(mCallbackEmailRegister);
            this.tvLater.setOnClickListener(mCallbackLater);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        EmailRegistrationGuideBottomSheetFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        // Because mFragment is read once into a local, both the null check and the call use the
        // same fragment.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

            switch(sourceId) {
                case 1: {
                    fragment.onClickEmailRegister();
                    break;
                }
                case 2: {
                    fragment.onClickLater();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
