/*
 * Collects telecom, sex and birth year in a form dialog and hands them to a callback. show builds
 * the dialog, picking a fullscreen theme from the global config and a portrait or landscape layout
 * from userInfo's config. It tints the title and the complete button with the theme color. Tapping
 * a field opens a PickerDialog through openSelector, whose callbacks store the choice in the
 * selected fields and update the labels. Complete passes the values to onComplete only after
 * isValid finds all three set; exit closes the dialog and calls onExit with no check.
 */
package com.eltetec.offerwall.ui.picker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltetec.offerwall.EltetecOfferwall;
import com.eltetec.offerwall.model.UserInfo2;
import com.eltetec.offerwall.utils.ThrottledClickListener;
import com.eltetec.offerwall.utils.log.Logger;

public class TargetPopup {

    private static final String TAG = "c";

    private TargetPopupCallback callback;
    private Context context;
    private UserInfo2 userInfo;
    private Dialog dialog;
    private TextView telecomView;
    private TextView sexView;
    private TextView ageView;
    private TextView completeView;

    /**
     * Selection state, where null or -1 means nothing picked. It is set only in the constructor
     * and by picker callbacks, so it persists across repeated show calls.
     */
    private String selectedTelecom;
    private int selectedSex;
    private String selectedAge;

    public TargetPopup(Context context, UserInfo2 userInfo, TargetPopupCallback callback) {
        this.context = context;
        this.userInfo = userInfo;
        this.callback = callback;
        selectedTelecom = null;
        selectedSex = -1;
        selectedAge = null;
    }

    public void show() {
        dismissDialog();
        // The fullscreen theme is used only when every link of this chain is non-null and the
        // config asks for fullscreen. Otherwise the plain translucent no-title theme is used.
        if (EltetecOfferwall.getInstance() != null && EltetecOfferwall.getInstance().getUserInfo() != null &&
                EltetecOfferwall.getInstance().getUserInfo().getConfig() != null
                && EltetecOfferwall.getInstance().getUserInfo().getConfig().isFullscreen()) {
            dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        } else {
            dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        }

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }

        // Unlike the guarded chain above, userInfo and its config must be non-null here.
        if (userInfo.getConfig().isPortrait()) {
            dialog.setContentView(context.getResources()
                    .getIdentifier("layout_eltetec_target", "layout", context.getPackageName()));
        } else {
            dialog.setContentView(context.getResources()
                    .getIdentifier("layout_eltetec_target_landscape", "layout", context.getPackageName()));
        }

        LinearLayout titleLayout = dialog
                .findViewById(context.getResources()
                        .getIdentifier("layout_eltetec_target_title", "id", context.getPackageName()));
        // The title background must be a GradientDrawable, or this cast throws ClassCastException.
        // setColor changes the fill and keeps the shape.
        GradientDrawable titleDrawable = (GradientDrawable) titleLayout.getBackground();
        titleDrawable.setColor(userInfo.getConfig().getThemeColor());

