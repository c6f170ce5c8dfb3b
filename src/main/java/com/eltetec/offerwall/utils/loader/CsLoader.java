/*
 * Fetches the customer-support app list and registers support inquiries through RequestSender, and
 * reports every outcome to the one CsCallback supplied at construction. Each request method builds
 * a parameter map from UserInfo2, sets a page name and sends. The response listener then hands the
 * raw JSON to the matching parse method. Transport failures map to code 1001, unparseable JSON to
 * 1007, and a list status other than "S" to 1008, and these three codes always carry a null
 * message.
 */
package com.eltetec.offerwall.utils.loader;

import android.content.Context;

import com.eltetec.offerwall.model.CsAppInfo;
import com.eltetec.offerwall.model.CsInfo;
import com.eltetec.offerwall.model.UserInfo2;
import com.eltetec.offerwall.utils.log.Logger;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CsLoader {

    private static final String tag = "k";

    /**
     * Receives the results of both request flows. onError gets either one of the local codes or,
     * for registration, the server's own code and msg.
     */
    public interface CsCallback {
        void onCsAppList(ArrayList<CsAppInfo> appList);
        void onCsRegistered();
        void onError(int error, String msg);
    }

    private Context context;
    private CsLoader.CsCallback callback;

    public CsLoader(Context context, CsLoader.CsCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void requestCsAppList(UserInfo2 userInfo) {
        RequestSender sender = new RequestSender(context, new ResponseListener() {
            @Override
            public void onSuccess(String json) {
                parseCsAppList(json);
            }

            @Override
            public void onError(int errorCode, String msg) {
                Logger.error(tag, "volley : error");

                // Network failures are reported only when a callback was supplied.
                if (callback != null)
                    callback.onError(1001, null);
            }
        });
        sender.setPageUrl("offer_cs_app");
        sender.setParams(userInfo.getParams(context));
        sender.send();
    }

    private void parseCsAppList(String json) {
        Logger.debug(tag, "parseCSAdList : json=" + json);

        try {
            JSONObject jsonRoot = new JSONObject(json);
            String status = jsonRoot.getString("status");
            if (!status.equals("S")) {
                callback.onError(1008, null);
            } else {
                ArrayList<CsAppInfo> appInfos = new ArrayList<>();
                // Entry errors are swallowed here, so entries read before a bad one are kept. With
                // three entries where the second lacks app_nm, the list holds just the first
                // entry, and a missing item_list yields an empty list that is still delivered.
                try {
                    JSONArray itemList = jsonRoot.getJSONArray("item_list");
                    for (int i = 0; i < itemList.length(); i++) {
                        JSONObject itemInfo = itemList.getJSONObject(i);
                        appInfos.add(new CsAppInfo(
                                itemInfo.getString("appkey"),
                                itemInfo.getString("app_nm")
                        ));
                    }
                } catch (JSONException e) {
                }
                callback.onCsAppList(appInfos);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onError(1007, null);
        }
    }

    /**
     * Adds the inquiry fields to the map returned by getParams, so the user keys and these five
     * keys travel in one request. The inquiry text is sent under the key "context".
     */
    private Map<String, String> buildCsParams(UserInfo2 userInfo, CsInfo csInfo) {
        Map<String, String> params = userInfo.getParams(context);
        params.put("cate", csInfo.getCategory());
        params.put("appkey", csInfo.getAppKey());
        params.put("cs_phone", csInfo.getPhone());
        params.put("cs_email", csInfo.getEmail());
        params.put("context", csInfo.getContents());
        return params;
    }

    public void requestCsRegister(UserInfo2 userInfo, CsInfo csInfo) {
        RequestSender sender = new RequestSender(context, new ResponseListener() {
            @Override
            public void onSuccess(String json) {
                parseCsRegister(json);
            }

            @Override
            public void onError(int errorCode, String msg) {
                Logger.error(tag, "volley : error");
                if (callback != null)
                    callback.onError(1001, null);
            }
        });
        sender.setPageUrl("offer_cs_reg");
        sender.setParams(buildCsParams(userInfo, csInfo));
        sender.send();
    }

    private void parseCsRegister(String json) {
        Logger.debug(tag, "parseCS : json=" + json);

        try {
            JSONObject jsonRoot = new JSONObject(json);
            // A code of 0 means success. Any other code goes to onError with its msg, and a
            // missing code or msg falls through to 1007.
            int code = jsonRoot.getInt("code");

            if (code == 0) {
                callback.onCsRegistered();
            } else {
                String errMsg = jsonRoot.getString("msg");
                callback.onError(code, errMsg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onError(1007, null);
        }
    }
}
