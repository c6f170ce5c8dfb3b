/*
 * Keeps one CP story card's views in step with five variables. Each setter stores its value, marks
 * a dirty bit and asks for a rebind; executeBindings later takes and clears those bits under the
 * lock and redraws only the views that depend on a marked variable. The card shows the story's
 * cover thumbnail, title, author nickname and tap-novel badge. It takes its start and end margins
 * from isFirst and isLast, and shows an image only for story ads. The original badge shows only
 * when the curation type is STR and the story is original and not a tap novel. Changes made inside
 * a Story object do not redraw the card; only a setter call does.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.pelbemex.BR;

/**
 * Binds one Story card of the CP section, as the WF card does. Dirty bits: 0x1 item, 0x2
 * curationType, 0x4 isLast, 0x8 isFirst, 0x10 isStoryAd, 0x20 full rebind. Bits 0x40 to 0x2000
 * are set only on the local copy inside executeBindings to record branch results.
 */
public class ItemStoryCpBindingImpl extends ItemStoryCpBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView6;

    public ItemStoryCpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the seven tagged views of the layout into an array, indices 0 to 6,
        // which the private constructor hands out to the card's fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemStoryCpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // The lookup tags are cleared once each view is held in a field.
        this.ivCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvOriginal.setTag(null);
        this.tvTapNovel.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks everything for the first bind; the views stay blank until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x20 is part of every group mask in executeBindings,
                // so this bit alone makes every view redraw.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false and changes nothing.
        if (BR.item == variableId) {
            // A value of the wrong type for the id fails at this cast with ClassCastException;
            // null passes through.
            setItem((me.pelbemex.model.Story) variable);
        }
        else if (BR.curationType == variableId) {
            setCurationType((me.pelbemex.model.CurationType) variable);
        }
        else if (BR.isLast == variableId) {
            setIsLast((java.lang.Boolean) variable);
        }
        else if (BR.isFirst == variableId) {
            setIsFirst((java.lang.Boolean) variable);
        }
        else if (BR.isStoryAd == variableId) {
            setIsStoryAd((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable me.pelbemex.model.Story Item) {
        // The field is written before the bit is set under the lock, so a bind that picks up the
        // bit also sees the new value. Several setters in a row share one rebind because their
        // bits are OR-ed together.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setCurationType(@Nullable me.pelbemex.model.CurationType CurationType) {
        this.mCurationType = CurationType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.curationType);
        super.requestRebind();
    }
    public void setIsLast(@Nullable java.lang.Boolean IsLast) {
        this.mIsLast = IsLast;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isLast);
        super.requestRebind();
    }
    public void setIsFirst(@Nullable java.lang.Boolean IsFirst) {
        this.mIsFirst = IsFirst;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isFirst);
        super.requestRebind();
    }
    public void setIsStoryAd(@Nullable java.lang.Boolean IsStoryAd) {
        this.mIsStoryAd = IsStoryAd;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isStoryAd);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so nothing changing inside the Story triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and zeroed under the lock; a setter racing with this pass sets its
            // bit again for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals so the whole pass works from one set of values.
        me.pelbemex.model.Story item = mItem;
        me.pelbemex.model.CurationType curationType = mCurationType;
        java.lang.Boolean isLast = mIsLast;
        java.lang.Boolean isFirst = mIsFirst;
        java.lang.Boolean isStoryAd = mIsStoryAd;

        boolean curationTypeSTR = false;
        boolean itemIsOriginal = false;
        boolean curationTypeSTRItemIsOriginalBooleanFalse = false;
        java.lang.String userNickname = null;
        me.pelbemex.model.UserInfo item8User = null;
        boolean isTapNovel = false;
        boolean isTapNovelNot = false;
        java.lang.String itemTitle = null;
        me.pelbemex.model.AttachmentMetadata itemCoverImage = null;
        java.lang.String itemCoverImageThumbnailRECOMMENDATION = null;
        boolean isStoryAdSafeUnboxIsStoryAd = false;
        boolean isLastSafeUnboxIsLast = false;
        float isFirstSafeUnboxIsFirst16Float0Float = 0;
        boolean isFirstSafeUnboxIsFirst = false;
        boolean originalVisible = false;
        float isLastSafeUnboxIsLast16Float8Float = 0;

        // Item or full rebind. A null item leaves cover, nickname and title null and tap novel
        // false, so those views are emptied rather than left showing the previous story.
        if ((dirtyFlags & 0x21L) != 0) {

                if (item != null) {
                    // read item.coverImage
                    itemCoverImage = item.getCoverImage();
                    // read item.user
                    item8User = item.getUser();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.isTapNovel
                    isTapNovel = item.isTapNovel();
                }


                // read item.coverImage.getThumbnail(ThumbnailType.RECOMMENDATION)
                itemCoverImageThumbnailRECOMMENDATION = (itemCoverImage) != (null) ? itemCoverImage.getThumbnail(me.pelbemex.model.ThumbnailType.RECOMMENDATION) : null;
                // read item.user.nickname
                userNickname = (item8User) != (null) ? item8User.getNickname() : null;
        }
        // Item, curation type or full rebind. Bit 0x2000 records STR and gates reading
        // item.isOriginal below; 0x1000 records any other type.
        if ((dirtyFlags & 0x23L) != 0) {

                // read (curationType) == (CurationType.STR)
                curationTypeSTR = (curationType) == (me.pelbemex.model.CurationType.STR);
            if((dirtyFlags & 0x23L) != 0) {
                if(curationTypeSTR) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // isLast or full rebind; a null isLast unboxes to false, giving an end margin of 8 instead
        // of 16.
        if ((dirtyFlags & 0x24L) != 0) {

                // read safeUnbox(isLast)
                isLastSafeUnboxIsLast = androidx.databinding.ViewDataBinding.safeUnbox(isLast);
            if((dirtyFlags & 0x24L) != 0) {
                if(isLastSafeUnboxIsLast) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read safeUnbox(isLast) ? 16f : 8f
                isLastSafeUnboxIsLast16Float8Float = ((isLastSafeUnboxIsLast) ? (16f) : (8f));
        }
        // The first card gets a start margin of 16, the others 0; a null isFirst counts as not
        // first.
        if ((dirtyFlags & 0x28L) != 0) {

                // read safeUnbox(isFirst)
                isFirstSafeUnboxIsFirst = androidx.databinding.ViewDataBinding.safeUnbox(isFirst);
            if((dirtyFlags & 0x28L) != 0) {
                if(isFirstSafeUnboxIsFirst) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read safeUnbox(isFirst) ? 16f : 0f
                isFirstSafeUnboxIsFirst16Float0Float = ((isFirstSafeUnboxIsFirst) ? (16f) : (0f));
        }
        // A null isStoryAd unboxes to false, which hides the ad image.
        if ((dirtyFlags & 0x30L) != 0) {

                // read safeUnbox(isStoryAd)
                isStoryAdSafeUnboxIsStoryAd = androidx.databinding.ViewDataBinding.safeUnbox(isStoryAd);
        }
        // Runs only when STR was found; otherwise itemIsOriginal stays false.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (item != null) {
                    // read item.isOriginal
                    itemIsOriginal = item.isOriginal();
                }
        }
        // Example: STR and an original story give true and bit 0x80; any other curation type gives
        // false and bit 0x40, and the badge stays hidden.
        if ((dirtyFlags & 0x23L) != 0) {

                // read (curationType) == (CurationType.STR) ? item.isOriginal : false
                curationTypeSTRItemIsOriginalBooleanFalse = ((curationTypeSTR) ? (itemIsOriginal) : (false));
            if((dirtyFlags & 0x23L) != 0) {
                if(curationTypeSTRItemIsOriginalBooleanFalse) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // isTapNovel is read again because a pass started by curationType alone (dirty 0x2) skips
        // the item block, which would leave it false and make a tap novel count as not one.
        if ((dirtyFlags & 0x80L) != 0) {

                if (item != null) {
                    // read item.isTapNovel
                    isTapNovel = item.isTapNovel();
                }
                // read !isTapNovel
                isTapNovelNot = !isTapNovel;
        }
        // Visible only for STR, original and not a tap novel; for example STR, original and a tap
        // novel gives false.
        if ((dirtyFlags & 0x23L) != 0) {

                // read ((curationType) == (CurationType.STR) ? item.isOriginal : false) ? !item.isTapNovel : false
                originalVisible = ((curationTypeSTRItemIsOriginalBooleanFalse) ? (isTapNovelNot) : (false));
        }

        if ((dirtyFlags & 0x21L) != 0) {

            // Views fed only from the item, redrawn on bit 0x1 or 0x20.
            me.pelbemex.common.BindingAdapters.bindImage(this.ivCover, itemCoverImageThumbnailRECOMMENDATION, 2f, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userNickname);
            me.pelbemex.common.BindingAdapters.setVisibility(this.tvTapNovel, isTapNovel, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Start and end margins are applied in separate steps, so a change to isFirst alone
            // leaves the end margin untouched.
            me.pelbemex.common.BindingAdapters.setMarginStart(this.mboundView0, isFirstSafeUnboxIsFirst16Float0Float);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            me.pelbemex.common.BindingAdapters.setMarginEnd(this.mboundView0, isLastSafeUnboxIsLast16Float8Float);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The image is shown only when isStoryAd is true.
            me.pelbemex.common.BindingAdapters.setVisibility(this.mboundView6, isStoryAdSafeUnboxIsStoryAd, null);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // The badge depends on both item and curation type, hence mask 0x23.
            me.pelbemex.common.BindingAdapters.setVisibility(this.tvOriginal, originalVisible, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
