/*
 * Renders a curation section from a CurationSection and a hasChildren flag. setItem sets dirty bit
 * 0x1, setHasChildren sets 0x2 and invalidateAll sets 0x4, each followed by a rebind request.
 * executeBindings snapshots and clears the flags, derives view type, line, name and info event
 * from the item when its bit or the invalidate bit is set, unboxes hasChildren when its bit or the
 * invalidate bit is set, then applies visibility to four views and text to the subject.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.pelbemex.R;

public class ViewCurationSectionBindingImpl extends ViewCurationSectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views without bound expressions get id-based slots 6 to 8; slot 0 is the root and
        // slots 1 to 5 hold bound views, nine slots in all.
        sViewsWithIds.put(2131296469, 6);
        sViewsWithIds.put(2131297472, 7);
        sViewsWithIds.put(R.id.sectionContainer, 8);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.view.View mboundView1;

    public ViewCurationSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewCurationSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass: slot 5 children container, slot 6 inner layout,
        // slots 2 and 4 the icons, slot 8 section container, slot 7 extra text, slot 3 subject.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.childrenContainer.setTag(null);
        this.ivIcon.setTag(null);
        this.ivInfo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is a plain View with no public field; its visibility follows item.hasLine.
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.tvSubject.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 22 is the section and id 12 the children flag; other ids return false without
        // touching state.
        if (22 == variableId) {
            setItem((me.pelbemex.model.CurationSection) variable);
        }
        else if (12 == variableId) {
            setHasChildren((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(me.pelbemex.model.CurationSection Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setHasChildren(java.lang.Boolean HasChildren) {
        this.mHasChildren = HasChildren;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.pelbemex.model.CurationSection item = mItem;
        java.lang.Boolean hasChildren = mHasChildren;
        java.lang.String itemName = null;
        boolean itemViewTypeEqualsLU = false;
        boolean hasChildrenBoolean = false;
        boolean itemBtnInfoEventNonNull = false;
        java.lang.String itemViewType = null;
        java.lang.String itemBtnInfoEvent = null;
        boolean itemHasLine = false;

        // Mask 0x5 is the item bit plus the invalidate bit, so setHasChildren alone (flags 0x2)
        // skips every item read.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item each derived value keeps its default, so the three item-driven
                // views get false and the subject text gets null.
                if (item != null) {
                    // read item.viewType
                    itemViewType = item.getViewType();
                    // read item.hasLine
                    itemHasLine = item.getHasLine();
                    // read item.name
                    itemName = item.getName();
                    // read item.btnInfoEvent
                    itemBtnInfoEvent = item.getBtnInfoEvent();
                }


                // read item.viewType.equals("LU")
                itemViewTypeEqualsLU = (itemViewType != null) ? itemViewType.equals("LU") : false;


                // read item.btnInfoEvent != null
                itemBtnInfoEventNonNull = (itemBtnInfoEvent) != (null);
        }

        if ((dirtyFlags & 0x6L) != 0) {




                // read safeUnbox(hasChildren)
                hasChildrenBoolean = androidx.databinding.ViewDataBinding.safeUnbox(hasChildren);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With hasChildren TRUE the container gets true; with null or FALSE it gets false.
            me.pelbemex.common.BindingAdapters.setVisibility(this.childrenContainer, hasChildrenBoolean, null);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            me.pelbemex.common.BindingAdapters.setVisibility(this.ivIcon, itemViewTypeEqualsLU, null);
            me.pelbemex.common.BindingAdapters.setVisibility(this.ivInfo, itemBtnInfoEventNonNull, null);
            me.pelbemex.common.BindingAdapters.setVisibility(this.mboundView1, itemHasLine, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubject, itemName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): hasChildren
        flag 2 (0x4L): null
    flag mapping end*/
}
