/*
 * Holds the push-pause sheet's layout and its six option TextViews as final fields, set once
 * through the constructor, plus the fragment that receives their clicks. A subclass implements
 * setFragment to store mFragment and request a rebind. getFragment returns whatever was last
 * stored, or null before any call.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.pelbemex.ui.setting.notification.PushPauseBottomSheetFragment;

public abstract class FragmentPushPauseBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout lvPushBottomSheet;

    @NonNull
    public final android.widget.TextView tvPausePush120;

    @NonNull
    public final android.widget.TextView tvPausePush15;

    @NonNull
    public final android.widget.TextView tvPausePush240;

    @NonNull
    public final android.widget.TextView tvPausePush480;

    @NonNull
    public final android.widget.TextView tvPausePush60;

    @NonNull
    public final android.widget.TextView tvPausePushCancel;

  protected PushPauseBottomSheetFragment mFragment;

  protected FragmentPushPauseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout lvPushBottomSheet
        , android.widget.TextView tvPausePush120
        , android.widget.TextView tvPausePush15
        , android.widget.TextView tvPausePush240
        , android.widget.TextView tvPausePush480
        , android.widget.TextView tvPausePush60
        , android.widget.TextView tvPausePushCancel
        ) {
        // _localFieldCount tells the base class how many observed fields to track; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
            this.lvPushBottomSheet = lvPushBottomSheet;
            this.tvPausePush120 = tvPausePush120;
            this.tvPausePush15 = tvPausePush15;
            this.tvPausePush240 = tvPausePush240;
            this.tvPausePush480 = tvPausePush480;
            this.tvPausePush60 = tvPausePush60;
            this.tvPausePushCancel = tvPausePushCancel;
  }

  /**
   * The implementation stores the fragment and requests a rebind; binding variable id 11 also
   * reaches it through setVariable.
   */
  public abstract void setFragment(@Nullable PushPauseBottomSheetFragment Fragment);

    public PushPauseBottomSheetFragment getFragment() {
        return mFragment;
    }
}
