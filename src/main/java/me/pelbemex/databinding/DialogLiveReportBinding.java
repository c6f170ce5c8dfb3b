/*
 * Declares the report dialog binding: public handles to the radio group, reason field, default
 * radio button and title, plus bindable dialog and nickname values whose setters a subclass must
 * supply. The constructor receives two more text views but keeps no reference to them.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogLiveReportBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RadioGroup categoryContainer;
    @NonNull
    public final android.widget.EditText etReason;
    @NonNull
    public final android.widget.RadioButton rbDefault;
    @NonNull
    public final android.widget.TextView tvTitle;
    @Bindable
    protected me.pelbemex.ui.chat.LiveReportDialog mDialog;
    @Bindable
    protected java.lang.String mNickname;

    protected DialogLiveReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RadioGroup categoryContainer, android.widget.EditText etReason
        , android.widget.RadioButton rbDefault, android.widget.TextView textView4, android.widget.TextView textView5, android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryContainer = categoryContainer;
        this.etReason = etReason;
        this.rbDefault = rbDefault;
        this.tvTitle = tvTitle;
    }
    /**
     * Both setters are abstract, and the implementation stores the value, marks it dirty and
     * schedules a rebind. The getters only read the stored field, which is null until a setter
     * runs.
     */
    public abstract void setDialog(@Nullable me.pelbemex.ui.chat.LiveReportDialog Dialog);
    public abstract void setNickname(@Nullable java.lang.String Nickname);

    public me.pelbemex.ui.chat.LiveReportDialog getDialog() {
        return mDialog;
    }

    public java.lang.String getNickname() {
        return mNickname;
    }
}
