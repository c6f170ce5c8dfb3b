/*
 * Binds a row of three ranked users. Each user fills one slot with a profile image, a nickname and
 * a visibility value, and a click on a slot reports that user's id to the section view's item
 * click listener. Each setter stores its value, sets its bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears the bits under the lock and rewrites only the slots whose
 * mask matches. Slot one (views 1–3) follows user1, slot two (views 4–6) follows user2 and slot
 * three (views 7–9) follows user3. The section view is read only when a click arrives.
 */
package me.pelbemex.databinding;

import android.view.View;

public class ItemUserUrRankBindingImpl extends ItemUserUrRankBinding implements me.pelbemex.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because the layout has no included layouts and no views located by id alone,
     * so all ten views are reached by index through mapBindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.ImageView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.LinearLayout mboundView4;
    private final android.widget.ImageView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.LinearLayout mboundView7;
    private final android.widget.ImageView mboundView8;
    private final android.widget.TextView mboundView9;
    /**
     * There is one listener per slot, and each is created with the source id that
     * _internalCallbackOnClick switches on: 3 for slot three, 2 for slot two and 1 for slot one.
     */
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback31;

    // represents the state of bound elements
    // there are a number of events, variable changes, etc.
    // which would invalidate bound elements.  These get joined using
    // a simple bitwise-or and compared to zero to see if any value
    // should be reevaluated.
    private long mDirtyFlags = -1L;

    public ItemUserUrRankBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // mapBindings returns a ten-element array, indices 0 to 9, and the private constructor
        // casts each entry by index, so an index here must match the view type cast below.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemUserUrRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout)bindings[0];
        // Each mapped view has its tag cleared once it has been collected into the bindings array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView)bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView)bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout)bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView)bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView)bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout)bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView)bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView)bindings[9];
        this.mboundView9.setTag(null);
        // This stores the binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback33 = new me.pelbemex.generated.callback.OnClickListener(this, 3);
        mCallback32 = new me.pelbemex.generated.callback.OnClickListener(this, 2);
        mCallback31 = new me.pelbemex.generated.callback.OnClickListener(this, 1);
        // invalidateAll must run last, after the listeners exist, because the first
        // executeBindings attaches them under the 0x10 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because 0x10 is part of every mask tested in
                // executeBindings. It alone forces every branch, including the listener setup, so
                // any other pending bit adds nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from any setter or invalidateAll until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 40, 41, 42 and 44 map to user1, user2, user3 and view. Any other id returns false,
        // and a value of the wrong type fails its cast with ClassCastException.
        if (41 == variableId) {
            setUser2((me.pelbemex.model.UserInfo) variable);
        }
        else if (42 == variableId) {
            setUser3((me.pelbemex.model.UserInfo) variable);
        }
        else if (40 == variableId) {
            setUser1((me.pelbemex.model.UserInfo) variable);
        }
        else if (44 == variableId) {
            setView((me.pelbemex.ui.home.recommendation.CurationSectionView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser2(me.pelbemex.model.UserInfo User2) {
        this.mUser2 = User2;
        synchronized(this) {
            // The bits are 0x1 for user2, 0x2 for user3, 0x4 for user1, 0x8 for view and 0x10 for
            // a full refresh. requestRebind only schedules work, so several setters called in a
            // row are handled by one executeBindings with their bits combined.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setUser3(me.pelbemex.model.UserInfo User3) {
        this.mUser3 = User3;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setUser1(me.pelbemex.model.UserInfo User1) {
        this.mUser1 = User1;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setView(me.pelbemex.ui.home.recommendation.CurationSectionView View) {
        this.mView = View;
        synchronized(this) {
            // No mask in executeBindings includes 0x8. The view is read from mView at click time,
            // so setting it changes no displayed value.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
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
            // The flags are copied and zeroed in one locked step. A setter running after this
            // point sets its bit again and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.pelbemex.model.UserInfo user2 = mUser2;

        java.lang.String user2Nickname = null;
        me.pelbemex.model.AttachmentMetadata user2AttachmentMetadata = null;
        java.lang.String user2Thumbnail = null;
        boolean user2IsUser2IsNullIntValue0IsUser2IsNullIntValue8 = false;
        me.pelbemex.model.UserInfo user3 = mUser3;

        java.lang.String user3Nickname = null;
        me.pelbemex.model.AttachmentMetadata user3AttachmentMetadata = null;
        java.lang.String user3Thumbnail = null;
        boolean user3IsUser3IsNullIntValue0IsUser3IsNullIntValue8 = false;
        me.pelbemex.model.UserInfo user1 = mUser1;

        java.lang.String user1Nickname = null;
        me.pelbemex.model.AttachmentMetadata user1AttachmentMetadata = null;
        java.lang.String user1Thumbnail = null;
        boolean user1IsUser1IsNullIntValue0IsUser1IsNullIntValue8 = false;

        // For example, after setUser2 alone the flags are 0x1: 0x1 & 0x11 is nonzero, while 0x1 &
        // 0x12 and 0x1 & 0x14 are zero, so only slot two is recomputed.
        if ((dirtyFlags & 0x11L) != 0) {
                // This is true only when the user is non-null, and it is passed to setVisibility
                // for that slot.
                user2IsUser2IsNullIntValue0IsUser2IsNullIntValue8 = user2 != null;
                if (user2 != null) {
                    user2AttachmentMetadata = user2.getPicture();
                    user2Nickname = user2.getNickname();
                }
                // The thumbnail needs both a user and a picture. If either is null, the thumbnail
                // stays null and is still passed to bindImage.
                if (user2AttachmentMetadata != null) {
                    user2Thumbnail = user2AttachmentMetadata.getThumbnail(me.pelbemex.model.ThumbnailType.USER_PROFILE);
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {
                if (user3 != null) {
                    user3Nickname = user3.getNickname();
                    user3AttachmentMetadata = user3.getPicture();
                }
                user3IsUser3IsNullIntValue0IsUser3IsNullIntValue8 = user3 != null;
                if (user3AttachmentMetadata != null) {
                    user3Thumbnail = user3AttachmentMetadata.getThumbnail(me.pelbemex.model.ThumbnailType.USER_PROFILE);
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
                user1IsUser1IsNullIntValue0IsUser1IsNullIntValue8 = user1 != null;
                if (user1 != null) {
                    user1Nickname = user1.getNickname();
                    user1AttachmentMetadata = user1.getPicture();
                }
                if (user1AttachmentMetadata != null) {
                    user1Thumbnail = user1AttachmentMetadata.getThumbnail(me.pelbemex.model.ThumbnailType.USER_PROFILE);
                }
        }
        // The click listeners never change, so they are attached only on a full refresh (0x10) and
        // not on every user change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView1.setOnClickListener(mCallback31);
            this.mboundView4.setOnClickListener(mCallback32);
            this.mboundView7.setOnClickListener(mCallback33);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // The user1 mask 0x14 sets slot one's visibility, image and nickname together. A
                // null user1 passes false, a null thumbnail and a null nickname.
                me.pelbemex.common.BindingAdapters.setVisibility(this.mboundView1, user1IsUser1IsNullIntValue0IsUser1IsNullIntValue8, null);
                me.pelbemex.common.BindingAdapters.bindImage(this.mboundView2, user1Thumbnail, 18.0f, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), 2131231095));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, user1Nickname);
        }
        if ((dirtyFlags & 0x11L) != 0) {
                // Slot two, views 4 to 6, is driven only by user2 under mask 0x11.
                me.pelbemex.common.BindingAdapters.setVisibility(this.mboundView4, user2IsUser2IsNullIntValue0IsUser2IsNullIntValue8, null);
                me.pelbemex.common.BindingAdapters.bindImage(this.mboundView5, user2Thumbnail, 18.0f, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), 2131231095));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, user2Nickname);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                // Slot three, views 7 to 9, is driven only by user3 under mask 0x12.
                me.pelbemex.common.BindingAdapters.setVisibility(this.mboundView7, user3IsUser3IsNullIntValue0IsUser3IsNullIntValue8, null);
                me.pelbemex.common.BindingAdapters.bindImage(this.mboundView8, user3Thumbnail, 18.0f, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView8.getContext(), 2131231095));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, user3Nickname);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        me.pelbemex.model.UserInfo user2 = null;
        me.pelbemex.ui.home.recommendation.CurationSectionView view = null;
        me.pelbemex.model.UserInfo user3 = null;
        me.pelbemex.model.UserInfo user1 = null;
        // user1 != null
        boolean user1JavaLangObjectNull = false;
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view.getItemClickListener() != null
        boolean viewGetItemClickListenerJavaLangObjectNull = false;
        // user3 != null
        boolean user3JavaLangObjectNull = false;
        kotlin.jvm.functions.Function3<me.pelbemex.ui.home.recommendation.CurationSectionView,java.lang.Integer,java.lang.Integer,kotlin.Unit> viewGetItemClickListener = null;
        kotlin.jvm.functions.Function3<me.pelbemex.ui.home.recommendation.CurationSectionView,java.lang.Integer,java.lang.Integer,kotlin.Unit> viewGetItemClickListener1 = null;
        // user2 != null
        boolean user2JavaLangObjectNull = false;
        kotlin.jvm.functions.Function3<me.pelbemex.ui.home.recommendation.CurationSectionView,java.lang.Integer,java.lang.Integer,kotlin.Unit> viewGetItemClickListener2 = null;

        // Each case reads mView and its user field at click time, not when the row was bound. The
        // listener is invoked only if the view, its item click listener and that user are all
        // non-null; otherwise the click is dropped.
        switch(sourceId) {
            case 1: {
                user1 = mUser1;
                view = mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    viewGetItemClickListener2 = view.getItemClickListener();

                    viewGetItemClickListenerJavaLangObjectNull = (viewGetItemClickListener2) != (null);
                    if (viewGetItemClickListenerJavaLangObjectNull) {
                        user1JavaLangObjectNull = (user1) != (null);
                        if (user1JavaLangObjectNull) {
                            // This passes the section view, the user's id and -1 as the three
                            // listener arguments.
                            viewGetItemClickListener2.invoke(view, user1.getId(), -1);
                        }
                    }
                }
                break;
            }
            case 2: {
                user2 = mUser2;
                view = mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    viewGetItemClickListener1 = view.getItemClickListener();

                    viewGetItemClickListenerJavaLangObjectNull = (viewGetItemClickListener1) != (null);
                    if (viewGetItemClickListenerJavaLangObjectNull) {
                        user2JavaLangObjectNull = (user2) != (null);
                        if (user2JavaLangObjectNull) {
                            viewGetItemClickListener1.invoke(view, user2.getId(), -1);
                        }
                    }
                }
                break;
            }
            case 3: {
                user3 = mUser3;
                view = mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    viewGetItemClickListener = view.getItemClickListener();

                    viewGetItemClickListenerJavaLangObjectNull = (viewGetItemClickListener) != (null);
                    if (viewGetItemClickListenerJavaLangObjectNull) {
                        user3JavaLangObjectNull = (user3) != (null);
                        if (user3JavaLangObjectNull) {
                            // This is the same call as in slots one and two, differing only in the
                            // user read.
                            viewGetItemClickListener.invoke(view, user3.getId(), -1);
                        }
                    }
                }
                break;
            }
        }
    }
}
