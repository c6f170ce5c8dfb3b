/*
 * Binds a MyStory and a click listener onto a story list row: cover image, safety icon, summary,
 * not-active layout, tap count and title. Setting the item (bit 0x1) or invalidating (0x4)
 * recomputes all item-derived views together. The listener bit 0x2 only reattaches the click on
 * the story container. executeBindings takes and clears the flags under the same lock the setters
 * use, so updates made during a pass wait for the next one.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.pelbemex.R;

public class VhMyStoryListBindingImpl extends VhMyStoryListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // storyOfSenderView2 is found by id into slot 8, the last of the nine slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.storyOfSenderView2, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout clStory;
    @NonNull
    private final android.widget.ImageView ivSafety;
    @NonNull
    private final android.widget.TextView tvSummary;

    public VhMyStoryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private VhMyStoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base gets the cover (slot 2), the not-active layout (3), slot 8, the tap count (7)
        // and the title (5). Slots 0, 1, 4 and 6 are kept in this class's own fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Each view's tag is reset once mapBindings has located it.
        this.ivCover.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.clStory = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.clStory.setTag(null);
        this.ivSafety = (android.widget.ImageView) bindings[4];
        this.ivSafety.setTag(null);
        this.tvSummary = (android.widget.TextView) bindings[6];
        this.tvSummary.setTag(null);
        this.storyNotActive.setTag(null);
        this.tvTapCount.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x4 is part of both masks, 0x5 and 0x6, so both blocks run again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
     * Id 22 sets the item and 3 sets the listener; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setItem((me.pelbemex.model.MyStory) variable);
        }
        else if (3 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The item owns bit 0x1 and the listener owns 0x2, each ORed in under the lock.
     */
    public void setItem(@Nullable me.pelbemex.model.MyStory Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock before any view is touched.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.pelbemex.model.MyStory item = mItem;
        java.lang.String itemCoverImageThumbnailStoryCoverList = null;
        java.lang.String itemSummary = null;
        boolean itemSafety = false;
        boolean itemIsSafety = false;
        me.pelbemex.model.AttachmentMetadata itemCoverImage = null;
        boolean itemActive = false;
        int itemTapCount = 0;
        java.lang.String itemTitle = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        boolean itemActiveJavaLangObjectNull = false;

        // Runs for the item bit or invalidate-all and recomputes every item-derived value.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item there is no cover or text, the tap count is 0, and isSafety and
                // isActive are both false.
                if (item != null) {
                    // read item.coverImage
                    itemCoverImage = item.getCoverImage();
                    // read item.tapCount
                    itemTapCount = item.getTapCount();
                    // read item.isSafety()
                    itemIsSafety = item.isSafety();
                    // read item.summary
                    itemSummary = item.getSummary();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.isActive()
                    itemActive = item.isActive();
                }


                // The cover thumbnail of type STORY_COVER_LIST is requested only when a cover
                // image exists.
                if (itemCoverImage != null) {
                    // read item.coverImage.thumbnail(ThumbnailType.STORY_COVER_LIST)
                    itemCoverImageThumbnailStoryCoverList = itemCoverImage.getThumbnail(me.pelbemex.model.ThumbnailType.STORY_COVER_LIST);
                }


                // read !safety
                itemSafety = !itemIsSafety;
                // read !active
                itemActiveJavaLangObjectNull = !itemActive;
        }

        if ((dirtyFlags & 0x5L) != 0) {

            me.pelbemex.common.BindingAdapters.bindImage(this.ivCover, itemCoverImageThumbnailStoryCoverList, 2f, null, null);
            // ivSafety receives the negation of isSafety, and storyNotActive receives the negation
            // of isActive. A story with isSafety true and isActive false passes false for ivSafety
            // and true for storyNotActive.
            me.pelbemex.common.BindingAdapters.setVisibility(this.ivSafety, itemSafety, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSummary, itemSummary);
            me.pelbemex.common.BindingAdapters.setVisibility(this.storyNotActive, itemActiveJavaLangObjectNull, null);
            // The tap count goes through simplifyNumber rather than being set as plain text.
            me.pelbemex.common.BindingAdapters.simplifyNumber(this.tvTapCount, itemTapCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
        // The listener is attached to clStory, not to the root layout.
        if ((dirtyFlags & 0x6L) != 0) {

            this.clStory.setOnClickListener(clickListener);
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
