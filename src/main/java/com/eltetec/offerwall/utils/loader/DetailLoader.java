/*
 * Requests the detail record for one app key and delivers it to a DetailListener. requestDetail
 * sends the user parameters plus the app key to the "view" page, and parseDetail turns the JSON
 * reply into either onDetailLoaded or onError. Errors produced locally carry a message resolved by
 * name from the host app's string resources.
 */
package com.eltetec.offerwall.utils.loader;

import android.content.Context;

import com.eltetec.offerwall.model.UserInfo2;
import com.eltetec.offerwall.utils.log.Logger;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailLoader
{
    public static final String tag = "j";

    private Context context;
    private DetailListener listener;

    public DetailLoader(Context context, DetailListener listener)
    {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Adds appkey to the map returned by getParams, so the request carries the user parameters
     * together with the key.
     */
    private Map<String, String> buildParams(UserInfo2 info, String appKey)
    {
        Map<String, String> params = info.getParams(context);
        params.put("appkey", appKey);
        
        return params;
    }

    public void requestDetail(UserInfo2 info, String appKey)
    {
        RequestSender sender = new RequestSender(context, new ResponseListener() {
            @Override
            public void onSuccess(String json)
            {
                parseDetail(json);
            }

            @Override
            public void onError(int errorCode, String msg)
            {
                Logger.error(tag, "volley : error");

                // The message is looked up by resource name in the app's own package at call time,
                // so a string named eltetec_error_network must exist there.
                listener.onError(1001, context.getString(context.getResources().getIdentifier("eltetec_error_network", "string", context.getPackageName())));
            }
        });
        sender.setPageUrl("view");
        sender.setParams(buildParams(info, appKey));
        sender.send();
    }

    private void parseDetail(String json)
    {
        Logger.debug(tag, "parseDetail : json=" + json);

        try
        {
            JSONObject jsonRoot = new JSONObject(json);
            int code = jsonRoot.getInt("code");

            // A non-zero code forwards the server's code and msg unchanged. If msg is missing, the
            // whole parse fails and 1007 is reported instead.
            if (code != 0)
            {
                String errMsg = jsonRoot.getString("msg");
                listener.onError(code, errMsg);
            }
            else
            {
                // complete_flag and try_flag are required. If either is missing, the outer catch
                // reports 1007 and onDetailLoaded is not called.
                String completeFlag = jsonRoot.getString("complete_flag");
                int tryFlag = jsonRoot.getInt("try_flag");
                String allAttpText = null;
                String insCompText = null;

                // Both texts are optional. Each one is read on its own, so a missing text
                // leaves only that text null.
                try
                {
                    allAttpText = jsonRoot.getString("all_attp_text");
                }
                catch (JSONException e)
                {
                }

                try
                {
                    insCompText = jsonRoot.getString("ins_comp_text");
                }
                catch (JSONException e)
                {
                }

                listener.onDetailLoaded(completeFlag, tryFlag, allAttpText, insCompText);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            listener.onError(1007, context.getString(context.getResources().getIdentifier("eltetec_error_json", "string", context.getPackageName())));
        }
    }
}
