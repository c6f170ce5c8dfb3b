/*
 * Binds one Community item, three click listeners and a show-more flag onto a list row of text,
 * image and container views. Each setter stores its value, sets its own bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the same lock and
 * updates only the view groups whose mask matches. All item-derived values (author, picture, pin,
 * counts, like icon) are recomputed together whenever the item bit or the invalidate-all bit 0x20
 * is set, while each listener and the show-more flag have their own masks. No observable fields
 * are tracked, so changes inside an item reach the views only after setItem or invalidateAll.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.pelbemex.R;

public class VhMyCommunityListBindingImpl extends VhMyCommunityListBinding  {

    /**
     * There are no included layouts, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Tells mapBindings where to put two views found by id rather than by binding tag:
     * threeHorizontalDots goes to index 15 and bottom to 16, which is why the array has 17 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.threeHorizontalDots, 15);
        sViewsWithIds.put(R.id.bottom, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    private final android.widget.TextView tvUpdated;
    @NonNull
    private final android.widget.ImageView ivDot;

    /**
     * Builds the 17-slot view array by walking root, then hands it to the private constructor.
     */
    public VhMyCommunityListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private VhMyCommunityListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives fourteen views by array index with a local field count of
        // 0. The index order must match the parameter order of VhMyCommunityListBinding's
        // constructor, and slots 15 and 16 come from sViewsWithIds.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // Each bound view's tag is reset to null once mapBindings has located it.
        this.clContentContainer.setTag(null);
        this.ivComment.setTag(null);
        this.ivLike.setTag(null);
        this.ivPicture.setTag(null);
        this.ivProfile.setTag(null);
        this.llPinContainer.setTag(null);
        // The root row, the updated label and the dot icon are kept in this class's own fields,
        // taken from slots 0, 5 and 6.
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvUpdated = (android.widget.TextView) bindings[5];
        this.tvUpdated.setTag(null);
        this.ivDot = (android.widget.ImageView) bindings[6];
        this.ivDot.setTag(null);
        this.tvCommentCount.setTag(null);
        this.tvCreated.setTag(null);
        this.tvLike.setTag(null);
        this.tvLikeCount.setTag(null);
        this.tvNickname.setTag(null);
        this.tvShowMore.setTag(null);
        // The root is tagged with this binding. invalidateAll then replaces the all-ones initial
        // flags with 0x20, so the first executeBindings runs every branch.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x20 and discards other pending bits. Every mask tested in executeBindings (0x21,
     * 0x22, 0x24, 0x28, 0x30) contains 0x20, so all views are rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Stays true while any dirty bit is set, that is, between a setter or invalidateAll and the
     * next executeBindings.
     */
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
     * Routes a variable id to its setter: 22 item, 23 like listener, 9 dot listener, 3 click
     * listener, 36 show-more. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setItem((me.pelbemex.model.Community) variable);
        }
        else if (23 == variableId) {
            setLikeClickListener((android.view.View.OnClickListener) variable);
        }
        else if (9 == variableId) {
            setDotClickListener((android.view.View.OnClickListener) variable);
        }
        else if (3 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (36 == variableId) {
            setShowMore((java.lang.Boolean) variable);
        }
        else {
            // An unknown id returns false and leaves the dirty flags untouched.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter owns one bit (item 0x1, like 0x2, dot 0x4, click 0x8, show-more 0x10). It ORs
     * that bit in under the lock executeBindings uses to clear flags, notifies its id and
     * schedules a rebind; null is accepted.
     */
    public void setItem(@Nullable me.pelbemex.model.Community Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setLikeClickListener(@Nullable android.view.View.OnClickListener LikeClickListener) {
        this.mLikeClickListener = LikeClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setDotClickListener(@Nullable android.view.View.OnClickListener DotClickListener) {
        this.mDotClickListener = DotClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setShowMore(@Nullable java.lang.Boolean ShowMore) {
        this.mShowMore = ShowMore;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    /**
     * Applies pending changes to the views; each block runs only when its mask shares a bit with
     * the snapshot taken below.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed together under the lock, so a setter called during this pass
        // marks bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.pelbemex.model.Community item = mItem;
        android.view.View.OnClickListener likeClickListener = mLikeClickListener;
        android.view.View.OnClickListener dotClickListener = mDotClickListener;
        me.pelbemex.model.AttachmentMetadata communityItemPicture = null;
        java.lang.String pictureThumbnailCommunityPreviewImage = null;
        me.pelbemex.model.UserInfo communityItemUser = null;
        java.lang.String communityItemPictureKey = null;
        java.lang.String userPictureThumbnailUserProfile = null;
        java.lang.String communityItemNickname = null;
        boolean communityItemLikeCountInt0 = false;
        boolean communityItemUpdated = false;
        int communityItemCommentCount = 0;
        int communityItemLikeCount = 0;
        boolean communityItemPictureKeyJavaLangObjectNull = false;
        boolean communityItemLikeCountInt0NotCommunityItemLikeCountInt0 = false;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.Boolean showMore = mShowMore;
        boolean communityItemIsFixed = false;
        java.lang.String communityItemFormatCreated = null;
        me.pelbemex.model.AttachmentMetadata userPicture = null;
        boolean communityItemIsLiked = false;
        android.graphics.drawable.Drawable ivLikeAndroidViewViewGetContextIvLikeAndroidViewViewGetContextDrawableDrawableIc_bright_heart_24DrawableIc_eum_recommend_24 = null;

        // When the item bit or invalidate-all is set, every item-derived value is read, and the
        // defaults above stay when the item or its nested objects are null.
        if ((dirtyFlags & 0x21L) != 0) {



                // With a null item the row gets no nickname, a like count of 0, not liked, not
                // pinned, not updated and no picture key.
                if (item != null) {
                    // read item.user
                    communityItemUser = item.getUser();
                    // read item.picture
                    communityItemPicture = item.getPicture();
                    // read item.updated
                    communityItemUpdated = item.isUpdated();
                    // read item.isFixed()
                    communityItemIsFixed = item.isFixed();
                    // read item.commentCount
                    communityItemCommentCount = item.getCommentCount();
                    // read item.formatCreated
                    communityItemFormatCreated = item.getFormatCreated();
                    // read item.likeCount
                    communityItemLikeCount = item.getLikeCount();
                    // read item.isLiked()
                    communityItemIsLiked = item.isLiked();
                }
            // Records the chosen like-icon branch in the local flag copy: 0x80 when liked, 0x40
            // otherwise.
            if((dirtyFlags & 0x21L) != 0) {
                if(communityItemIsLiked) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // A null user leaves nickname and profile picture null, so the profile image gets
                // only the ic_default_profile argument below.
                if (communityItemUser != null) {
                    // read item.user.nickname
                    communityItemNickname = communityItemUser.getNickname();
                    // read item.user.picture
                    userPicture = communityItemUser.getPicture();
                }
                // The picture key decides the picture's visibility, and the thumbnail string is
                // the preview image source.
                if (communityItemPicture != null) {
                    // read item.picture.key
                    communityItemPictureKey = communityItemPicture.getKey();
                    // read item.picture.thumbnail(ThumbnailType.COMMUNITY_PREVIEW_IMAGE)
                    pictureThumbnailCommunityPreviewImage = communityItemPicture.getThumbnail(me.pelbemex.model.ThumbnailType.COMMUNITY_PREVIEW_IMAGE);
                }


                // read item.likeCount == 0
                communityItemLikeCountInt0 = (communityItemLikeCount) == (0);
                // read item.likeCount > 0
                communityItemLikeCountInt0NotCommunityItemLikeCountInt0 = (communityItemLikeCount) > (0);


                // read item.isLiked() ? @drawable/ic_bright_heart_24 : @drawable/ic_eum_recommend_24
                ivLikeAndroidViewViewGetContextIvLikeAndroidViewViewGetContextDrawableDrawableIc_bright_heart_24DrawableIc_eum_recommend_24 = ((communityItemIsLiked) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivLike.getContext(), R.drawable.ic_bright_heart_24)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivLike.getContext(), R.drawable.ic_eum_recommend_24)));


                // read item.picture.key != null
                communityItemPictureKeyJavaLangObjectNull = (communityItemPictureKey) != (null);


                // The profile thumbnail is requested only when the user has a picture.
                if (userPicture != null) {
                    // read item.user.picture.thumbnail(ThumbnailType.USER_PROFILE)
                    userPictureThumbnailUserProfile = userPicture.getThumbnail(me.pelbemex.model.ThumbnailType.USER_PROFILE);
                }
        }
        // safeUnbox maps a null mShowMore to false before it reaches the visibility call.
        if ((dirtyFlags & 0x30L) != 0) {
            // read safeUnbox(mShowMore)
            showMore = ViewDataBinding.safeUnbox(mShowMore);
        }

        // The content container, comment icon and comment count share the row click listener.
        if ((dirtyFlags & 0x28L) != 0) {

            this.clContentContainer.setOnClickListener(clickListener);
            this.ivComment.setOnClickListener(clickListener);
            this.tvCommentCount.setOnClickListener(clickListener);
        }
        // All three like controls share one listener, so the icon, label and count react to taps
        // in the same way.
        if ((dirtyFlags & 0x22L) != 0) {

            this.ivLike.setOnClickListener(likeClickListener);
            this.tvLike.setOnClickListener(likeClickListener);
            this.tvLikeCount.setOnClickListener(likeClickListener);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Liked items get ic_bright_heart_24, and all others get ic_eum_recommend_24.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivLike, ivLikeAndroidViewViewGetContextIvLikeAndroidViewViewGetContextDrawableDrawableIc_bright_heart_24DrawableIc_eum_recommend_24);
            // Visibility follows the key, not the thumbnail, so an item with a key but no preview
            // thumbnail still passes true to setVisibility.
            me.pelbemex.common.BindingAdapters.bindImage(this.ivPicture, pictureThumbnailCommunityPreviewImage, 16f, null, null);
            me.pelbemex.common.BindingAdapters.setVisibility(this.ivPicture, communityItemPictureKeyJavaLangObjectNull, null);
            // ic_default_profile is passed as the last argument for the profile image.
            me.pelbemex.common.BindingAdapters.bindImage(this.ivProfile, userPictureThumbnailUserProfile, 16f, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivProfile.getContext(), R.drawable.ic_default_profile));
            // The pin container and the updated label each follow their own item boolean.
            me.pelbemex.common.BindingAdapters.setVisibility(this.llPinContainer, communityItemIsFixed, null);
            me.pelbemex.common.BindingAdapters.setVisibility(this.tvUpdated, communityItemUpdated, null);
            me.pelbemex.common.BindingAdapters.simplifyNumber(this.tvCommentCount, communityItemCommentCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreated, communityItemFormatCreated);
            // tvLike and tvLikeCount get complementary booleans. A likeCount of 0 gives tvLike
            // true and tvLikeCount false. A likeCount of 3 gives tvLike false and tvLikeCount
            // true, with 3 passed to simplifyNumber. A negative count gives both false.
            me.pelbemex.common.BindingAdapters.setVisibility(this.tvLike, communityItemLikeCountInt0, null);
            me.pelbemex.common.BindingAdapters.simplifyNumber(this.tvLikeCount, communityItemLikeCount);
            me.pelbemex.common.BindingAdapters.setVisibility(this.tvLikeCount, communityItemLikeCountInt0NotCommunityItemLikeCountInt0, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, communityItemNickname);
        }
        // Only the dot icon uses the dot listener.
        if ((dirtyFlags & 0x24L) != 0) {

            this.ivDot.setOnClickListener(dotClickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Unlike the other visibility calls in this file, this one passes "invisible" as its
            // third argument.
            me.pelbemex.common.BindingAdapters.setVisibility(this.tvShowMore, showMore, "invisible");
        }
    }

    /**
     * No observable fields are registered, so field changes never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
