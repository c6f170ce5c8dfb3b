/*
 * Drives the full offerwall's server exchange: settings ("set"), saving targeting data ("target"),
 * the offer list ("offer"), the user key ("ex_usrkey"), the participation URL ("attp") and
 * completion ("comp"). Each request goes through a new RequestSender, and its handler turns the
 * JSON into one OfferwallCallback event. Errors follow one scheme: 1001 for transport failure,
 * 1007 for JSON that cannot be read, 1008 for other failures or a list status other than "S", and
 * otherwise the server's own code with its "msg". The offer list is also filtered on the device by
 * installed packages. parse runs the same list handler on a stored or fetched text by swapping the
 * callback field for that call. saveList writes a list back to preferences in the shape parse
 * reads.
 */
package com.eltetec.offerwall.utils.loader;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.eltetec.offerwall.EltetecOfferwall;
import com.eltetec.offerwall.model.Offer;
import com.eltetec.offerwall.model.PopupInfo;
import com.eltetec.offerwall.model.UserInfo2;
import com.eltetec.offerwall.utils.log.Logger;
import com.eltetec.offerwall.utils.preference.Prefs;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfferwallLoader {

    private static final String TAG = "c";

    public interface OfferwallCallback {
        void onSettingsLoaded(boolean showPopup, PopupInfo popupInfo);

        void onTargetSaved();

        void onOffersLoaded(ArrayList<Offer> offers, String totalPoint, boolean ticViewFlag);

        void onUserKeyReady();

        void onCustomUrl(String url);

        void onCompleted(Offer offer, String msg);

        void onError(int code, String errorMsg);
    }

    /**
     * Read by every response handler when it fires, not when the request is sent; parse replaces
     * it for the length of one synchronous call.
     */
    private Context context = null;
    private OfferwallCallback callback = null;

    public OfferwallLoader(Context context, OfferwallCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Zeroes the time fields in the default time zone, so two timestamps compare by calendar day.
     * For example, 23:59 yesterday and 00:01 today truncate to different dates, and so count as
     * different days.
     */
    private Date truncateToDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    // --- set (설정 정보 조회) ---
    public void fetchSettings(UserInfo2 userInfo) {
        RequestSender requestSender = new RequestSender(context, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                handleSettingsResponse(response, userInfo);
            }

            @Override
            public void onError(int httpResponseCode, String errorMsg) {
                Logger.error(TAG, "volley : error");
                if (callback != null) {
                    callback.onError(1001, null);
                }
            }
        });
        requestSender.setPageUrl("set");
        requestSender.setParams(userInfo.buildCommonParams(context));
        requestSender.send();
    }

    /**
     * "popup_flag" must be exactly "Y" to count. A missing popup_flag, top_title, color_flag,
     * bottom_txt or bottom_url on a success response fails the whole call with 1007.
     */
    private void handleSettingsResponse(String response, UserInfo2 userInfo) {
        Logger.debug(TAG, "json=" + response);

        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("code");

            if (code == 0) {
                boolean popupFlag = jsonObject.getString("popup_flag").equals("Y");

                // 서버에서 팝업을 표시하라고 해도, 오늘 이미 본 적 있다면 표시하지 않음
                if (popupFlag) {
                    // This class only reads the stored time. The default 0 (never shown) skips the
                    // day check, so the popup stays on.
                    long lastSeenTimestamp = Prefs.getInstance().getLong(context, "offerwall_popup_date", 0L);
                    if (lastSeenTimestamp > 0) {
                        Date lastSeenDate = new Date(lastSeenTimestamp);
                        Date today = new Date();
                        Date lastSeenDay = truncateToDay(lastSeenDate);
                        Date currentDay = truncateToDay(today);

                        // 저장된 날짜와 오늘의 날짜가 같다면 이미 본 것으로 간주
                        if (lastSeenDay.equals(currentDay)) {
                            popupFlag = false;
                        }
                    }
                }

                String mainText = jsonObject.getString("top_title");
                String colorType = jsonObject.getString("color_flag");
                String popupText = jsonObject.getString("bottom_txt");
                String popupLink = jsonObject.getString("bottom_url");

                // The text fields are written into the PopupInfo that userInfo already holds, so
                // anything else sharing that object sees the new values too. That same object is
                // handed to the callback.
                PopupInfo popupInfo = userInfo.getPopupInfo();
                popupInfo.setColorFlag(colorType);
                popupInfo.setTopTitle(mainText);
                popupInfo.setBottomText(popupText);
                popupInfo.setBottomUrl(popupLink);

                callback.onSettingsLoaded(popupFlag, popupInfo);
            } else {
                String errorMessage = jsonObject.getString("msg");
                callback.onError(code, errorMessage);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onError(1007, null);
        } catch (Exception e) {
            // Any non-JSON runtime failure while building the result is reported as 1008 instead
            // of escaping to the network callback.
            e.printStackTrace();
            callback.onError(1008, null);
        }
    }

    // --- target (타겟팅 설정 저장) ---
    private Map<String, String> buildTargetParams(UserInfo2 userInfo, String phone, int gender, String age) {
        // Gender is sent as its decimal text; for example, 2 becomes "2". Phone and age are sent
        // as given.
        Map<String, String> params = userInfo.buildCommonParams(context);
        params.put("target_tel", phone);
        params.put("target_sex", String.valueOf(gender));
        params.put("target_age", age);
        return params;
    }

    public void submitTarget(UserInfo2 userInfo, String phone, int gender, String age) {
        RequestSender requestSender = new RequestSender(context, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                handleTargetResponse(response);
            }

            @Override
            public void onError(int httpResponseCode, String errorMsg) {
                Logger.error(TAG, "volley : error");
                if (callback != null) {
                    callback.onError(1001, null);
                }
            }
        });
        requestSender.setPageUrl("target");
        requestSender.setParams(buildTargetParams(userInfo, phone, gender, age));
        requestSender.send();
    }

    private void handleTargetResponse(String response) {
        Logger.debug(TAG, "json=" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("code");
            if (code == 0) {
                callback.onTargetSaved();
            } else {
                String errorMessage = jsonObject.getString("msg");
                callback.onError(code, errorMessage);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onError(1007, null);
        }
    }

    // --- offer (리스트 조회) ---
    public void fetchOffers(UserInfo2 userInfo) {
        RequestSender requestSender = new RequestSender(context, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                handleOffersResponse(response, userInfo);
            }

            @Override
            public void onError(int httpResponseCode, String errorMsg) {
                Logger.error(TAG, "volley : error");
                // ERROR
                if (callback != null) {
                    callback.onError(1001, null);
                }
            }
        });
        requestSender.setPageUrl("offer");
        requestSender.setParams(userInfo.buildCommonParams(context));
        requestSender.send();
    }

    /**
     * The list response is keyed by "status" rather than "code". Only "S" is a success, and any
     * other status is reported as 1008 with the server's "msg". A missing "status", or a missing
     * "tic_view_flag" on success, fails the whole call with 1007. "total_point" may be absent and
     * is then passed on as null.
     */
    private void handleOffersResponse(String response, UserInfo2 userInfo) {
        Logger.debug(TAG, "json=" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            String totalPoint = null;
            try {
                totalPoint = jsonObject.getString("total_point");
            } catch (JSONException e) {
                // total_point 는 없을 수 있음
            }
            if (status.equals("S")) {
                String tic_view_flag = jsonObject.getString("tic_view_flag");
                boolean ticViewFlag = tic_view_flag.equals("Y");
                ArrayList<Offer> offerList = new ArrayList<>();
                // 항목 파싱 실패 시 그때까지 읽은 오퍼만 전달
                try {
                    // A missing "item_list" also lands in the inner catch, so the callback gets an
                    // empty list rather than an error.
                    JSONArray offerArray = jsonObject.getJSONArray("item_list");
                    for (int i = 0; i < offerArray.length(); i++) {
                        JSONObject offerObject = offerArray.getJSONObject(i);
                        Offer offer = new Offer();
                        offer.setAppKey(offerObject.getString("appkey"));
                        offer.setAdFlag(offerObject.getString("ad_flag"));
                        // The category text is trimmed, so surrounding spaces in the feed do not
                        // reach the UI.
                        offer.setAdCategory(offerObject.getString("ad_category").trim());
                        offer.setAdCategoryInt(offerObject.getInt("ad_category_int"));
                        offer.setAppIcon(offerObject.getString("app_icon"));
                        offer.setAppName(offerObject.getString("app_nm"));
                        offer.setContext(offerObject.getString("context"));
                        offer.setActionPlan(offerObject.getString("action_plan"));
                        offer.setPackageName(offerObject.getString("package_nm"));
                        offer.setCoin(offerObject.getString("coin"));
                        offer.setCoinInt(offerObject.getInt("coinInt"));
                        offer.setTryFlag(offerObject.getString("try_flag"));
                        offer.setTargetOkPackage(offerObject.getString("target_ok_package"));
                        offer.setTargetNoPackage(offerObject.getString("target_no_package"));
                        offer.setCpsFlag(offerObject.getString("cps_flag").equals("Y"));
                        offer.setTicFlag(offerObject.getString("tic_flag").equals("Y"));

                        try {
                            // UI Setting
                            if (userInfo.getPopupInfo().getListType() > 2) {
                                if (userInfo.getPopupInfo().getListType() == 3) {// A Type
                                    offer.setContext(offerObject.getString("list_sub_text"));
                                    offer.setListImage(offerObject.getString("list_img_a"));
                                    offer.setViewImage(offerObject.getString("view_img_a"));
                                } else if (userInfo.getPopupInfo().getListType() == 4) {// B Type
                                    offer.setListImage(offerObject.getString("list_img_b"));
                                    offer.setViewImage(offerObject.getString("view_img_b"));
                                }

                                offer.setAppName(offerObject.getString("list_title"));
                                offer.setViewMainText(offerObject.getString("view_main_text"));
                                offer.setViewContext(offerObject.getString("view_context"));

                            }
                        } catch (Exception e) {
                            // A missing display field is swallowed, so the offer keeps whatever
                            // fields were set before the failure and still goes through filtering
                            // below. Only types above 2 read these fields.
                            if (userInfo.getPopupInfo().getListType() > 2) {
                                e.printStackTrace();
                            }
                        }

                        // A display flag of "1" keeps the offer without any installed-package
                        // check; every other offer must pass shouldShowOffer.
                        if (offer.getDisplayFlag().equals("1")) {
                            offerList.add(offer);
                        } else if (shouldShowOffer(
                                offer.getPackageName(),
                                offer.getTargetOkPackage(),
                                offer.getTargetNoPackage(),
                                offer.getAdFlag()
                        )) {
                            offerList.add(offer);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Offers that failed the install filter are dropped silently, so the list can be
                // empty even when "item_list" was not.
                callback.onOffersLoaded(offerList, totalPoint, ticViewFlag);
            } else {
                String errorMessage = jsonObject.getString("msg");
                callback.onError(1008, errorMessage);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            callback.onError(1007, null);
        }
    }

    /**
     * Decides visibility from which packages are installed on the device. A "CPI" offer whose own
     * package is installed is always hidden. With no targeting packages, the offer shows unless
     * its own package is installed. With only the "ok" package set, it shows only when that
     * package is installed. With only the "no" package set, it shows unless that package is
     * installed. With both set, it shows when the "no" package is absent or the "ok" package is
     * present. For example, with both installed it is shown.
     */
    private boolean shouldShowOffer(
            String packageName,
            String targetOkPackage,
            String targetNoPackage,
            String adFlag
    ) {

        // isPackageInstalled already returns false for empty names; these flags just skip the
        // lookup and keep the branches below readable.
        boolean hasTargetOk = !TextUtils.isEmpty(targetOkPackage);
        boolean hasTargetNo = !TextUtils.isEmpty(targetNoPackage);
        boolean hasPackageName = !TextUtils.isEmpty(packageName);

        boolean targetOkInstalled = hasTargetOk && isPackageInstalled(targetOkPackage);
        boolean targetNoInstalled = hasTargetNo && isPackageInstalled(targetNoPackage);
        boolean packageInstalled = hasPackageName && isPackageInstalled(packageName);

        // The adFlag comparison is exact and case-sensitive, so "cpi" does not trigger this rule.
        if (!TextUtils.isEmpty(adFlag)
                && adFlag.equals("CPI")
                && packageInstalled) {
            return false;
        }

        if (TextUtils.isEmpty(targetOkPackage) && TextUtils.isEmpty(targetNoPackage)) {
            return !packageInstalled;
        } else if (!TextUtils.isEmpty(targetOkPackage) && TextUtils.isEmpty(targetNoPackage)) {
            return targetOkInstalled;
        } else if (TextUtils.isEmpty(targetOkPackage) && !TextUtils.isEmpty(targetNoPackage)) {
            return !targetNoInstalled;
        } else {
            return !targetNoInstalled || targetOkInstalled;
        }
    }

    /**
     * The mini offerwall's side of this parser: its list ("api/offer_kt", or the copy saveList
     * kept) has the "offer" page's shape. An empty text or list is 1004 (no ads).
     */
    public interface ParseCallback {
        void onSuccess(ArrayList<Offer> offers, boolean needRender);

        void onError(int code, String message);
    }

    /**
     * Whitespace-only text counts as empty and returns 1004 before the callback field is touched.
     * isOnline is passed straight through as needRender. The user info that sets the list type
     * comes from the EltetecOfferwall instance, not from a caller argument.
     */
    public void parse(Context context, String json, final boolean isOnline, final ParseCallback parseCallback) {
        if (TextUtils.isEmpty(json) || TextUtils.isEmpty(json.trim())) {
            parseCallback.onError(1004, null);
            return;
        }
        // handleOffersResponse reports through the callback field and runs synchronously here.
        // Swapping the field sends its single result to parseCallback, and the finally block
        // restores the original even if parsing throws.
        OfferwallCallback previous = callback;
        callback = new OfferwallCallback() {
            public void onSettingsLoaded(boolean showPopup, PopupInfo popupInfo) {
            }

            public void onTargetSaved() {
            }

            public void onOffersLoaded(ArrayList<Offer> offers, String totalPoint, boolean ticViewFlag) {
                // An empty result, whether no items or all filtered out, is reported as 1004.
                // Status and JSON errors arrive through onError as 1008 or 1007.
                if (offers.isEmpty()) {
                    parseCallback.onError(1004, null);
                } else {
                    parseCallback.onSuccess(offers, isOnline);
                }
            }

            public void onUserKeyReady() {
            }

            public void onCustomUrl(String url) {
            }

            public void onCompleted(Offer offer, String msg) {
            }

            public void onError(int code, String errorMsg) {
                parseCallback.onError(code, errorMsg);
            }
        };
        try {
            handleOffersResponse(json, EltetecOfferwall.getInstance().getUserInfo());
        } finally {
            callback = previous;
        }
    }

    /**
     * Keeps the list under "offerwall_mini_list" in the shape parse reads; false when it could
     * not be written.
     */
    public boolean saveList(Context context, ArrayList<Offer> offers) {
        try {
            JSONArray items = new JSONArray();
            for (Offer offer : offers) {
                items.put(new JSONObject().put("appkey", offer.getAppKey()).put("ad_flag", offer.getAdFlag())
                        .put("ad_category", offer.getCategoryName()).put("ad_category_int", offer.getCategory())
                        .put("app_icon", offer.getIconUrl()).put("app_nm", offer.getTitle())
                        .put("context", offer.getSubTitle()).put("action_plan", offer.getConfirmMessage())
                        .put("package_nm", offer.getPackageName()).put("coin", offer.getRewardText())
                        .put("coinInt", offer.getReward()).put("try_flag", offer.getStatus())
                        .put("target_ok_package", offer.getTargetOkPackage()).put("target_no_package", offer.getTargetNoPackage())
                        .put("cps_flag", offer.isFeatured() ? "Y" : "N").put("tic_flag", offer.isPremium() ? "Y" : "N"));
            }
            // Wrapped as status "S" with tic_view_flag "N", so a reparse passes the status check
            // and reports the ticket view as off.
            String json = new JSONObject().put("status", "S").put("tic_view_flag", "N").put("item_list", items).toString();
            Prefs.getInstance().save(context, "offerwall_mini_list", json);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * The lookup uses the loader's own context from the constructor, not the context argument.
     */
    public boolean isInstalled(Context context, String packageName) {
        return isPackageInstalled(packageName);
    }

    private boolean isPackageInstalled(String packageName) {
        if (TextUtils.isEmpty(packageName)) return false;
        PackageManager pm = context.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not visible as
            // installed, which becomes false.
            pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // --- ex_usrkey ---
    public void fetchUserKey(UserInfo2 userInfo) {
        // The response body is ignored. Success and failure both end in onUserKeyReady, so a
        // caller waiting on it always proceeds.
        RequestSender requestSender = new RequestSender(context, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                callback.onUserKeyReady();
            }

            @Override
            public void onError(int httpResponseCode, String errorMsg) {
                Logger.error(TAG, "volley : error");
                // 실패해도 콜백은 호출
                callback.onUserKeyReady();
            }
        });
        requestSender.setPageUrl("ex_usrkey");
        requestSender.setParams(userInfo.buildCommonParams(context));
        requestSender.send();
    }

    // --- attp/comp 공통 파라미터 빌더 ---
    private Map<String, String> buildAppKeyParams(UserInfo2 userInfo, String appKey) {
        Map<String, String> params = userInfo.buildCommonParams(context);
        params.put("appkey", appKey);
        return params;
    }

    // --- attp (참여 URL 조회) ---
    public void fetchCustomUrl(UserInfo2 userInfo, String appKey) {
        // Same attp request as OfferApiLoader's, but the URL and any error are reported without
        // the appKey, so callers must track which offer they asked about.
        RequestSender requestSender = new RequestSender(context, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                handleCustomUrlResponse(response);
            }

            @Override
            public void onError(int httpResponseCode, String errorMsg) {
                Logger.error(TAG, "volley : error");
                if (callback != null) {
                    callback.onError(1001, null);
                }
            }
        });
        requestSender.setPageUrl("attp");
        requestSender.setParams(buildAppKeyParams(userInfo, appKey));
        requestSender.send();
    }

    private void handleCustomUrlResponse(String response) {
        Logger.debug(TAG, "json=" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("code");

            if (code == 0) {
                String customUrl = jsonObject.getString("custom_url");
                callback.onCustomUrl(customUrl);
            } else {
                String errorMessage = jsonObject.getString("msg");
                callback.onError(code, errorMessage);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onError(1007, null);
        }
    }

    // --- comp (참여 완료) ---
    public void fetchComplete(UserInfo2 userInfo, Offer offer) {
        RequestSender requestSender = new RequestSender(context, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                handleCompleteResponse(response, offer);
            }

            @Override
            public void onError(int httpResponseCode, String errorMsg) {
                Logger.error(TAG, "volley : error");
                if (callback != null) {
                    callback.onError(1001, null);
                }
            }
        });
        requestSender.setPageUrl("comp");
        requestSender.setParams(buildAppKeyParams(userInfo, offer.getAppKey()));
        requestSender.send();
    }

    /**
     * On success "msg" is optional and may be null in onCompleted. On failure it is required, or
     * the outer catch reports 1007.
     */
    private void handleCompleteResponse(String response, Offer offer) {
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
                callback.onError(code, errorMessage);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onError(1007, null);
        }
    }
}
