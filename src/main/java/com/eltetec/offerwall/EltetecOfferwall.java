package com.eltetec.offerwall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.eltetec.offerwall.model.PopupInfo;
import com.eltetec.offerwall.model.UserInfo2;
import com.eltetec.offerwall.ui.ticket.EltetecOfferwallTicketActivity;
import com.eltetec.offerwall.unity.EltetecOfferwallUnityListener;
import com.eltetec.offerwall.utils.loader.EltetecOfferwallPointListener;
import com.eltetec.offerwall.utils.loader.PointLoader;
import com.eltetec.offerwall.utils.log.Logger;

/**
 * The SDK's entry: init with the media key and the user id, set the look, then open the
 * offerwall screen or ask for the user's points. The settings made before or after init apply to
 * the user info init builds.
 */
public class EltetecOfferwall {
    private static final String TAG = "EltetecOfferwall";
    private static EltetecOfferwall instance;

    private UserInfo2 userInfo;
    private int offerwallType = 1;
    private boolean portrait = true;
    private boolean fullscreen;
    private boolean contactPositionTop;
    private boolean showPermissionPopup = true;

    private EltetecOfferwall() {
    }

    public static synchronized EltetecOfferwall getInstance() {
        if (instance == null) {
            instance = new EltetecOfferwall();
        }
        return instance;
    }

    /**
     * A missing context, media key or user id leaves the SDK as it was.
     */
    public void init(Context context, String mediaKey, String userId) {
        if (context == null || TextUtils.isEmpty(mediaKey) || TextUtils.isEmpty(userId)) {
            Logger.error(TAG, "init : context, media key and user id are needed");
            return;
        }
        PopupInfo popupInfo = new PopupInfo();
        userInfo = new UserInfo2(mediaKey, userId, popupInfo);
        applySettings();
    }

    private void applySettings() {
        if (userInfo == null || userInfo.getPopupInfo() == null) return;
        PopupInfo popupInfo = userInfo.getPopupInfo();
        popupInfo.setType(offerwallType);
        popupInfo.setPortrait(portrait);
        popupInfo.setFullscreen(fullscreen);
        popupInfo.setTermsRequired(showPermissionPopup);
    }

    /**
     * Below 2 a list, 2 a grid, above 2 the premium list (3 type A, 4 type B).
     */
    public void setOfferwallType(int type) {
        offerwallType = type;
        applySettings();
    }

    public void setOrientation(boolean portrait) {
        this.portrait = portrait;
        applySettings();
    }

    public void setOfferwallFullScreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        applySettings();
    }

    public void setContactPositionTop(boolean top) {
        this.contactPositionTop = top;
    }

    /**
     * Whether the terms must be agreed to on a permission screen before the offerwall opens.
     */
    public void setShowPermissionPopup(boolean show) {
        showPermissionPopup = show;
        applySettings();
    }

    public UserInfo2 getUserInfo() {
        return userInfo;
    }

    public void setuserInfo(UserInfo2 userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Opens the offerwall screen; does nothing before init.
     */
    public void startEltetecOfferwallActivity(Context context) {
        if (context == null || userInfo == null) {
            Logger.error(TAG, "startEltetecOfferwallActivity : not initialized");
            return;
        }
        Intent intent = new Intent(context, EltetecOfferwallTicketActivity.class);
        intent.putExtra("userInfo", userInfo);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the offerwall screen for the Unity bridge, which hears its outcome through the
     * screen's broadcasts; before init the listener hears a load error.
     */
    public void startEltetecOfferwallActivityUnity(Activity activity, EltetecOfferwallUnityListener listener) {
        if (activity == null || userInfo == null) {
            if (listener != null) listener.onOfferwallLoadError();
            return;
        }
        startEltetecOfferwallActivity(activity);
    }

    public void getPoint(Activity activity, EltetecOfferwallPointListener listener) {
        new PointLoader(activity, listener).requestTotalPoint(userInfo);
    }

    public void usePoint(Activity activity, int point, EltetecOfferwallPointListener listener) {
        new PointLoader(activity, listener).requestMinusPoint(userInfo, point);
    }
}
