/*
 * Connects the nickname-change screen's views to two variables, a fragment and a nickname string.
 * Each setter stores its value, raises a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock, then updates only the views they touch. Clicks
 * on the clear button come back through _internalCallbackOnClick to whichever fragment is held at
 * that moment.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.pelbemex.generated.callback.OnClickListener;

public class FragmentNicknameChangeBindingImpl extends FragmentNicknameChangeBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Adds slots 3 and 4 to what mapBindings fills; the constructor casts slot 3 to the
        // TextView and slot 4 to the TextInputLayout.
        sViewsWithIds.put(2131297473, 3);
        sViewsWithIds.put(2131297398, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback129;

    public FragmentNicknameChangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indexes 0 to 4, which the private constructor casts to the root layout
        // and four widgets.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentNicknameChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.btnClearText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tiNickname.setTag(null);
        setRootTag(root);
        // listeners
        mCallback129 = new OnClickListener(this, 1);
        // Sets only flag 0x4, so the first pass both attaches the click listener created just
        // above and writes the text, since 0x4 falls inside the 0x6 mask.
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
        // Stays true from any setter or invalidateAll until executeBindings copies and zeroes the
        // flags.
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
        // Only ids 11 and 27 are accepted; any other id leaves both variables untouched and
        // returns false.
        if (11 == variableId) {
            setFragment((me.pelbemex.ui.mypage.accountSetting.nicknameChange.NicknameChangeFragment) variable);
        }
        else if (27 == variableId) {
            setNickname((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable me.pelbemex.ui.mypage.accountSetting.nicknameChange.NicknameChangeFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Flag 0x1 is never tested in executeBindings, so a new fragment updates no view; the
            // click handler reads mFragment at click time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setNickname(@Nullable java.lang.String Nickname) {
        this.mNickname = Nickname;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter running meanwhile raises fresh
            // bits for the next pass rather than having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nickname = mNickname;
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnClearText.setOnClickListener(mCallback129);
        }
        // Mask 0x6 covers nickname (0x2) and full invalidation (0x4): after setNickname the flags
        // are 0x2, so 0x2 & 0x6 is nonzero and the text is set, while 0x2 & 0x4 is zero and the
        // listener is not reattached.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tiNickname, nickname);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        me.pelbemex.ui.mypage.accountSetting.nicknameChange.NicknameChangeFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // sourceId is not checked because only one callback exists; with no fragment set, a click
        // does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            fragment.clearText();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is nothing to react
        // to.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): nickname
        flag 2 (0x4L): null
    flag mapping end*/
}
