/*
 * Abstract binding for a banner item layout. It holds the banner ImageView and three bindable
 * variables, whose setters the generated Impl class implements by recording dirty bits and
 * scheduling a rebind.
 */
package me.pelbemex.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBannerBinding extends ViewDataBinding {

    public final ImageView ivBanner;


    @Bindable
    protected me.pelbemex.model.ThumbnailType mThumbnailType;
    @Bindable
    protected me.pelbemex.model.Banner mItem;
    /**
     * The radius is boxed, so it can be null until a value is set.
     */
    @Bindable
    protected Float mRadius;

    protected ItemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBanner = ivBanner;
    }
    /**
     * The setters are abstract so that each implementation can mark its own dirty bit. The getters
     * below return the stored fields.
     */
    public abstract void setThumbnailType(@Nullable me.pelbemex.model.ThumbnailType ThumbnailType);
    public abstract void setItem(@Nullable me.pelbemex.model.Banner Item);
    public abstract void setRadius(@Nullable Float Radius);

    public me.pelbemex.model.Banner getItem() {
        return mItem;
    }

    public Float getRadius() {
        return mRadius;
    }

    public me.pelbemex.model.ThumbnailType getThumbnailType() {
        return mThumbnailType;
    }
}
