/*
 * Abstract base for a sign-in button layout that exposes its image view and holds a name, an image
 * resource and a recent flag, each set through an abstract setter the subclass implements.
 */
package me.pelbemex.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewSignInButtonBinding extends ViewDataBinding {
  public final ImageView ivEmail;

  protected String mName;

  protected Integer mImageResource;

  protected Boolean mIsRecent;

  protected ViewSignInButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmail = ivEmail;
  }

  public abstract void setName(String name);

  public abstract void setImageResource(Integer imageResource);

  public abstract void setIsRecent(Boolean isRecent);
}
