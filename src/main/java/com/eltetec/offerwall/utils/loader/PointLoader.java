/*
 * Fetches a user's total point and deducts points on the server, reporting each result to an
 * EltetecOfferwallPointListener. Both requests send pubkey and usrkey, and the deduction adds
 * minus_point. Each request has its own pair of listener methods: onReceivePoint or
 * onErrorReceivePoint for the total, and onResultPoint or onErrorResultPoint for the deduction. On
 * failure the listener gets only message text, never a code, and messages produced locally are
 * resolved by resource name from the host app's strings.
 */
package com.eltetec.offerwall.utils.loader;

import android.content.Context;

import com.eltetec.offerwall.model.UserInfo2;
import com.eltetec.offerwall.utils.log.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PointLoader {
    private static final String tag = "g";

    private Context context;
    private EltetecOfferwallPointListener listener;

    public PointLoader(Context context, EltetecOfferwallPointListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Builds a new HashMap with just the two keys rather than the fuller getParams map. Each call
     * returns a fresh map that callers can extend.
     */
    private Map<String, String> buildParams(UserInfo2 info) {
        Map<String, String> params = new HashMap<>();
        params.put("pubkey", info.getPubKey());
        params.put("usrkey", info.getUsrKey());
        return params;
    }

    public void requestTotalPoint(UserInfo2 info) {
        RequestSender sender = new RequestSender(context, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                parseTotalPoint(response);
            }

            @Override
            public void onError(int errorCode, String msg) {
                Logger.error(tag, "volley : error");
                listener.onErrorReceivePoint(context.getString(context.getResources().getIdentifier("eltetec_error_network", "string", context.getPackageName())));
            }
        });

        sender.setPageUrl("offer_total_point");
        sender.setParams(buildParams(info));
        sender.send();
    }

    private void parseTotalPoint(String json) {
        Logger.debug(tag, "parsePoint : json=" + json);

        try {
            JSONObject jsonRoot = new JSONObject(json);
            int code = jsonRoot.getInt("code");

            // Code 0 delivers total_point, and other codes pass the server's msg. A missing msg or
            // total_point falls through to the JSON error text.
            if (code == 0) {
                int totalPoint = jsonRoot.getInt("total_point");
                listener.onReceivePoint(totalPoint);
            } else {
                String errMsg = jsonRoot.getString("msg");
                listener.onErrorReceivePoint(errMsg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onErrorReceivePoint(context.getString(context.getResources().getIdentifier("eltetec_error_json", "string", context.getPackageName())));
        }
    }

    private Map<String, String> buildMinusParams(UserInfo2 userInfo, int point) {
        Map<String, String> params = buildParams(userInfo);
        // The amount is sent as its decimal string, so 500 becomes "500". The value is sent as
        // given, including zero or negative amounts.
        params.put("minus_point", String.valueOf(point));
        return params;
    }

    public void requestMinusPoint(UserInfo2 userInfo, int minusPoint) {
        RequestSender sender = new RequestSender(context, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                parseMinusPoint(response);
            }

            @Override
            public void onError(int errorCode, String msg) {
                Logger.error(tag, "volley : error");
                listener.onErrorResultPoint(context.getString(context.getResources().getIdentifier("eltetec_error_network", "string", context.getPackageName())));
            }
        });

        sender.setPageUrl("offer_point_minus");
        sender.setParams(buildMinusParams(userInfo, minusPoint));
        sender.send();
    }

    private void parseMinusPoint(String json) {
        Logger.debug(tag, "parseUsePoint : json=" + json);

        try {
            JSONObject jsonRoot = new JSONObject(json);
            int code = jsonRoot.getInt("code");
            if (code == 0) {
                // On success the listener receives the server's remind_point value, not the
                // requested amount.
                int remindPoint = jsonRoot.getInt("remind_point");
                listener.onResultPoint(remindPoint);
            } else {
                String errMsg = jsonRoot.getString("msg");
                listener.onErrorResultPoint(errMsg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onErrorResultPoint(context.getString(context.getResources().getIdentifier("eltetec_error_json", "string", context.getPackageName())));
        }
    }
}
