/*
 * Declares the roulette dialog binding: public handles to the pie chart, the button row and the
 * running label, plus four bindable values. These are the current and roulette balloon counts, the
 * nickname and the dialog, which a subclass stores and rebinds. The constructor also receives an
 * image view but does not keep it. The getters return whatever was last set, which is null before
 * any setter runs.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogLiveRouletteBinding extends ViewDataBinding {
    @NonNull
    public final com.github.mikephil.charting.charts.PieChart chart;
    @NonNull
    public final android.widget.LinearLayout llButton;
    @NonNull
    public final android.widget.TextView tvRunning;
    @Bindable
    protected java.lang.Integer mCurrentBalloon;
    @Bindable
    protected me.pelbemex.ui.chat.LiveRouletteDialog mDialog;
    @Bindable
    protected java.lang.String mNickname;
    @Bindable
    protected java.lang.Integer mRouletteBalloon;

    protected DialogLiveRouletteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView5, com.github.mikephil.charting.charts.PieChart chart, android.widget.LinearLayout llButton, android.widget.TextView tvRunning
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
        this.llButton = llButton;
        this.tvRunning = tvRunning;
    }
    /**
     * In the implementation, each setter marks its own dirty bit, so only the views that depend on
     * that value are redrawn.
     */
    public abstract void setCurrentBalloon(@Nullable java.lang.Integer CurrentBalloon);
    public abstract void setDialog(@Nullable me.pelbemex.ui.chat.LiveRouletteDialog Dialog);
    public abstract void setNickname(@Nullable java.lang.String Nickname);
    public abstract void setRouletteBalloon(@Nullable java.lang.Integer RouletteBalloon);

    public java.lang.Integer getCurrentBalloon() {
        return mCurrentBalloon;
    }

    public me.pelbemex.ui.chat.LiveRouletteDialog getDialog() {
        return mDialog;
    }

    public java.lang.String getNickname() {
        return mNickname;
    }

    public java.lang.Integer getRouletteBalloon() {
        return mRouletteBalloon;
    }
}
