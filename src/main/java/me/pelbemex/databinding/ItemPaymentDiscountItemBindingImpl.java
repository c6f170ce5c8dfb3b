/*
 * Generated data binding for one discounted product row: five TextViews and a divider View under a
 * LinearLayout. setItem and setIsLast each store their value, set their dirty bit and request a
 * rebind. executeBindings then reads the item's descriptions, bonus flag, discount ratio and both
 * prices, and formats the ratio and prices through string resources. It applies only the groups
 * whose bits are set, so an isLast change alone leaves the texts untouched.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.pelbemex.BR;
import me.pelbemex.R;

/**
 * Binds one discounted product: its description, bonus, discount ratio, the struck-through price
 * before the discount and the price paid. Dirty bits: 0x1 item, 0x2 isLast, 0x4 full rebind.
 */
public class ItemPaymentDiscountItemBindingImpl extends ItemPaymentDiscountItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPaymentDiscountItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 views are marked for binding, placed at bindings[0] to bindings[6] in the order the
        // fields below take them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPaymentDiscountItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable field is watched, so onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // The full-rebind bit set by invalidateAll makes the first pass fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is the full-rebind bit, which both the 0x5 and 0x6 masks include.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than item or isLast returns false, so the caller can see that the layout
        // has no such variable. A value of the wrong type fails on the cast.
        if (BR.item == variableId) {
            setItem((me.pelbemex.model.PaymentItem) variable);
        }
        else if (BR.isLast == variableId) {
            setIsLast((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable me.pelbemex.model.PaymentItem Item) {
        // Only the item bit is set, so the next pass recomputes the texts but not the divider.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setIsLast(@Nullable java.lang.Boolean IsLast) {
        this.mIsLast = IsLast;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isLast);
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
            // Bits are taken and cleared under the lock the setters use, so a change made during
            // binding is kept for the next pass.
            mDirtyFlags = 0;
        }
        me.pelbemex.model.PaymentItem item = mItem;
        java.lang.Boolean isLast = mIsLast;
        java.lang.String itemFirstDescription = null;
        java.lang.String itemSecondDescription = null;
        boolean itemHasBonus = false;
        double itemDiscountRatio = 0.0;
        int itemRealPrice = 0;
        int itemPrice = 0;
        java.lang.String mboundView3AndroidStringPaymentDiscountRatioIntItemDiscountRatio100 = null;
        java.lang.String mboundView4AndroidStringPriceItemRealPrice = null;
        java.lang.String mboundView5AndroidStringPriceItemPrice = null;
        boolean isLastNot = false;

        // 0x5 is the item bit or the full-rebind bit. The ratio is scaled to a percentage and cut
        // to an int, so 0.25 gives 25 for payment_discount_ratio.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null item the locals keep their defaults: null texts, no bonus, and 0 for
                // the ratio and both prices, which still go through the string formats.
                if (item != null) {
                    // read item.firstDescription
                    itemFirstDescription = item.getFirstDescription();
                    // read item.secondDescription
                    itemSecondDescription = item.getSecondDescription();
                    // read item.hasBonus()
                    itemHasBonus = item.hasBonus();
                    // read item.discountRatio
                    itemDiscountRatio = item.getDiscountRatio();
                    // read item.realPrice
                    itemRealPrice = item.getRealPrice();
                    // read item.price
                    itemPrice = item.getPrice();
                }


                // read @string/payment_discount_ratio((int) (item.discountRatio * 100))
                mboundView3AndroidStringPaymentDiscountRatioIntItemDiscountRatio100 = mboundView3.getResources().getString(R.string.payment_discount_ratio, ((int) ((itemDiscountRatio) * (100))));
                // read @string/price(item.realPrice)
                mboundView4AndroidStringPriceItemRealPrice = mboundView4.getResources().getString(R.string.price, itemRealPrice);
                // read @string/price(item.price)
                mboundView5AndroidStringPriceItemPrice = mboundView5.getResources().getString(R.string.price, itemPrice);
        }
        // 0x6 is the isLast bit or the full-rebind bit. A null isLast unboxes to false, so
        // isLastNot is true and the row is treated as not the last.
        if ((dirtyFlags & 0x6L) != 0) {

                // read !safeUnbox(isLast)
                isLastNot = !androidx.databinding.ViewDataBinding.safeUnbox(isLast);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemFirstDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemSecondDescription);
            // The second description's visibility follows hasBonus through
            // BindingAdapters.setVisibility.
            me.pelbemex.common.BindingAdapters.setVisibility(this.mboundView2, itemHasBonus, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringPaymentDiscountRatioIntItemDiscountRatio100);
            // The price before discount goes through BindingAdapters.setCenterLine rather than
            // plain setText.
            me.pelbemex.common.BindingAdapters.setCenterLine(this.mboundView4, mboundView4AndroidStringPriceItemRealPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView5AndroidStringPriceItemPrice);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The last row draws no divider under it.
            me.pelbemex.common.BindingAdapters.setVisibility(this.mboundView6, isLastNot, null);
        }
    }
}