        telecomView = dialog
                .findViewById(context.getResources().getIdentifier("text_eltetec_target_telecom", "id", context.getPackageName()));
        telecomView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // The number picks the picker kind and matches PickerDialog's codes: 0 telecom, 1
                // sex, 2 age.
                openSelector(0);
            }
        });

        sexView = dialog.findViewById(context.getResources().getIdentifier("text_eltetec_target_sex", "id", context.getPackageName()));
        sexView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                openSelector(1);
            }
        });

        ageView = dialog.findViewById(context.getResources().getIdentifier("text_eltetec_target_age", "id", context.getPackageName()));
        ageView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                openSelector(2);
            }
        });

        TextView exitView = dialog
                .findViewById(context.getResources()
                        .getIdentifier("text_eltetec_offerwall_target_exit", "id", context.getPackageName()));
        exitView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // Exit skips validation; the callback fires after the dialog is dismissed.
                dialog.dismiss();
                callback.onExit();
            }
        });

        completeView = dialog
                .findViewById(context.getResources()
                        .getIdentifier("text_eltetec_offerwall_target_complete", "id", context.getPackageName()));
        GradientDrawable completeDrawable = (GradientDrawable) completeView.getBackground();
        completeDrawable.setColor(userInfo.getConfig().getThemeColor());
        completeView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // If a field is missing, isValid(true) toasts the first one and the dialog stays
                // open. Only a full set of choices is passed on.
                if (isValid(true)) {
                    dialog.dismiss();
                    callback.onComplete(selectedTelecom, selectedSex, selectedAge);
                }
            }
        });

        dialog.setCancelable(false);
        // Window attributes are copied and then widened to fill the parent, centred. An exception
        // here is printed and the dialog is still shown.
        try {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER;
            dialog.getWindow().setAttributes(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.show();
    }

    /**
     * Same closing logic as PickerDialog: exceptions are printed, and the reference is cleared
     * only when the dialog was showing.
     */
    private void dismissDialog() {
        try {
            if (dialog == null) {
                return;
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openSelector(int type) {
        Logger.log(TAG, "showSpinnerDialog : type=" + type);
        // A new PickerDialog is created on each tap, and its callbacks write back into this
        // popup's fields and labels.
        new PickerDialog(context, new PickerDialog.PickerCallback() {
            @Override
            public void onTelecomSelected(String telecom) {
                Logger.log(TAG, "onSelectedTelecom : selected=" + telecom);
                // An empty value clears the selection, but the label keeps whatever text it showed
                // before.
                if (!TextUtils.isEmpty(telecom)) {
                    selectedTelecom = telecom;
                    telecomView.setText(telecom);
                } else {
                    selectedTelecom = null;
                }
            }

            @Override
            public void onSexSelected(int sex) {
                Logger.log(TAG, "onSelectedSex : selected=" + sex);
                // Only 1 or 2 is stored; any other value resets to -1, which isValid treats as
                // missing. The label is set from a string resource id found by name.
                if (sex <= 2 && sex > 0) {
                    selectedSex = sex;
                    if (sex == 1) {
                        sexView.setText(context.getResources()
                                .getIdentifier("eltetec_offerwall_male", "string", context.getPackageName()));
                    } else {
                        sexView.setText(context.getResources()
                                .getIdentifier("eltetec_offerwall_female", "string", context.getPackageName()));
                    }
                } else {
                    selectedSex = -1;
                }
            }

            @Override
            public void onAgeSelected(String age) {
                Logger.log(TAG, "onSelectedAge : selected=" + age);
                if (!TextUtils.isEmpty(age)) {
                    // strip the unit suffix so only the year remains
                    selectedAge = age.replace(context.getString(context.getResources()
                            .getIdentifier("eltetec_offerwall_age_unit", "string", context.getPackageName())), "");
                    // The label keeps the full entry, unit included, while only the year is
                    // stored.
                    ageView.setText(age);
                } else {
                    selectedAge = null;
                }
            }
        }).show(type);
    }

    /**
     * Checks telecom, then sex, then age, and returns at the first gap, so at most one toast
     * appears. Only -1 marks a missing sex, since onSexSelected stores 1, 2 or -1.
     */
    private boolean isValid(boolean showToast) {
        if (TextUtils.isEmpty(selectedTelecom)) {
            if (showToast) {
                showToast(context.getResources()
                        .getIdentifier("eltetec_offerwall_please_select_telecom", "string", context.getPackageName()), Toast.LENGTH_SHORT);
            }
            return false;
        } else if (selectedSex < 0) {
            if (showToast) {
                showToast(context.getResources()
                        .getIdentifier("eltetec_offerwall_please_select_sex", "string", context.getPackageName()), Toast.LENGTH_SHORT);
            }
            return false;
        } else if (TextUtils.isEmpty(selectedAge)) {
            if (showToast) {
                showToast(context.getResources()
                        .getIdentifier("eltetec_offerwall_please_select_age", "string", context.getPackageName()), Toast.LENGTH_SHORT);
            }
            return false;
        }
        return true;
    }


    /**
     * message_id is a string resource id. Errors from building or showing the toast are printed
     * and swallowed.
     */
    private void showToast(final int message_id, final int duration) {
        try {
            Toast.makeText(context, message_id, duration).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onComplete receives the telecom label text, sex as 1 or 2, and the age as a year with the
     * unit removed.
     */
    public interface TargetPopupCallback {
        void onExit();
        void onComplete(String telecom, int sex, String age);
    }
}
