/*
 * Abstract binding for the episode payment dialog. It holds three bindable values (the wait-free
 * duration, the rental duration and the recent episode count) that the subclass turns into dialog
 * text. The tvClose and tvPay views are passed to the constructor but not kept.
 */
package me.pelbemex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogEpisodePaymentBinding extends ViewDataBinding {
  @Bindable
  protected String mWaitfreeDuration;

  /**
   * Nullable; the subclass treats null as zero when deciding whether to show the count line.
   */
  @Bindable
  protected Integer mRecentEpisodeCount;

  @Bindable
  protected String mRentalDuration;

  protected DialogEpisodePaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvClose, TextView tvPay) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setWaitfreeDuration(@Nullable String waitfreeDuration);

  public abstract void setRecentEpisodeCount(@Nullable Integer recentEpisodeCount);

  public abstract void setRentalDuration(@Nullable String rentalDuration);

  public Integer getRecentEpisodeCount() {
    return mRecentEpisodeCount;
  }

  public String getRentalDuration() {
    return mRentalDuration;
  }

  public String getWaitfreeDuration() {
    return mWaitfreeDuration;
  }
}
