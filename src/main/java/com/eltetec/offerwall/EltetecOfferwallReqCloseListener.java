package com.eltetec.offerwall;

/**
 * Asked by the offerwall view to close the screen that hosts it.
 */
public interface EltetecOfferwallReqCloseListener {
    void onReqClose();
}
