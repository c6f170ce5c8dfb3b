/*
 * Declares the views and bindable state of the donation sheet layout. The subclass constructor
 * supplies five public view fields. There are two bindable inputs: the current balloon count and
 * the LiveDonationBottomSheetDialog. DialogLiveDonationBindingImpl implements the abstract setters
 * by writing these protected fields and scheduling a rebind.
 */
package me.pelbemex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.pelbemex.ui.chat.LiveDonationBottomSheetDialog;

public abstract class DialogLiveDonationBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSave;
    @NonNull
    public final EditText etBalloon;
    @NonNull
    public final EditText etMessage;
    @NonNull
    public final TextView tvCurrentBalloon;
    @NonNull
    public final View vDottedLine;
    @Bindable
    protected Integer mCurrentBalloon;
    @Bindable
    protected LiveDonationBottomSheetDialog mDialog;

    protected DialogLiveDonationBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSave,
            EditText etBalloon, EditText etMessage, TextView tvBalloon, TextView tvCurrentBalloon,
            TextView tvMessage, View vDottedLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.etBalloon = etBalloon;
        this.etMessage = etMessage;
        this.tvCurrentBalloon = tvCurrentBalloon;
        this.vDottedLine = vDottedLine;
    }

    public abstract void setCurrentBalloon(@Nullable Integer currentBalloon);

    public abstract void setDialog(@Nullable LiveDonationBottomSheetDialog dialog);

    public LiveDonationBottomSheetDialog getDialog() {
        return mDialog;
    }
}
