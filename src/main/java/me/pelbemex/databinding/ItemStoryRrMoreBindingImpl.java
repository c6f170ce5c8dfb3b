/*
 * Binds a Story's cover thumbnail, at the RECOMMENDATION size, into a square cover image. setItem
 * marks bit 0x1 and invalidateAll sets bit 0x2. executeBindings snapshots and clears the mask, and
 * when either bit is set it reads the cover and hands the thumbnail URL to bindImage. A null story
 * or cover binds a null URL.
 */
package me.pelbemex.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.pelbemex.R;
import me.pelbemex.common.SquareImageView;
import me.pelbemex.model.Story;

public class ItemStoryRrMoreBindingImpl extends ItemStoryRrMoreBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The SWF mark is found by id into slot 2 of the three-slot bindings array. It is handed to
     * the parent and is not bound to data here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_swf_mark, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemStoryRrMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root layout and slot 1 the cover. The tags on both are cleared before the
     * first bind is requested.
     */
    private ItemStoryRrMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SquareImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.ivCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x2, which the 0x3 mask in executeBindings matches, so the cover is rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
     * Only id 22 is handled and is routed to setItem, while any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setItem((Story) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Story Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the mask under the lock keeps the bit of a concurrent setItem for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.pelbemex.model.Story item = mItem;
        java.lang.String itemCoverImageThumbnailRecommendation = null;
        me.pelbemex.model.AttachmentMetadata itemCoverImage = null;

        if ((dirtyFlags & 0x3L) != 0) {


                if (item != null) {
                    // read item.coverImage
                    itemCoverImage = item.getCoverImage();
                }
                if (itemCoverImage != null) {
                    // read item.coverImage.getThumbnail(ThumbnailType.RECOMMENDATION)
                    itemCoverImageThumbnailRecommendation = itemCoverImage.getThumbnail(me.pelbemex.model.ThumbnailType.RECOMMENDATION);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            me.pelbemex.common.BindingAdapters.bindImage(this.ivCover, itemCoverImageThumbnailRecommendation, 2f, null, null);
        }
    }

    /**
     * No observable fields are registered, so this never reports a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
