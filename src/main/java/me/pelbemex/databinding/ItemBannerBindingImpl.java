/*
 * Binds a Banner item to its ImageView. It picks a thumbnail of the banner image for the current
 * ThumbnailType and passes it, with a corner radius, to BindingAdapters.bindImage. Each of the
 * three setters stores its value, sets one dirty bit and requests a rebind. executeBindings then
 * recomputes the thumbnail whenever any bit is set. No LiveData or observable fields are watched,
 * so onFieldChange never requests work.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemBannerBindingImpl extends ItemBannerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-mapped views, mapBindings finds both views by their
        // tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts as all-ones; the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the LinearLayout root and slot 1 is the banner ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange simply returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.ivBanner.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 still matches the 0xf mask, which forces a complete first pass.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 38, 22 and 29 match the notifyPropertyChanged calls in the setters. Unknown ids
        // return false.
        if (38 == variableId) {
            setThumbnailType((me.pelbemex.model.ThumbnailType) variable);
        }
        else if (22 == variableId) {
            setItem((me.pelbemex.model.Banner) variable);
        }
        else if (29 == variableId) {
            setRadius((Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThumbnailType(@Nullable me.pelbemex.model.ThumbnailType ThumbnailType) {
        this.mThumbnailType = ThumbnailType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable me.pelbemex.model.Banner Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setRadius(@Nullable Float Radius) {
        this.mRadius = Radius;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.pelbemex.model.ThumbnailType thumbnailType = mThumbnailType;
        me.pelbemex.model.Banner item = mItem;
        me.pelbemex.model.AttachmentMetadata itemImage = null;
        java.lang.Float radius = mRadius;
        java.lang.String itemImageThumbnail = null;

        // Every bit triggers the same work. The thumbnail depends on item and thumbnailType, and
        // bindImage also takes the radius.
        if ((dirtyFlags & 0xfL) != 0) {



                if (item != null) {
                    // read item.image
                    itemImage = item.getImage();
                }


                // A null item or item image leaves the URL null. bindImage still runs, so with no
                // item the view gets a null URL and the current radius.
                if (itemImage != null) {
                    // read item.image.getThumbnail(thumbnailType)
                    itemImageThumbnail = itemImage.getThumbnail(thumbnailType);
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The last two arguments are always null here. The radius may itself be null if
            // setRadius was never called.
            me.pelbemex.common.BindingAdapters.bindImage(this.ivBanner, itemImageThumbnail, radius, null, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): thumbnailType
        flag 1 (0x2L): item
        flag 2 (0x4L): radius
        flag 3 (0x8L): null
    flag mapping end*/
}
