/*
 * Binds one live-stream item: the host's profile thumbnail, the nickname, a participant-count
 * label, and start and end margins that depend on whether the item is first or last in its list.
 * Each setter records one dirty bit and requests a rebind. executeBindings snapshots the bits and
 * updates only the views whose inputs changed. A click on the root view comes back through the
 * generated OnClickListener into _internalCallbackOnClick, which forwards the host's id to the
 * section view's item click listener.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemLiveLuBindingImpl extends ItemLiveLuBinding implements me.pelbemex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the gift image is found by id, into slot 4; the other four views are found by tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(me.pelbemex.R.id.ivGiftImage, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Bits: 0x1 isLast, 0x2 isFirst, 0x4 live, 0x8 view, 0x10 full rebind. The constructor's
     * invalidateAll replaces the all-ones start value with 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    private final android.view.View.OnClickListener mCallback27;

    public ItemLiveLuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the picture, 2 the nickname, 3 the participant-count label
        // and 4 the gift image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemLiveLuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, matching onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivPicture.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvNickname.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new me.pelbemex.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone matches every mask below (0x11, 0x12, 0x14, 0x10). The first pass
                // therefore sets the margins, image and texts and attaches the click listener.
                mDirtyFlags = 0x10L;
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
        // Ids 19, 18, 24 and 44 match the setters' notifyPropertyChanged calls. Other ids return
        // false.
        if (19 == variableId) {
            setIsLast((Boolean) variable);
        }
        else if (18 == variableId) {
            setIsFirst((Boolean) variable);
        }
        else if (24 == variableId) {
            setLive((me.pelbemex.model.Live) variable);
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
    public void setIsLast(@Nullable Boolean isLast) {
        this.mIsLast = isLast;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setIsFirst(@Nullable Boolean isFirst) {
        this.mIsFirst = isFirst;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setLive(@Nullable me.pelbemex.model.Live Live) {
        this.mLive = Live;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable me.pelbemex.ui.home.recommendation.CurationSectionView View) {
        // Bit 0x8 is in no mask of executeBindings; the view is read only when the item is
        // clicked.
        this.mView = View;
        synchronized(this) {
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
        // Snapshot and clear under the lock, so changes made during this pass schedule another
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLast = mIsLast;
        java.lang.Boolean isFirst = mIsFirst;
        me.pelbemex.model.Live live = mLive;
        boolean isLastUnboxed = false;
        boolean isFirstUnboxed = false;
        float isLastMarginEnd = 0;
        float isFirstMarginStart = 0;
        me.pelbemex.model.UserInfo liveUser = null;
        me.pelbemex.model.AttachmentMetadata liveUserPicture = null;
        java.lang.String liveUserNickname = null;
        int liveParticipantCount = 0;
        java.lang.String participantCountText = null;
        java.lang.String livePictureThumbnailUserProfile = null;

        // For example, a null isLast unboxes to false and gives an end margin of 5, while true
        // gives 7.
        if ((dirtyFlags & 0x11L) != 0) {

            // read safeUnbox(isLast)
            isLastUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isLast);
            if((dirtyFlags & 0x11L) != 0) {
                if(isLastUnboxed) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // read isLast ? 7 : 5
            isLastMarginEnd = ((isLastUnboxed) ? (7.0F) : (5.0F));
        }
        // isFirst works the same way but falls back to 0, so only the first item gets the extra
        // start margin of 7.
        if ((dirtyFlags & 0x12L) != 0) {

            // read safeUnbox(isFirst)
            isFirstUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isFirst);
            if((dirtyFlags & 0x12L) != 0) {
                if(isFirstUnboxed) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // read isFirst ? 7 : 0
            isFirstMarginStart = ((isFirstUnboxed) ? (7.0F) : (0.0F));
        }
        // A null live leaves the user, nickname and picture null and the count at 0. The nickname
        // is then set to null and the label is formatted with 0.
        if ((dirtyFlags & 0x14L) != 0) {

                if (live != null) {
                    // read live.user
                    liveUser = live.getUser();
                    // read live.participantCount
                    liveParticipantCount = live.getParticipantCount();
                }


                if (liveUser != null) {
                    // read live.user.nickname
                    liveUserNickname = liveUser.getNickname();
                    // read live.user.picture
                    liveUserPicture = liveUser.getPicture();
                }


                // The count is formatted through a string resource taken from mboundView3's
                // resources. This runs even when there is no user.
                participantCountText = mboundView3.getResources().getString(2131820814, liveParticipantCount);
                if (liveUserPicture != null) {
                    // read live.user.picture.getThumbnail(USER_PROFILE)
                    livePictureThumbnailUserProfile = liveUserPicture.getThumbnail(me.pelbemex.model.ThumbnailType.USER_PROFILE);
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Passes the USER_PROFILE thumbnail URL, which is null when the user has no picture,
            // with a corner radius of 14 and a fallback drawable loaded by resource id.
            me.pelbemex.common.BindingAdapters.bindImage(this.ivPicture, livePictureThumbnailUserProfile, 14.0F, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPicture.getContext(), 2131231095));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, participantCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, liveUserNickname);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The margins are applied to the root ConstraintLayout through BindingAdapters.
            me.pelbemex.common.BindingAdapters.setMarginStart(this.mboundView0, isFirstMarginStart);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            me.pelbemex.common.BindingAdapters.setMarginEnd(this.mboundView0, isLastMarginEnd);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full rebind. The handler reads mView and mLive at click time, so
            // later setter calls need no re-attachment.
            this.mboundView0.setOnClickListener(mCallback27);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // liveUser
        me.pelbemex.model.UserInfo liveUser = null;
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view.getItemClickListener()
        kotlin.jvm.functions.Function3<me.pelbemex.ui.home.recommendation.CurationSectionView,java.lang.Integer,java.lang.Integer,kotlin.Unit> viewGetItemClickListener = null;
        // view.getItemClickListener() != null
        boolean viewGetItemClickListenerJavaLangObjectNull = false;
        // live
        me.pelbemex.model.Live live = mLive;
        // live != null
        boolean liveJavaLangObjectNull = false;
        // liveUser != null
        boolean liveUserJavaLangObjectNull = false;
        // view
        me.pelbemex.ui.home.recommendation.CurationSectionView view = mView;



        // Each link must be non-null (the view, its click listener, live, and live.user), or the
        // click is ignored.
        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {



            viewGetItemClickListener = view.getItemClickListener();
            viewGetItemClickListenerJavaLangObjectNull = (viewGetItemClickListener) != (null);
            liveJavaLangObjectNull = (live) != (null);

            if (viewGetItemClickListenerJavaLangObjectNull && liveJavaLangObjectNull) {


                // read live.getUser()
                liveUser = live.getUser();


                // read live.user != null
                liveUserJavaLangObjectNull = (liveUser) != (null);

                if (liveUserJavaLangObjectNull) {



                    // Passes the section view, the host user's id and -1 as the three arguments of
                    // the Kotlin Function3.
                    viewGetItemClickListener.invoke(view, liveUser.getId(), -1);
                }
            }
        }
    }
}
