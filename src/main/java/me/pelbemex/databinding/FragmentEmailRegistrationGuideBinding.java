/*
 * Declares the binding for the email registration guide bottom sheet. The next Button is exposed
 * as a field, and the fragment is kept in @Bindable mFragment, assigned through an abstract setter
 * that the implementing subclass supplies.
 */
package me.pelbemex.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.pelbemex.ui.mypage.EmailRegistrationGuideBottomSheetFragment;

public abstract class FragmentEmailRegistrationGuideBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @Bindable
  protected EmailRegistrationGuideBottomSheetFragment mFragment;

  protected FragmentEmailRegistrationGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext) {
    // The base constructor receives the number of observed local fields from the subclass, and
    // btnNext is stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
  }

  public abstract void setFragment(@Nullable EmailRegistrationGuideBottomSheetFragment Fragment);

  public EmailRegistrationGuideBottomSheetFragment getFragment() {
    return mFragment;
  }
}
