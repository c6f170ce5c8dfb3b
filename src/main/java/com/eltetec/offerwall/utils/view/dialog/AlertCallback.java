package com.eltetec.offerwall.utils.view.dialog;

/**
 * view.alert.AlertCallback under the names a confirm dialog uses: onConfirm is onPositive and
 * onCancel is onNegative, so an answer implements either pair.
 */
public interface AlertCallback extends com.eltetec.offerwall.utils.view.alert.AlertCallback {
    @Override
    default void onPositive() {
        onConfirm();
    }

    @Override
    default void onNegative() {
        onCancel();
    }

    default void onConfirm() {
    }

    default void onCancel() {
    }
}
