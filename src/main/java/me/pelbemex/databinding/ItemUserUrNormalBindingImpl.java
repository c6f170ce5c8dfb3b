/*
 * Fills a two-slot user row: for user1 and user2 it shows or hides the slot container, loads the
 * profile thumbnail with a fallback drawable and sets the nickname, and it formats rank1 and rank2
 * into their texts. Setters store a value, set a dirty bit (0x1 user2, 0x2 rank1, 0x4 user1, 0x8
 * view, 0x10 rank2) and request a rebind; executeBindings consumes the bits and updates only the
 * affected views. Taps on either container go through generated click listeners into
 * _internalCallbackOnClick, which reads the current users and section view at click time and
 * passes the tapped user's id to the view's item click listener.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing the callback listener interface lets both container listeners route their clicks,
 * tagged 1 or 2, back into this binding.
 */
public class ItemUserUrNormalBindingImpl extends ItemUserUrNormalBinding implements me.pelbemex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback130;
    /**
     * Both listeners are created once in the constructor; mCallback130 goes on the first user's
     * container and mCallback131 on the second.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback131;

    public ItemUserUrNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine view slots are mapped: index 0 is the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemUserUrNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 4 belong to the first user (container, picture, rank, nickname) and slots 5
        // to 8 to the second in the same order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.clUser4Container.setTag(null);
        this.clUser5Container.setTag(null);
        this.ivPicture1.setTag(null);
        this.ivPicture2.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNickname1.setTag(null);
        this.tvNickname2.setTag(null);
        this.tvRank1.setTag(null);
        this.tvRank2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback130 = new me.pelbemex.generated.callback.OnClickListener(this, 1);
        // The integer given to each listener is the sourceId that _internalCallbackOnClick
        // switches on: 1 for the first user's container, 2 for the second.
        mCallback131 = new me.pelbemex.generated.callback.OnClickListener(this, 2);
        // Runs after the listeners exist so that the first binding pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Besides forcing every data expression, 0x20 alone gates attaching the click
                // listeners, so they are set only on a full invalidate such as the constructor's.
                mDirtyFlags = 0x20L;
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
        // Ids 41, 31, 40, 44 and 32 match those the setters pass to notifyPropertyChanged; an
        // unknown id returns false.
        if (41 == variableId) {
            setUser2((me.pelbemex.model.UserInfo) variable);
        }
        else if (31 == variableId) {
            setRank1((java.lang.Integer) variable);
        }
        else if (40 == variableId) {
            setUser1((me.pelbemex.model.UserInfo) variable);
        }
        else if (44 == variableId) {
            setView((me.pelbemex.ui.home.recommendation.CurationSectionView) variable);
        }
        else if (32 == variableId) {
            setRank2((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser2(@Nullable me.pelbemex.model.UserInfo User2) {
        this.mUser2 = User2;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public void setRank1(@Nullable java.lang.Integer Rank1) {
        this.mRank1 = Rank1;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setUser1(@Nullable me.pelbemex.model.UserInfo User1) {
        this.mUser1 = User1;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    /**
     * No mask in executeBindings tests bit 0x8, so a new view changes nothing on screen; it is
     * picked up when the next click arrives.
     */
    public void setView(@Nullable me.pelbemex.ui.home.recommendation.CurationSectionView View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setRank2(@Nullable java.lang.Integer Rank2) {
        this.mRank2 = Rank2;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the bits under the lock lets setters called during this pass schedule
        // another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.pelbemex.model.UserInfo user2 = mUser2;
        java.lang.Integer rank1 = mRank1;
        me.pelbemex.model.UserInfo user1 = mUser1;
        java.lang.Integer rank2 = mRank2;

        int rank1UnboxInt = 0;
        boolean userNotEqualNull0 = false;
        java.lang.String user2PictureThumbnailUSERPROFILE = null;
        boolean user2NotEqualNull = false;
        java.lang.String user2Nickname = null;
        me.pelbemex.model.AttachmentMetadata user2Picture = null;
        java.lang.String user1PictureThumbnailUSERPROFILE = null;
        int rank2UnboxInt = 0;
        me.pelbemex.model.AttachmentMetadata user1Picture = null;
        java.lang.String user1Nickname = null;

        // When user2 is null its picture and nickname stay null, so the second slot is hidden and
        // its text cleared.
        if ((dirtyFlags & 0x21L) != 0) {

                // read user2 != null
                user2NotEqualNull = (user2) != (null);
            if ((dirtyFlags & 0x21L) != 0) {
                    if(user2NotEqualNull) {
                            // read user2 != null ? user2.picture : null
                            user2Picture = (user2NotEqualNull) ? (user2.getPicture()) : (null);
                            // read user2 != null ? user2.nickname : null
                            user2Nickname = (user2NotEqualNull) ? (user2.getNickname()) : (null);
                    }

            }
        }
        // safeUnbox turns a null rank1 into 0, so a missing rank is formatted as 0.
        if ((dirtyFlags & 0x22L) != 0) {

                // read safeUnbox(rank1)
                rank1UnboxInt = androidx.databinding.ViewDataBinding.safeUnbox(rank1);
        }
        if ((dirtyFlags & 0x24L) != 0) {

                // read user1 != null
                userNotEqualNull0 = (user1) != (null);
            if ((dirtyFlags & 0x24L) != 0) {
                    if(userNotEqualNull0) {
                            // read user1 != null ? user1.nickname : null
                            user1Nickname = (userNotEqualNull0) ? (user1.getNickname()) : (null);
                            // read user1 != null ? user1.picture : null
                            user1Picture = (userNotEqualNull0) ? (user1.getPicture()) : (null);
                    }

            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

                // read safeUnbox(rank2)
                rank2UnboxInt = androidx.databinding.ViewDataBinding.safeUnbox(rank2);
        }
        if ((dirtyFlags & 0x21L) != 0) {

                // read user2.picture.getThumbnail(ThumbnailType.USER_PROFILE)
                user2PictureThumbnailUSERPROFILE = (user2Picture) != (null) ? user2Picture.getThumbnail(me.pelbemex.model.ThumbnailType.USER_PROFILE) : null;
        }
        if ((dirtyFlags & 0x24L) != 0) {

                // read user1.picture.getThumbnail(ThumbnailType.USER_PROFILE)
                user1PictureThumbnailUSERPROFILE = (user1Picture) != (null) ? user1Picture.getThumbnail(me.pelbemex.model.ThumbnailType.USER_PROFILE) : null;
        }


        // The listeners never change and read their data at click time, so attaching them once per
        // full invalidate is enough.
        if ((dirtyFlags & 0x20L) != 0) {

            this.clUser4Container.setOnClickListener(mCallback130);
            this.clUser5Container.setOnClickListener(mCallback131);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // A null user1 hides the first container while the image and nickname are still bound
            // with null values.
            me.pelbemex.common.BindingAdapters.setVisibility(this.clUser4Container, userNotEqualNull0, null);
            // The fallback drawable is resolved through AppCompatResources with ivPicture1's
            // context; a null thumbnail URL is passed through unchanged.
            me.pelbemex.common.BindingAdapters.bindImage(this.ivPicture1, user1PictureThumbnailUSERPROFILE, 14f, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivPicture1.getContext(), 2131231095));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname1, user1Nickname);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            me.pelbemex.common.BindingAdapters.setVisibility(this.clUser5Container, user2NotEqualNull, null);
            me.pelbemex.common.BindingAdapters.bindImage(this.ivPicture2, user2PictureThumbnailUSERPROFILE, 14f, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivPicture2.getContext(), 2131231095));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname2, user2Nickname);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // simplifyNumber receives the unboxed rank, which is 0 when rank1 is null.
            me.pelbemex.common.BindingAdapters.simplifyNumber(this.tvRank1, rank1UnboxInt);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            me.pelbemex.common.BindingAdapters.simplifyNumber(this.tvRank2, rank2UnboxInt);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // view.itemClickListener != null
        boolean viewItemClickListenerJavaLangObjectNull = false;
        // user2
        me.pelbemex.model.UserInfo user2 = mUser2;
        // view
        me.pelbemex.ui.home.recommendation.CurationSectionView view = mView;
        // user1
        me.pelbemex.model.UserInfo user1 = mUser1;

        // For the first container the listener is invoked with the view, user1's id and -1;
        // nothing happens if the view, its listener or user1 is null.
        if(sourceId == 1) {
            if (view != null) {
                kotlin.jvm.functions.Function3<me.pelbemex.ui.home.recommendation.CurationSectionView, java.lang.Integer, java.lang.Integer, kotlin.Unit> viewItemClickListener1 = view.getItemClickListener();
                // view.itemClickListener != null
                viewItemClickListenerJavaLangObjectNull = (viewItemClickListener1) != (null);
                if(viewItemClickListenerJavaLangObjectNull) {
                    if (user1 != null) {
                        // view.itemClickListener.invoke(view, user1.id, -1)
                        viewItemClickListener1.invoke(view, user1.getId(), -1);
                    }
                }
            }
        }
        else if(sourceId == 2) {
            // Same path for the second container, using user2's id.
            if (view != null) {
                kotlin.jvm.functions.Function3<me.pelbemex.ui.home.recommendation.CurationSectionView, java.lang.Integer, java.lang.Integer, kotlin.Unit> viewItemClickListener1 = view.getItemClickListener();
                // view.itemClickListener != null
                viewItemClickListenerJavaLangObjectNull = (viewItemClickListener1) != (null);
                if(viewItemClickListenerJavaLangObjectNull) {
                    if (user2 != null) {
                        // view.itemClickListener.invoke(view, user2.id, -1)
                        viewItemClickListener1.invoke(view, user2.getId(), -1);
                    }
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
