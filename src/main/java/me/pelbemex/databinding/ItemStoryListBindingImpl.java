/*
 * Binds one Story to a list-row layout. It collects the row's views and tracks pending changes in
 * a bit mask. On each rebind it pushes the story's title, summary, author, tap count, images and
 * badge flags into those views. setItem stores the story, marks bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x2 instead. executeBindings takes and clears the mask under the
 * object's lock, reads every story field when either bit is set, and then writes all views in one
 * batch, so any change refreshes the whole row.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.pelbemex.R;
import me.pelbemex.model.Story;

public class ItemStoryListBindingImpl extends ItemStoryListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only container_story_info is located by resource id. It lands in slot 11 of the 12-slot
     * array that mapBindings fills, while the other slots hold the layout's bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container_story_info, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView2, mboundView4 and mboundView5 receive visibility flags, mboundView7 the summary
     * text, and the root mboundView0 the background colour; none of them has a public field in the
     * parent binding.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and returns a 12-element array of found views, which the
     * private constructor unpacks by index.
     */
    public ItemStoryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 8, 1, 11, 9, 10, 3 and 6 go to the parent's public view fields in its parameter order,
     * and slots 0, 2, 4, 5 and 7 stay private here. A local field count of zero means no
     * observable fields are watched.
     */
    private ItemStoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // The tags the layout used to locate these views are cleared now that each view is held in
        // a field.
        this.ivAuthorProfile.setTag(null);
        this.ivCover.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvAuthorName.setTag(null);
        this.tvTapCount.setTag(null);
        this.tvTapNovel.setTag(null);
        this.tvTitle.setTag(null);
        // setRootTag links this binding to the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // This runs last so that every view field is assigned before the first bind is scheduled.
        invalidateAll();
    }

    /**
     * This assigns bit 0x2 rather than ORing it, which replaces the initial all-ones value -1L.
     * Any bit in the 0x3 mask makes executeBindings refresh every view, so the whole row is
     * rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit remains. executeBindings zeroes the mask, so this turns
     * false after a bind until a setter or invalidateAll runs again.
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
     * Only variable id 22 is known here, and it goes to setItem through an unchecked cast, so a
     * non-Story value for that id throws ClassCastException. Any other id changes nothing and is
     * reported with false.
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

    /**
     * Stores the story first, then sets bit 0x1 under the lock, notifies observers of property 22
     * and schedules a rebind. A null story is accepted and binds the row with default values.
     */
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
        // The mask is snapshot and cleared under the lock, so a setter that runs during the bind
        // sets its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the values used when the story, its user, the picture or the cover is null:
        // null strings, false flags and a zero tap count. A null story therefore binds null texts
        // and false to every badge.
        boolean itemIsRead = false;
        me.pelbemex.model.Story item = mItem;
        java.lang.String itemCoverImageThumbnailStoryCoverList = null;
        int colorR = 0;
        java.lang.String itemUserNickname = null;
        boolean itemIsUp = false;
        boolean itemIsNew = false;
        me.pelbemex.model.SaleType itemSaleType = null;
        me.pelbemex.model.AttachmentMetadata itemUserPicture = null;
        int itemTapCount = 0;
        me.pelbemex.model.UserInfo itemUser = null;
        java.lang.String itemSummary = null;
        java.lang.String itemUserPictureThumbnailUserProfileStoryList = null;
        me.pelbemex.model.AttachmentMetadata itemCoverImage = null;
        java.lang.String itemTitle = null;
        boolean itemIsTapNovel = false;
        boolean itemSaleTypeSWF = false;
        boolean itemSaleTypeSWFNotItemIsTapNovel = false;
        boolean itemIsReadNotItemIsUp = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // All story fields are read in one pass here. The nested user and cover reads
                // below depend on these values and are skipped when they are null.
                if (item != null) {
                    // read item.coverImage
                    itemCoverImage = item.getCoverImage();
                    // read item.tapCount
                    itemTapCount = item.getTapCount();
                    // read item.user
                    itemUser = item.getUser();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.saleType
                    itemSaleType = item.getSaleType();
                    // read item.isRead
                    itemIsRead = item.isRead();
                    // read item.tapNovel
                    itemIsTapNovel = item.isTapNovel();
                    // read item.up
                    itemIsUp = item.isUp();
                    // read item.summary
                    itemSummary = item.getSummary();
                    // read item.new
                    itemIsNew = item.isNew();
                }


                if((dirtyFlags & 0x3L) != 0) {
                        if(itemIsRead) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                }
                // The cover thumbnail is requested at the STORY_COVER_LIST size and stays null
                // when the story has no cover.
                if (itemCoverImage != null) {
                    // read item.coverImage.getThumbnail(ThumbnailType.STORY_COVER_LIST)
                    itemCoverImageThumbnailStoryCoverList = itemCoverImage.getThumbnail(me.pelbemex.model.ThumbnailType.STORY_COVER_LIST);
                }
                if (itemUser != null) {
                    // read item.user.nickname
                    itemUserNickname = itemUser.getNickname();
                    // read item.user.picture
                    itemUserPicture = itemUser.getPicture();
                }
                // read item.saleType == SaleType.SWF
                itemSaleTypeSWF = (itemSaleType) == (me.pelbemex.model.SaleType.SWF);


                if((dirtyFlags & 0x3L) != 0) {
                        if(itemSaleTypeSWF) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                }
                // The picture is read only when both the user and the picture are non-null.
                // Otherwise the profile image gets a null URL together with the fallback drawable
                // argument.
                if (itemUserPicture != null) {
                    // read item.user.picture.getThumbnail(ThumbnailType.USER_PROFILE_STORY_LIST)
                    itemUserPictureThumbnailUserProfileStoryList = itemUserPicture.getThumbnail(me.pelbemex.model.ThumbnailType.USER_PROFILE_STORY_LIST);
                }
        }
        // For the SWF flag, an SWF sale type with tapNovel false gives true, and an SWF sale type
        // with tapNovel true, or any other sale type, gives false. For the colour, isRead true
        // with up false selects the other colour resource, while isRead true with up true, or
        // isRead false, gives white.
        if ((dirtyFlags & 0x3L) != 0) {
                // read item.saleType == SaleType.SWF ? !item.tapNovel : false
                itemSaleTypeSWFNotItemIsTapNovel = ((itemSaleTypeSWF) ? (!itemIsTapNovel) : (false));
                // read item.isRead ? !item.up : false
                itemIsReadNotItemIsUp = ((itemIsRead) ? (!itemIsUp) : (false));

                if((dirtyFlags & 0x3L) != 0) {
                        if(itemIsReadNotItemIsUp) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                }
                // read (item.isRead && !item.up) ? highlight color : @android:color/white
                colorR = getColorFromResource(mboundView0, (itemIsReadNotItemIsUp) ? (2131099926) : (android.R.color.white));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The author picture binds with a fallback drawable loaded through AppCompatResources
            // from the view's own context, whereas the cover below passes null for both trailing
            // arguments.
            me.pelbemex.common.BindingAdapters.bindImage(this.ivAuthorProfile, itemUserPictureThumbnailUserProfileStoryList, 5.5f, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAuthorProfile.getContext(), 2131231096));
            me.pelbemex.common.BindingAdapters.bindImage(this.ivCover, itemCoverImageThumbnailStoryCoverList, 2f, null, null);
            // getColorFromResource resolved the chosen colour through mboundView0's context. The
            // int is wrapped as a drawable and set as that root view's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable((int) colorR));
            // mboundView2 gets the SWF-and-not-tap-novel flag, mboundView4 the new flag,
            // mboundView5 the up flag and tvTapNovel the tap-novel flag.
            me.pelbemex.common.BindingAdapters.setVisibility(this.mboundView2, itemSaleTypeSWFNotItemIsTapNovel, null);
            me.pelbemex.common.BindingAdapters.setVisibility(this.mboundView4, itemIsNew, null);
            me.pelbemex.common.BindingAdapters.setVisibility(this.mboundView5, itemIsUp, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemSummary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthorName, itemUserNickname);
            // The tap count reaches simplifyNumber as a raw int and is zero when the story is
            // null.
            me.pelbemex.common.BindingAdapters.simplifyNumber(this.tvTapCount, itemTapCount);
            me.pelbemex.common.BindingAdapters.setVisibility(this.tvTapNovel, itemIsTapNovel, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
    }

    /**
     * No observable fields are registered because the local field count is zero, so there is no
     * field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
