package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * One speech bubble on the right of the sign-in screen, bound through its text.
 */
public abstract class ItemSpeechBubbleRightBinding extends ViewDataBinding {

    @Bindable
    protected String mText;

    protected ItemSpeechBubbleRightBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setText(@Nullable String Text);
}
