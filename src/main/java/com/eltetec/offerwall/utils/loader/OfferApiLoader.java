/*
 * Wraps three server calls: the offer list ("api/offer_kt"), "attp", which returns a participation
 * URL for one offer, and "comp", which reports an offer as completed. Each call builds a fresh
 * RequestSender and turns its result into one event on the single OfferApiCallback given at
 * construction. The list body is passed on raw, while attp and comp responses are parsed here.
 * Transport failures become code 1001 and unreadable JSON becomes 1007. A nonzero server "code" is
 * passed through with its "msg". The attp and comp results carry the Offer, so the caller can tell
 * which offer an error belongs to.
 */
package com.eltetec.offerwall.utils.loader;

import android.content.Context;

import com.eltetec.offerwall.model.Offer;
import com.eltetec.offerwall.model.UserInfo2;
import com.eltetec.offerwall.utils.log.Logger;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OfferApiLoader {
    private static final String TAG = "f";

    public interface OfferApiCallback {
        void onSuccess(String jsonResponse); // 리스트 전체 JSON
        void onCustomUrl(Offer offer, String url); // attp 성공 시
        void onCompleted(Offer offer, String msg); // comp 성공 시
        void onError(int code, String msg);
        void onErrorWithOffer(Offer offer, int code, String msg);
    }

    private Context context;
    private OfferApiCallback callback;

    public OfferApiLoader(Context context, OfferApiCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * 1. offer_kt (리스트 조회)
     */
    public void fetchOfferList(UserInfo2 userInfo) {
        RequestSender requestSender = new RequestSender(context, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                // The body is not parsed or checked here, so a server-side error object reaches
                // onSuccess like a real list and the caller must read its status.
                callback.onSuccess(response);
            }

            @Override
            public void onError(int httpResponseCode, String errorMsg) {
                Logger.error(TAG, "volley : error");
                if (callback != null) {
                    // The HTTP code and error tag from RequestSender are dropped, so every
                    // transport failure looks the same to the caller: 1001 with a null message.
                    callback.onError(1001, null);
                }
            }
        });

        // RequestSender appends ".pin" to the page name, so this posts to the base URL plus
        // "api/offer_kt.pin".
        requestSender.setPageUrl("api/offer_kt");
        requestSender.setParams(userInfo.buildCommonParams(context));
        requestSender.send();
    }

    // attp/comp 공통 파라미터 빌더
    private Map<String, String> buildAppKeyParams(UserInfo2 userInfo, String appKey) {
        // The appkey is added to the common user parameters, so attp and comp send the same fields
        // as the list call plus the offer's key.
        Map<String, String> params = userInfo.buildCommonParams(context);
        params.put("appkey", appKey);
        return params;
    }

    /**
     * 2. attp (URL 획득)
     */
    public void fetchAttp(UserInfo2 userInfo, Offer offer) {
        RequestSender requestSender = new RequestSender(context, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                handleAttpResponse(response, offer);
            }

            @Override
            public void onError(int httpResponseCode, String errorMsg) {
                Logger.error(TAG, "volley : error");
                if (callback != null) {
                    callback.onErrorWithOffer(offer, 1001, null);
                }
            }
        });

        requestSender.setPageUrl("attp");
        requestSender.setParams(buildAppKeyParams(userInfo, offer.getAppKey()));
        requestSender.send();
    }

    /**
     * A success needs "custom_url", and a failure needs "msg". If either is missing, getString
     * throws and the caller gets 1007 instead. For example, {"code":3,"msg":"x"} gives
     * onErrorWithOffer(offer, 3, "x").
     */
    private void handleAttpResponse(String response, Offer offer) {
        Logger.debug(TAG, "json=" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("code");

            if (code == 0) {
                String customUrl = jsonObject.getString("custom_url");
                callback.onCustomUrl(offer, customUrl);
            } else {
                String errorMessage = jsonObject.getString("msg");
                callback.onErrorWithOffer(offer, code, errorMessage);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onErrorWithOffer(offer, 1007, null);
        }
    }

    /**
     * 3. comp (참여 완료)
     */
    public void fetchComp(UserInfo2 userInfo, Offer offer) {
        RequestSender requestSender = new RequestSender(context, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                handleCompResponse(response, offer);
            }

            @Override
            public void onError(int httpResponseCode, String errorMsg) {
                Logger.error(TAG, "volley : error");
                if (callback != null) {
                    callback.onErrorWithOffer(offer, 1001, null);
                }
            }
        });

        requestSender.setPageUrl("comp");
        requestSender.setParams(buildAppKeyParams(userInfo, offer.getAppKey()));
        requestSender.send();
    }

    /**
     * Unlike attp, a success may omit "msg": the inner catch leaves it null and onCompleted still
     * fires. On a nonzero code, "msg" is required, or the outer catch reports 1007.
     */
    private void handleCompResponse(String response, Offer offer) {
        Logger.debug(TAG, "json=" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("code");

            if (code == 0) {
                String message = null;
                try {
                    message = jsonObject.getString("msg");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.onCompleted(offer, message);
            } else {
                String errorMessage = jsonObject.getString("msg");
                callback.onErrorWithOffer(offer, code, errorMessage);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onErrorWithOffer(offer, 1007, null);
        }
    }
}
