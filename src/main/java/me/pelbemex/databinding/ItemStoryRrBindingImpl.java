/*
 * Binds a ranked story card: the cover thumbnail and title come from the story, the ad mark and
 * the rank view's visibility come from the ad flag, and the rank text comes from the rank. Each
 * input owns one dirty bit (item 0x1, ad 0x4, rank 0x8), and invalidateAll sets 0x10.
 * executeBindings tests the masks 0x11, 0x14 and 0x18 and rewrites only the views whose inputs
 * changed, while a full invalidate matches all three masks. The setters store the value, mark a
 * bit, notify observers and request a rebind, but the curation type setter only stores its value.
 */
package me.pelbemex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.pelbemex.common.SquareImageView;
import me.pelbemex.model.CurationType;
import me.pelbemex.model.Story;

public class ItemStoryRrBindingImpl extends ItemStoryRrBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id, so all five slots of the bindings array come from the layout's
     * bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemStoryRrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 1 is the cover, slot 2 the rank text and slot 4 the title, while slot 0 is the root
     * layout and slot 3 the ad mark image.
     */
    private ItemStoryRrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SquareImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        this.ivCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvRank.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // invalidateAll runs after every view field is set, so the first bind sees all of them.
        invalidateAll();
    }

    /**
     * Assigns 0x10, which every test mask in executeBindings includes, so the next bind refreshes
     * all views.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 22, 4, 21 and 30 route to the item, curation type, ad flag and rank setters through
     * unchecked casts. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            setItem((Story) variable);
        } else if (4 == variableId) {
            setCurationType((CurationType) variable);
        } else if (21 == variableId) {
            setIsStoryAd((Boolean) variable);
        } else if (30 == variableId) {
            setRank((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable Story Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setIsStoryAd(@Nullable Boolean isStoryAd) {
        this.mIsStoryAd = isStoryAd;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setRank(@Nullable Integer rank) {
        this.mRank = rank;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * Only stores the value: no dirty bit is set and no rebind is requested.
     */
    @Override
    public void setCurationType(@Nullable CurationType curationType) {
        this.mCurationType = curationType;
    }

    @Override
    protected void executeBindings() {
        // The pending mask is taken and cleared together under the lock, so changes made during
        // binding are kept for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isStoryAdUnboxed = false;
        java.lang.String rankJavaLangString = null;
        me.pelbemex.model.Story item = mItem;
        java.lang.Boolean isStoryAd = mIsStoryAd;
        java.lang.Integer rank = mRank;
        java.lang.String itemTitle = null;
        java.lang.String itemCoverImageThumbnailRecommendation = null;
        me.pelbemex.model.AttachmentMetadata itemCoverImage = null;
        boolean notIsStoryAd = false;

        if ((dirtyFlags & 0x11L) != 0) {


                if (item != null) {
                    // read item.coverImage
                    itemCoverImage = item.getCoverImage();
                    // read item.title
                    itemTitle = item.getTitle();
                }
                if (itemCoverImage != null) {
                    // read item.coverImage.getThumbnail(ThumbnailType.RECOMMENDATION)
                    itemCoverImageThumbnailRecommendation = itemCoverImage.getThumbnail(me.pelbemex.model.ThumbnailType.RECOMMENDATION);
                }
        }
        // safeUnbox turns a null ad flag into false, so a null flag binds as not an ad. The rank
        // view gets the negation, so exactly one of the two views receives true.
        if ((dirtyFlags & 0x14L) != 0) {


                // read isStoryAd
                isStoryAdUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isStoryAd);


                // read !(isStoryAd)
                notIsStoryAd = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!isStoryAdUnboxed));
        }
        // String concatenation turns rank 3 into "3" and a null rank into the text "null".
        if ((dirtyFlags & 0x18L) != 0) {



                    // read "" + rank
                    rankJavaLangString = "" + rank;
        }


        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {

            me.pelbemex.common.BindingAdapters.bindImage(this.ivCover, itemCoverImageThumbnailRecommendation, 2f, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            me.pelbemex.common.BindingAdapters.setVisibility(this.mboundView3, isStoryAdUnboxed, null);
            me.pelbemex.common.BindingAdapters.setVisibility(this.tvRank, notIsStoryAd, null);
        }
        // The rank text is rewritten only when bit 0x8 or 0x10 is set, independently of the
        // visibility pass above.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRank, rankJavaLangString);
        }
    }

    /**
     * No observable fields are tracked, so this never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
