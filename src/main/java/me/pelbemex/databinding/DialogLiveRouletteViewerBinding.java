/*
 * Declares the view handle and the two variables, dialog and nickname, for the live roulette
 * viewer dialog. The implementing class stores the values passed to its setters in the protected
 * fields, and the getters return them, or null before they are set.
 */
package me.pelbemex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;

import me.pelbemex.ui.chat.LiveRouletteViewerDialog;

public abstract class DialogLiveRouletteViewerBinding extends ViewDataBinding {
  public final PieChart chart;

  protected String mNickname;

  protected LiveRouletteViewerDialog mDialog;

  /**
   * Only the pie chart is kept as a field; ivDone and llBody are accepted but not stored.
   */
  protected DialogLiveRouletteViewerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDone, PieChart chart, LinearLayout llBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
  }

  public abstract void setNickname(String nickname);

  public abstract void setDialog(LiveRouletteViewerDialog dialog);

  public LiveRouletteViewerDialog getDialog() {
    return mDialog;
  }

  public String getNickname() {
    return mNickname;
  }
}
