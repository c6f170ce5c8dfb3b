/*
 * Each show call builds and shows a new platform dialog and keeps no reference to it. The confirm
 * button calls onPositive; the cancel button and cancelling both call onNegative, and since a
 * button press only dismisses, onNegative runs once per answer. With a null callback the answers
 * are ignored.
 */
package com.eltetec.offerwall.utils.view.alert;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * A message with a confirm button and, when given a cancel text, a cancel button. Backing out
 * counts as cancel.
 */
public class AlertDialog2 {
    private final Context context;
    private final AlertCallback callback;

    public AlertDialog2(Context context, AlertCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void show(String title, String message, String confirm) {
        show(title, message, confirm, null);
    }

    public void show(String title, String message, String confirm, String cancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) callback.onPositive();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (callback != null) callback.onNegative();
                    }
                });
        // A null or empty title leaves the dialog without a title.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // Only null omits the button; an empty string still adds one with no text.
        if (cancel != null) {
            builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (callback != null) callback.onNegative();
                }
            });
        }
        builder.show();
    }
}
