/*
 * Abstract binding base for a page-header row; it declares three variables for its subclass to
 * bind: a click listener, a text string and a UserDto.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import me.pelbemex.model.dto.UserDto;

public abstract class VhMyPageHeaderBinding extends ViewDataBinding {
  protected View.OnClickListener mClickListener;
  protected String mText;
  protected UserDto mUser;

  protected VhMyPageHeaderBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
