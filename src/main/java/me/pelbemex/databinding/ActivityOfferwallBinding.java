/*
 * Abstract binding for the offerwall screen. It exposes the frame container and the root
 * constraint layout as public views and holds the bound activity. Setting the activity is left to
 * the subclass, which flags and schedules a rebind.
 */
package me.pelbemex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.pelbemex.ui.offerwall.OfferwallActivity;

public abstract class ActivityOfferwallBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout llContainer;

  @Bindable
  protected OfferwallActivity mActivity;

  /**
   * The toolbar and coin-count views are passed in here but not stored as fields, so callers can
   * reach only container and llContainer.
   */
  protected ActivityOfferwallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ConstraintLayout llContainer, ConstraintLayout toolbar,
      TextView tvCoinCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.llContainer = llContainer;
  }

  public abstract void setActivity(@Nullable OfferwallActivity activity);

  public OfferwallActivity getActivity() {
    return mActivity;
  }
}
