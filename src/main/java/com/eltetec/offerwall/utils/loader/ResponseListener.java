/*
 * RequestSender passes each request's raw body or error tag here.
 */
package com.eltetec.offerwall.utils.loader;

public interface ResponseListener {
    void onSuccess(String response);
    void onError(int httpResponseCode, String errorMsg);
}
