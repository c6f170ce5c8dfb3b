/*
 * Binds one Story and three display flags (curation type, last-in-list, ad) onto a story row whose
 * root is a ConstraintLayout. Each setter stores its value, sets its own dirty bit under the
 * object lock, notifies listeners and asks for a rebind. executeBindings later copies and clears
 * the bits in one locked step and writes only the views whose inputs changed. Bit 0x10, set by
 * invalidateAll, is part of every mask that guards a view write, so the first pass after
 * construction runs every update block. setVariable routes integer variable ids to the same
 * setters.
 */
package me.pelbemex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class ItemStoryRsBindingImpl extends ItemStoryRsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound value get fixed slots in the bindings array: flex
        // goes to 8 and iv_icon to 9, while the constructor reads slots 0 to 7 for the views it
        // binds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flex, 8);
        sViewsWithIds.put(R.id.iv_icon, 9);
    }
    // dirty flags: 0x1 item, 0x2 curationType, 0x4 isLast, 0x8 isStoryAd, 0x10 invalidate all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final TextView tvOriginal;
    @NonNull
    private final TextView tvTapNovel;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemStoryRsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the root's views into a 10-slot array, which the private
        // constructor then unpacks by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemStoryRsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the shared views in its own parameter order (slots 9, 1, 2,
        // 8, 5, 4, 3). The local field count of 0 means no observable fields are watched, which
        // matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // Each bound view's tag is cleared once the view has been located in the array.
        this.ivCover.setTag(null);
        this.ivStoryAdMark.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvOriginal = (TextView) bindings[6];
        this.tvOriginal.setTag(null);
        this.tvTapNovel = (TextView) bindings[7];
        this.tvTapNovel.setTag(null);
        this.tvAuthorName.setTag(null);
        this.tvSummary.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, so pending per-variable bits are
                // dropped; nothing is lost, because 0x10 is in every mask that executeBindings
                // checks.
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
        // These ids match the ones each setter passes to notifyPropertyChanged. Any other id
        // returns false and changes nothing, and a value of the wrong type makes the cast throw
        // ClassCastException.
        if (22 == variableId) {
            setItem((Story) variable);
        }
        else if (4 == variableId) {
            setCurationType((CurationType) variable);
        }
        else if (19 == variableId) {
            setIsLast((Boolean) variable);
        }
        else if (21 == variableId) {
            setIsStoryAd((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Story Item) {
        // Every setter follows the same order: store the field, set its own bit under the lock,
        // notify using the id that setVariable uses, then request a rebind.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setCurationType(@Nullable CurationType CurationType) {
        this.mCurationType = CurationType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setIsLast(@Nullable Boolean IsLast) {
        this.mIsLast = IsLast;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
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
        // The flags are copied and cleared inside one lock, so a setter that runs during this pass
        // sets a fresh bit and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Story item = mItem;
        CurationType curationType = mCurationType;
        Boolean isLast = mIsLast;
        Boolean isStoryAd = mIsStoryAd;
        String itemTitle;
        String itemCoverImageGetThumbnailRECOMMENDATION;
        String itemUserInfoNickname;
        String itemSummary;
        boolean isTapNovel;

        // 0x11 means the item changed or everything was invalidated. A null item gives null texts,
        // no cover URL and isTapNovel false. A null cover image or user gives null for that value
        // only.
        if ((dirtyFlags & 0x11L) != 0) {
            AttachmentMetadata itemCoverImage;
            UserInfo itemUserInfo;
            if (item != null) {
                itemCoverImage = item.getCoverImage();
                itemUserInfo = item.getUser();
                itemTitle = item.getTitle();
                isTapNovel = item.isTapNovel();
                itemSummary = item.getSummary();
            } else {
                itemCoverImage = null;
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
            // These defaults never reach the views, because the same 0x11 mask guards the writes
            // below.
            itemCoverImageGetThumbnailRECOMMENDATION = null;
            itemUserInfoNickname = null;
            itemSummary = null;
            itemTitle = null;
            isTapNovel = false;
        }
        // curationType == CurationType.STR
        boolean curationTypeSTR;
        // 0x13 means the curation type or item changed, or everything was invalidated. Bit 0x400
        // (STR) or bit 0x200 (not STR) is added only to the local copy. It steers the isOriginal
        // lookup below and never reaches mDirtyFlags.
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
        // isLast ? 0 : 8
        float isLastMarginBottom = 0f;
        // safeUnbox turns null into false. So isLast true gives a 0f bottom margin on the root,
        // and false or null gives 8f.
        if ((dirtyFlags & 0x14L) != 0) {
            boolean isLastUnboxed = ViewDataBinding.safeUnbox(isLast);
            if ((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= isLastUnboxed ? 0x100L : 0x80L;
            }
            if (!isLastUnboxed) {
                isLastMarginBottom = 8f;
            }
        }
        // A null isStoryAd unboxes to false, which hides the ad mark.
        boolean isStoryAdUnboxed = (dirtyFlags & 0x18L) != 0 ? ViewDataBinding.safeUnbox(isStoryAd) : false;
        // item.isOriginal is only read when curationType == CurationType.STR
        boolean itemIsOriginal;
        // Bit 0x400 exists only when the STR check above ran and matched, so isOriginal is never
        // read for other curation types or a null item.
        if ((dirtyFlags & 0x400L) != 0 && item != null) {
            itemIsOriginal = item.isOriginal();
        } else {
            itemIsOriginal = false;
        }
        // Any non-STR type forces false. Bit 0x40 then records an original item, so the tap-novel
        // check below runs only in that case.
        if ((dirtyFlags & 0x13L) != 0) {
            if (!curationTypeSTR) {
                itemIsOriginal = false;
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if (itemIsOriginal) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        } else {
            itemIsOriginal = false;
        }
        boolean showOriginal;
        // isTapNovel is read again here because, when only curationType changed, the 0x11 block
        // was skipped and isTapNovel still holds its default of false.
        if ((dirtyFlags & 0x40L) != 0) {
            if (item != null) {
                isTapNovel = item.isTapNovel();
            }
            showOriginal = !isTapNovel;
        } else {
            showOriginal = false;
        }
        // curationType == CurationType.STR && item.isOriginal && !item.isTapNovel
        long originalFlags = dirtyFlags & 0x13L;
        // Example: an STR curation with an original item that is not a tap novel makes the label
        // visible. Any other type, a non-original item or a tap novel hides it.
        if (originalFlags == 0 || !itemIsOriginal) {
            showOriginal = false;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            BindingAdapters.bindImage(this.ivCover, itemCoverImageGetThumbnailRECOMMENDATION, null, null, null);
            BindingAdapters.setVisibility(this.tvTapNovel, isTapNovel, null);
            TextViewBindingAdapter.setText(this.tvAuthorName, itemUserInfoNickname);
            TextViewBindingAdapter.setText(this.tvSummary, itemSummary);
            TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.setVisibility(this.ivStoryAdMark, isStoryAdUnboxed, null);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            BindingAdapters.setMarginBottom(this.rootLayout, isLastMarginBottom);
        }
        // This runs only when the item, the curation type or a full invalidation changed, because
        // only those feed showOriginal.
        if (originalFlags != 0) {
            BindingAdapters.setVisibility(this.tvOriginal, showOriginal, null);
        }
    }

}
