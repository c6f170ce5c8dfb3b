package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for three ranked users plus the section view. It holds no view fields, only variables.
 */
@SuppressWarnings("unchecked")
public abstract class ItemUserUrRankBinding extends ViewDataBinding {
    // variables
    protected me.pelbemex.model.UserInfo mUser1;
    protected me.pelbemex.model.UserInfo mUser2;
    protected me.pelbemex.model.UserInfo mUser3;
    protected me.pelbemex.ui.home.recommendation.CurationSectionView mView;

    protected ItemUserUrRankBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Nullable setters, implemented by the generated subclass.
     */
    public abstract void setUser1(@Nullable me.pelbemex.model.UserInfo User1);
    public abstract void setUser2(@Nullable me.pelbemex.model.UserInfo User2);
    public abstract void setUser3(@Nullable me.pelbemex.model.UserInfo User3);
    public abstract void setView(@Nullable me.pelbemex.ui.home.recommendation.CurationSectionView View);
}
