/*
 * Binds one Story, its curation type, a rank and an ad flag onto a ranked story row whose root is
 * a ConstraintLayout. Setters store a value, set one dirty bit under the object lock, notify and
 * request a rebind. executeBindings copies and clears the bits in one locked step, derives display
 * values and writes only the views whose inputs changed. Bit 0x10 from invalidateAll is in every
 * guarding mask, so the first pass writes every bound view. The ad flag switches between showing a
 * rank and an ad mark and shifts the title's start margin.
 */
package me.pelbemex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import me.pelbemex.R;
import me.pelbemex.common.BindingAdapters;
import me.pelbemex.model.AttachmentMetadata;
import me.pelbemex.model.CurationType;
import me.pelbemex.model.Story;
import me.pelbemex.model.ThumbnailType;
import me.pelbemex.model.UserInfo;

public class ItemStorySrBindingImpl extends ItemStorySrBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only iv_icon has a fixed slot (10) in the 11-slot array; the constructor reads slots 0
        // to 9 for the views it binds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 10);
    }
    // dirty flags: 0x1 item, 0x2 curationType, 0x4 rank, 0x8 isStoryAd, 0x10 invalidate all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final TextView tvOriginal;
    @NonNull
    private final TextView tvTapNovel;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemStorySrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemStorySrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the base constructor in its parameter order (slots 10, 1, 6, 9, 4, 7, 8, 5).
        // A local field count of 0 matches onFieldChange never tracking observable fields.
        super(bindingComponent, root, 0
            , (ImageView) bindings[10]
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            );
        this.ivCover.setTag(null);
        this.ivStoryAdMark.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvOriginal = (TextView) bindings[2];
        this.tvOriginal.setTag(null);
        this.tvTapNovel = (TextView) bindings[3];
        this.tvTapNovel.setTag(null);
        this.tvAuthorName.setTag(null);
        this.tvRank.setTag(null);
        this.tvSummary.setTag(null);
        this.tvTapCount.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets 0x10 so the first executeBindings writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits, which is harmless because 0x10 is part of
                // every mask that is checked later.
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
        // Ids 22, 4, 30 and 21 match each setter's notifyPropertyChanged id. Other ids return
        // false, and a value of the wrong type throws ClassCastException at the cast.
        if (22 == variableId) {
            setItem((Story) variable);
        }
        else if (4 == variableId) {
            setCurationType((CurationType) variable);
        }
        else if (30 == variableId) {
            setRank((Integer) variable);
        }
        else if (21 == variableId) {
            setIsStoryAd((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item before setting bit 0x1 under the lock, then notifies and requests a rebind;
     * the other three setters follow the same order.
     */
    public void setItem(@Nullable Story Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setCurationType(@Nullable CurationType CurationType) {
        this.mCurationType = CurationType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setRank(@Nullable Integer Rank) {
        this.mRank = Rank;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setIsStoryAd(@Nullable Boolean IsStoryAd) {
        this.mIsStoryAd = IsStoryAd;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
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
            // Copying and clearing inside one lock means a setter that runs during this pass sets
            // a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Story item = mItem;
        CurationType curationType = mCurationType;
        Integer rank = mRank;
        Boolean isStoryAd = mIsStoryAd;
        int itemTapCount;
        String itemCoverImageGetThumbnailRECOMMENDATION;
        String itemUserInfoNickname;
        String itemTitle;
        String itemSummary;
        boolean isTapNovel;

        // A null item gives tap count 0, isTapNovel false and null texts. A null cover image or
        // user gives null only for the thumbnail or the nickname.
        if ((dirtyFlags & 0x11L) != 0) {
            AttachmentMetadata itemCoverImage;
            UserInfo itemUserInfo;
            if (item != null) {
                itemCoverImage = item.getCoverImage();
                itemTapCount = item.getTapCount();
                itemUserInfo = item.getUser();
                itemTitle = item.getTitle();
                isTapNovel = item.isTapNovel();
                itemSummary = item.getSummary();
            } else {
                itemCoverImage = null;
                itemTapCount = 0;
                itemUserInfo = null;
                itemTitle = null;
                isTapNovel = false;
                itemSummary = null;
            }
            itemCoverImageGetThumbnailRECOMMENDATION = itemCoverImage != null ? itemCoverImage.getThumbnail(ThumbnailType.RECOMMENDATION) : null;
            if (itemUserInfo != null) {
                itemUserInfoNickname = itemUserInfo.getNickname();
            } else {
                itemUserInfoNickname = null;
            }
        } else {
            itemCoverImageGetThumbnailRECOMMENDATION = null;
            itemUserInfoNickname = null;
            itemTapCount = 0;
            itemTitle = null;
            isTapNovel = false;
            itemSummary = null;
        }
        // curationType == CurationType.STR
        boolean curationTypeSTR;
        // The STR result is kept in local bit 0x400 (or 0x200 when not STR) so that isOriginal is
        // read only for STR curation.
        if ((dirtyFlags & 0x13L) != 0) {
            curationTypeSTR = curationType == CurationType.STR;
            if ((dirtyFlags & 0x13L) != 0) {
                if (curationTypeSTR) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        } else {
            curationTypeSTR = false;
        }
        // Built by string concatenation: rank 3 gives "3", and a null rank gives "null". It stays
        // null when neither rank nor a full invalidation is dirty, and then tvRank's text is not
        // written.
        String rankText = (dirtyFlags & 0x14L) != 0 ? "" + rank : null;
        boolean isStoryAdUnboxed;
        float titleMarginStart;
        boolean showRank;
        // Example: an ad gives a 4f title start margin and a hidden rank. Not an ad, or null,
        // gives 15f with the rank shown. showRank is always the negation of isStoryAdUnboxed.
        if ((dirtyFlags & 0x18L) != 0) {
            isStoryAdUnboxed = ViewDataBinding.safeUnbox(isStoryAd);
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= isStoryAdUnboxed ? 0x40L : 0x20L;
            }
            titleMarginStart = isStoryAdUnboxed ? 4f : 15f;
            showRank = ViewDataBinding.safeUnbox(Boolean.valueOf(!isStoryAdUnboxed));
        } else {
            isStoryAdUnboxed = false;
            titleMarginStart = 0f;
            showRank = false;
        }
        // item.isOriginal is only read when curationType == CurationType.STR
        boolean itemIsOriginal;
        // This needs bit 0x400, so a non-STR type or a null item leaves itemIsOriginal false.
        if ((dirtyFlags & 0x400L) != 0 && item != null) {
            itemIsOriginal = item.isOriginal();
        } else {
            itemIsOriginal = false;
        }
        // Bit 0x100 records an original item under STR curation, and it is the only case in which
        // the tap-novel check below runs.
        if ((dirtyFlags & 0x13L) != 0) {
            if (!curationTypeSTR) {
                itemIsOriginal = false;
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if (itemIsOriginal) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        } else {
            itemIsOriginal = false;
        }
        boolean isNotTapNovel;
        // isTapNovel is read again because, when only curationType changed, the 0x11 block was
        // skipped and isTapNovel is still false.
        if ((dirtyFlags & 0x100L) != 0) {
            if (item != null) {
                isTapNovel = item.isTapNovel();
            }
            isNotTapNovel = !isTapNovel;
        } else {
            isNotTapNovel = false;
        }
        // curationType == CurationType.STR && item.isOriginal && !item.isTapNovel
        long originalFlags = dirtyFlags & 0x13L;
        // Example: STR with an original, non-tap-novel item gives true. A tap novel, a
        // non-original item or another curation type gives false.
        boolean showOriginal = originalFlags != 0 ? itemIsOriginal ? isNotTapNovel : false : false;
        if ((dirtyFlags & 0x11L) != 0) {
            // All item-derived views refresh together under 0x11. A null item passes a tap count
            // of 0 to simplifyNumber and hides the tap-novel label.
            BindingAdapters.bindImage(this.ivCover, itemCoverImageGetThumbnailRECOMMENDATION, 2f, null, null);
            BindingAdapters.setVisibility(this.tvTapNovel, isTapNovel, null);
            TextViewBindingAdapter.setText(this.tvAuthorName, itemUserInfoNickname);
            TextViewBindingAdapter.setText(this.tvSummary, itemSummary);
            BindingAdapters.simplifyNumber(this.tvTapCount, itemTapCount);
            TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
        // The ad mark, the rank's visibility and the title's start margin depend only on isStoryAd
        // or a full invalidation.
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.setVisibility(this.ivStoryAdMark, isStoryAdUnboxed, null);
            BindingAdapters.setVisibility(this.tvRank, showRank, null);
            BindingAdapters.setMarginStart(this.tvTitle, titleMarginStart);
        }
        if (originalFlags != 0) {
            BindingAdapters.setVisibility(this.tvOriginal, showOriginal, null);
        }
        // The rank text is written separately from its visibility, so a hidden rank still keeps
        // its latest text.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.tvRank, rankText);
        }
    }

}
