package com.eltetec.offerwall.ui.list;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.eltetec.offerwall.model.Offer;
import com.eltetec.offerwall.utils.pref.Prefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads the mini offerwall's list, from the "api/offer_kt" reply or from the copy saveList kept
 * ("offerwall_mini_list"). Both are {"status":"S","item_list":[...]} with the offer keys of the
 * "offer" page. An empty text or list is 1004 (no ads), anything unreadable 1005.
 */
public class OfferParser {

    public interface ParseCallback {
        void onSuccess(ArrayList<Offer> offers, boolean needRender);

        void onError(int code, String message);
    }

    /**
     * A list read from the server is to be drawn (needRender); a kept one is drawn by the caller.
     */
    public void parse(Context context, String json, boolean isOnline, ParseCallback callback) {
        if (TextUtils.isEmpty(json) || TextUtils.isEmpty(json.trim())) {
            callback.onError(1004, null);
            return;
        }
        try {
            JSONObject root = new JSONObject(json);
            if (!"S".equals(root.optString("status"))) {
                callback.onError(1005, root.optString("msg", null));
                return;
            }
            JSONArray items = root.optJSONArray("item_list");
            ArrayList<Offer> offers = new ArrayList<>();
            for (int i = 0; items != null && i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                Offer offer = new Offer();
                offer.setAppKey(item.getString("appkey"));
                offer.setAdFlag(item.optString("ad_flag"));
                offer.setAdCategory(item.optString("ad_category").trim());
                offer.setAdCategoryInt(item.optInt("ad_category_int"));
                offer.setAppIcon(item.optString("app_icon"));
                offer.setAppName(item.optString("app_nm"));
                offer.setContext(item.optString("context"));
                offer.setActionPlan(item.optString("action_plan"));
                offer.setPackageName(item.optString("package_nm"));
                offer.setCoin(item.optString("coin"));
                offer.setCoinInt(item.optInt("coinInt"));
                offer.setTryFlag(item.optString("try_flag", "0"));
                offers.add(offer);
            }
            if (offers.isEmpty()) {
                callback.onError(1004, null);
                return;
            }
            callback.onSuccess(offers, isOnline);
        } catch (JSONException e) {
            callback.onError(1005, e.getMessage());
        }
    }

    /**
     * Keeps the list for parse to read back; false when it could not be written.
     */
    public boolean saveList(Context context, ArrayList<Offer> offers) {
        try {
            JSONArray items = new JSONArray();
            for (Offer offer : offers) {
                items.put(new JSONObject()
                        .put("appkey", offer.getAppKey())
                        .put("ad_flag", offer.getAdFlag())
                        .put("ad_category", offer.getCategoryName())
                        .put("ad_category_int", offer.getCategory())
                        .put("app_icon", offer.getIconUrl())
                        .put("app_nm", offer.getTitle())
                        .put("context", offer.getSubTitle())
                        .put("action_plan", offer.getConfirmMessage())
                        .put("package_nm", offer.getPackageName())
                        .put("coin", offer.getRewardText())
                        .put("coinInt", offer.getReward())
                        .put("try_flag", offer.getStatus()));
            }
            String json = new JSONObject().put("status", "S").put("item_list", items).toString();
            Prefs.getInstance().save(context, "offerwall_mini_list", json);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public boolean isInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) return false;
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
