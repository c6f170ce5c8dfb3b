/*
 * Receives a detail request's parsed flags and texts, or its error.
 */
package com.eltetec.offerwall.utils.loader;

public interface DetailListener
{
    void onDetailLoaded(String completeFlag, int tryFlag, String allAttChkTxt, String insCompText);

    void onError(int error, String msg);
}
