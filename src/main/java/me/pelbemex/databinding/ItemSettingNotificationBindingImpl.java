/*
 * Shows one NotificationSetting as a title, an optional content line and an on/off pair of radio
 * buttons. setItem records the item and requests a rebind. executeBindings reads the title,
 * content and enabled flag and sets both texts. It ties the content line's visibility to whether
 * content is non-null. It checks the button that matches the flag and unchecks the other. The
 * radio group has no binding of its own and is located by resource id rather than by tag.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.pelbemex.BR;
import me.pelbemex.R;

/**
 * Binds one notification setting: title, optional content and which radio button is checked.
 * Dirty bits: 0x1 item, 0x2 full rebind.
 */
public class ItemSettingNotificationBindingImpl extends ItemSettingNotificationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The group carries no binding tag, so it is found by its id and stored in slot 5, after
        // the tagged views in slots 0 to 4.
        sViewsWithIds.put(R.id.rgNotificationEnabled, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSettingNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the title, the content, the on and off buttons, and the radio
        // group.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSettingNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the off button and slot 3 the on button. Swapping them would show the opposite
        // of the setting's state.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Only the tagged views are cleared here; the group was found by id, so it has no binding
        // tag to remove.
        this.rbNotificationOff.setTag(null);
        this.rbNotificationOn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit alone satisfies mask 0x3, so the first bind sets every view.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // The cast makes a value of another type throw for the item id; any other id simply
            // returns false.
            setItem((me.pelbemex.model.NotificationSetting) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable me.pelbemex.model.NotificationSetting Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending full-rebind bit, so the flags can be 0x3 when the bind runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            // Clearing the flags inside the same lock as reading them means a setItem that lands
            // mid-bind schedules another pass.
            mDirtyFlags = 0;
        }
        me.pelbemex.model.NotificationSetting item = mItem;
        java.lang.String itemTitle = null;
        java.lang.String itemContent = null;
        boolean itemContentJavaLangObjectNull = false;
        boolean itemIsEnabled = false;
        boolean itemIsEnabledNot = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item the title and content stay null and enabled stays false. The
                // content visibility then gets false and the off button is the one checked.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.content
                    itemContent = item.getContent();
                    // read item.isEnabled
                    itemIsEnabled = item.isEnabled();
                }


                // read item.content != null
                itemContentJavaLangObjectNull = (itemContent) != (null);
                // read !item.isEnabled
                itemIsEnabledNot = !itemIsEnabled;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemContent);
            // Visibility depends only on null versus non-null: an empty content string still
            // counts as present.
            me.pelbemex.common.BindingAdapters.setVisibility(this.mboundView2, itemContentJavaLangObjectNull, null);
            // Exactly one of the two buttons ends up checked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbNotificationOff, itemIsEnabledNot);
            // CompoundButtonBindingAdapter only calls setChecked when the state differs, so
            // rebinding an unchanged item does not check a button again or fire the group's
            // listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbNotificationOn, itemIsEnabled);
        }
    }
}
