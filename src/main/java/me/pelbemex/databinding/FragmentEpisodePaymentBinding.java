/*
 * Abstract binding for an episode payment screen that holds view references taken from the
 * inflated layout, plus two bindable variables, a fragment and a view model. A concrete subclass
 * builds it, passes the views to the constructor, and writes the variables through setFragment and
 * setVm. The getters return whatever was last set, or null before that. Of the views the
 * constructor receives, twelve are kept as public final fields.
 */
package me.pelbemex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.pelbemex.ui.episodePayment.EpisodePaymentFragment;
import me.pelbemex.ui.episodePayment.EpisodePaymentViewModel;

public abstract class FragmentEpisodePaymentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flPaymentItemContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStoryCover;

  @NonNull
  public final TextView tvEpisodeName;

  /**
   * Filled from the constructor's tvLackItemMsg argument. The subclass sets its text to a resource
   * string formatted with the remaining-episode count.
   */
  @NonNull
  public final TextView tvMiddleLackItemMsg;

  @NonNull
  public final TextView tvStoryTitle;

  @NonNull
  public final TextView tvWaitfreeBlockMsg;

  @NonNull
  public final TextView tvWaitfreeDuration;

  @NonNull
  public final TextView tvWaitfreeReset;

  @NonNull
  public final View vLastBorder;

  @NonNull
  public final LinearLayout waitfreeBlock;

  @NonNull
  public final ProgressBar waitfreeTimer;

  /**
   * Written only by the subclass's setFragment. The subclass's click handlers call methods on it
   * at tap time and do nothing while it is null.
   */
  @Bindable
  protected EpisodePaymentFragment mFragment;

  /**
   * Source of the LiveData values the subclass reads when it rebinds. While it is null, every
   * bound view gets a default value (null text, 0 progress, false visibility).
   */
  @Bindable
  protected EpisodePaymentViewModel mVm;

  /**
   * _localFieldCount goes to the base class as the number of observable slots the subclass
   * registers, which is 3 in the shown subclass.
   */
  protected FragmentEpisodePaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flPaymentItemContainer, ImageView ivBack, ImageView ivStoryCover,
      LinearLayout llPayment, TextView tvEpisodeName, TextView tvLackItemMsg,
      TextView tvPaymentTitle, TextView tvStoryTitle, TextView tvSubtitle,
      TextView tvWaitfreeBlockMsg, TextView tvWaitfreeDuration, TextView tvWaitfreeReset,
      View vLastBorder, LinearLayout waitfreeBlock, ProgressBar waitfreeTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flPaymentItemContainer = flPaymentItemContainer;
    this.ivBack = ivBack;
    this.ivStoryCover = ivStoryCover;
    this.tvEpisodeName = tvEpisodeName;
    this.tvMiddleLackItemMsg = tvLackItemMsg;
    this.tvStoryTitle = tvStoryTitle;
    this.tvWaitfreeBlockMsg = tvWaitfreeBlockMsg;
    this.tvWaitfreeDuration = tvWaitfreeDuration;
    this.tvWaitfreeReset = tvWaitfreeReset;
    this.vLastBorder = vLastBorder;
    this.waitfreeBlock = waitfreeBlock;
    this.waitfreeTimer = waitfreeTimer;
  }

  public abstract void setFragment(@Nullable EpisodePaymentFragment fragment);

  public abstract void setVm(@Nullable EpisodePaymentViewModel vm);

  public EpisodePaymentFragment getFragment() {
    return mFragment;
  }

  public EpisodePaymentViewModel getVm() {
    return mVm;
  }
}
