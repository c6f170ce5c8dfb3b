package com.eltetec.offerwall.utils.view.dialog;

import android.content.Context;

/**
 * The alert dialog used for a single confirmation.
 */
public class ConfirmDialog extends com.eltetec.offerwall.utils.view.alert.AlertDialog2 {
    public ConfirmDialog(Context context, AlertCallback callback) {
        super(context, callback);
    }
}
