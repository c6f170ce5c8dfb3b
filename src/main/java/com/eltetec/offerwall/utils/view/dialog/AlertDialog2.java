/*
 * Takes only the dialog package's AlertCallback, so answers written as onConfirm and onCancel
 * reach the shared dialog.
 */
package com.eltetec.offerwall.utils.view.dialog;

import android.content.Context;

/**
 * The same dialog as view.alert.AlertDialog2.
 */
public class AlertDialog2 extends com.eltetec.offerwall.utils.view.alert.AlertDialog2 {
    public AlertDialog2(Context context, AlertCallback callback) {
        super(context, callback);
    }
}
