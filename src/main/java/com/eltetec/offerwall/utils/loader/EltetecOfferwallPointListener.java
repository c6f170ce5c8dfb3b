package com.eltetec.offerwall.utils.loader;

/**
 * Results of the point calls: the total, and the points left after spending.
 */
public interface EltetecOfferwallPointListener {
    void onReceivePoint(int point);

    void onErrorReceivePoint(String message);

    void onResultPoint(int remindPoint);

    void onErrorResultPoint(String message);
}
