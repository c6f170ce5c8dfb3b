package com.eltetec.offerwall.model;

import android.content.Context;
import android.os.Build;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The media (app) key and user id the offerwall runs for, with its look (PopupInfo). Every
 * instance is a UserInfo2; both names travel in the same "userInfo" extra.
 */
public abstract class UserInfo implements Serializable {
    private final String mediaKey;
    private final String userId;
    private PopupInfo popupInfo;
    private String telecom;

    protected UserInfo(String mediaKey, String userId, PopupInfo popupInfo) {
        this.mediaKey = mediaKey;
        this.userId = userId;
        this.popupInfo = popupInfo;
    }

    public String getMediaKey() {
        return mediaKey;
    }

    public String getPubKey() {
        return mediaKey;
    }

    public String getAppKey() {
        return mediaKey;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsrKey() {
        return userId;
    }

    public PopupInfo getPopupInfo() {
        return popupInfo;
    }

    public void setPopupInfo(PopupInfo popupInfo) {
        this.popupInfo = popupInfo;
    }

    public PopupInfo getConfig() {
        return popupInfo;
    }

    public PopupInfo getSettings() {
        return popupInfo;
    }

    public PopupInfo getTheme() {
        return popupInfo;
    }

    /**
     * The mobile carrier, read once the phone permission is granted.
     */
    public void setTelecom(String telecom) {
        this.telecom = telecom;
    }

    /**
     * The parameters every page is posted with, in a new map the caller may add to. Values are
     * never null (Volley refuses null parameters).
     */
    public Map<String, String> buildCommonParams(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("pubkey", mediaKey == null ? "" : mediaKey);
        params.put("usrkey", userId == null ? "" : userId);
        params.put("package", context.getPackageName());
        params.put("model", String.valueOf(Build.MODEL));
        params.put("os_ver", String.valueOf(Build.VERSION.RELEASE));
        params.put("telecom", telecom == null ? "" : telecom);
        return params;
    }

    public Map<String, String> getParams(Context context) {
        return buildCommonParams(context);
    }
}
