/*
 * An abstract binding for the item_story_rr_more layout, exposing the cover view and a Story
 * variable that the concrete subclass binds through setItem. inflate builds it through
 * DataBindingUtil.
 */
package me.pelbemex.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.pelbemex.common.SquareImageView;
import me.pelbemex.model.Story;

public abstract class ItemStoryRrMoreBinding extends ViewDataBinding {
    @NonNull
    public final SquareImageView ivCover;
    @Bindable
    protected Story mItem;

    protected ItemStoryRrMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     SquareImageView ivCover, ImageView ivSwfMark) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
    }

    public abstract void setItem(@Nullable Story Item);

    public Story getItem() {
        return mItem;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root. DataBindingUtil's generic
     * return supplies the binding as this type.
     */
    public static ItemStoryRrMoreBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, me.pelbemex.R.layout.item_story_rr_more, root, attachToRoot);
    }
}
