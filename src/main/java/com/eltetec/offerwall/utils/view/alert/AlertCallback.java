package com.eltetec.offerwall.utils.view.alert;

/**
 * The answer to an AlertDialog2.
 */
public interface AlertCallback {
    void onPositive();

    void onNegative();
}
