package com.eltetec.offerwall;

/**
 * Outcome of a mini offerwall load: success, or a code of 1001 to 1006 with its message.
 */
public interface EltetecMiniOfferwallListener {
    void onSuccess();

    void onError(int code, String message);
}
