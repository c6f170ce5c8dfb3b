/*
 * Binds a UserDto, a click listener and a text string onto one Button inside a root LinearLayout.
 * Setters store a value, set bit 0x1, 0x2 or 0x4 and request a rebind. executeBindings snapshots
 * and clears the flags, then updates the button's listener, text and colors only for the matching
 * masks. Button colors come from the user when present and fall back to resource colors otherwise.
 * The button text comes only from the text variable, not from the user.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.pelbemex.R;

public class VhMyPageHeaderBindingImpl extends VhMyPageHeaderBinding  {

    /**
     * There are no included layouts and no views found only by id, so the array holds just the
     * root and the button.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    private final android.widget.Button btnProfile;

    /**
     * mapBindings fills a two-slot array: index 0 is the root layout and index 1 is the button.
     */
    public VhMyPageHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private VhMyPageHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.btnProfile = (android.widget.Button) bindings[1];
        this.btnProfile.setTag(null);
        // The initial all-ones flags are replaced by 0x8 here, so the first pass updates
        // everything.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x8 appears in every mask tested later (0x9, 0xa, 0xc), so all three blocks run again.
     */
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

    /**
     * Id 39 sets the user, 3 the click listener and 37 the text; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (39 == variableId) {
            setUser((me.pelbemex.model.dto.UserDto) variable);
        }
        else if (3 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (37 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The bits are user 0x1, listener 0x2 and text 0x4, each set under the lock executeBindings
     * uses. A new user recomputes both colors even if only one of them changed.
     */
    public void setUser(@Nullable me.pelbemex.model.dto.UserDto User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are snapshotted and cleared under the lock, so later setter calls mark the next
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.pelbemex.model.dto.UserDto user = mUser;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String text = mText;
        boolean userProfileBtnBackgroundColorJavaLangObjectNull = false;
        boolean userProfileBtnTextColorJavaLangObjectNull = false;
        java.lang.Integer userProfileBtnBackgroundColor = null;
        java.lang.Integer userProfileBtnTextColor = null;
        int btnProfileBackgroundColor = 0;
        int btnProfileTextColor = 0;

        // When the user bit or invalidate-all is set, the two optional color Integers are read.
        if ((dirtyFlags & 0x9L) != 0) {


                // A null user leaves both colors null, which gives the sdk_color_primary
                // background and white text.
                if (user != null) {
                    // read user.profileBtnBackgroundColor
                    userProfileBtnBackgroundColor = user.getProfileBtnBackgroundColor();
                    // read user.profileBtnTextColor
                    userProfileBtnTextColor = user.getProfileBtnTextColor();
                }


                // read user.profileBtnBackgroundColor == null
                userProfileBtnBackgroundColorJavaLangObjectNull = (userProfileBtnBackgroundColor) == (null);
                // read user.profileBtnTextColor == null
                userProfileBtnTextColorJavaLangObjectNull = (userProfileBtnTextColor) == (null);
            // The two null checks are recorded in the local flag copy: 0x20 or 0x10 for the
            // background, 0x80 or 0x40 for the text color.
            if((dirtyFlags & 0x9L) != 0) {
                if(userProfileBtnBackgroundColorJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(userProfileBtnTextColorJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read user.profileBtnBackgroundColor == null ? @color/sdk_color_primary : user.profileBtnBackgroundColor
                btnProfileBackgroundColor = ((userProfileBtnBackgroundColorJavaLangObjectNull) ? (getColorFromResource(btnProfile, R.color.sdk_color_primary)) : (userProfileBtnBackgroundColor.intValue()));
                // read user.profileBtnTextColor == null ? @android:color/white : user.profileBtnTextColor
                btnProfileTextColor = ((userProfileBtnTextColorJavaLangObjectNull) ? (getColorFromResource(btnProfile, android.R.color.white)) : (userProfileBtnTextColor.intValue()));
        }

        if ((dirtyFlags & 0xaL) != 0) {

            this.btnProfile.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnProfile, text);
        }
        // Each color falls back on its own. For example, a null background with a text color of
        // 0xFF000000 gives the sdk_color_primary background from resources and opaque black text.
        if ((dirtyFlags & 0x9L) != 0) {

            this.btnProfile.setTextColor(btnProfileTextColor);
            // The text color is set directly on the Button, while the background goes through
            // BindingAdapters.setBackgroundColor.
            me.pelbemex.common.BindingAdapters.setBackgroundColor(this.btnProfile, btnProfileBackgroundColor);
        }
    }

    /**
     * No observable fields are registered, so nothing rebinds on field changes.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
