/*
 * Hosts the offerwall in a full-size FrameLayout and reports its life to the Unity bridge with
 * package-scoped broadcasts. It sends success once the view is in place, error when the user info
 * or the view is missing, and closed on finish. Whether permission and terms were ready at
 * creation is kept in waitingForPermission, and the resume after the first one checks again, then
 * either refreshes the view or closes. finish is overridden, so the view's close request and any
 * other call to finish send the closed broadcast.
 */
package com.eltetec.offerwall.ui.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.eltetec.offerwall.EltetecOfferwall;
import com.eltetec.offerwall.EltetecOfferwallReqCloseListener;
import com.eltetec.offerwall.model.UserInfo2;
import com.eltetec.offerwall.ui.BaseActivity2;
import com.eltetec.offerwall.ui.list.OfferwallView;
import com.eltetec.offerwall.unity.EltetecOfferwallUnity;
import com.eltetec.offerwall.utils.permission.PermissionChecker;
import com.eltetec.offerwall.utils.pref.Prefs;

/**
 * The offerwall screen (extra "userInfo", else EltetecOfferwall's): it hosts an OfferwallView and
 * tells the Unity bridge through broadcasts that it loaded, failed or closed. When the view first
 * sends the user to the permission screen, the list loads on return once the permission and terms
 * are there, and the screen closes if they are not.
 */
public class EltetecOfferwallTicketActivity extends BaseActivity2 {
    private OfferwallView offerwallView;
    private boolean waitingForPermission;
    private boolean resumedOnce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserInfo2 userInfo = (UserInfo2) getIntent().getSerializableExtra("userInfo");
        if (userInfo == null) {
            userInfo = EltetecOfferwall.getInstance().getUserInfo();
        }
        // The view cannot be built without popup settings either, so both cases are reported as an
        // error.
        if (userInfo == null || userInfo.getPopupInfo() == null) {
            broadcast(EltetecOfferwallUnity.OFFERWALL_ERROR_BROADCAST);
            finish();
            return;
        }
        setUserInfo(userInfo);
        offerwallView = new OfferwallView(this, userInfo, true);
        View view = offerwallView.createView(new EltetecOfferwallReqCloseListener() {
            @Override
            public void onReqClose() {
                finish();
            }
        });
        // Read right after createView, the step that can send the user to the permission screen.
        waitingForPermission = !isReady();
        if (view == null) {
            broadcast(EltetecOfferwallUnity.OFFERWALL_ERROR_BROADCAST);
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        broadcast(EltetecOfferwallUnity.OFFERWALL_SUCCESS_BROADCAST);
    }

    /**
     * Both the phone permission and the terms flag stored by EltetecPermissionActivity must hold;
     * a flag never stored reads as false.
     */
    private boolean isReady() {
        return new PermissionChecker(this, null).isGranted()
                && Prefs.getInstance().getBoolean(this, "offerwall_terms_agree_key", false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first onResume follows onCreate directly and is skipped. Only a later one, such as
        // the return from the permission screen, is checked.
        if (!resumedOnce) {
            resumedOnce = true;
            return;
        }
        if (waitingForPermission && offerwallView != null) {
            // Cleared before checking, so later resumes do nothing more.
            waitingForPermission = false;
            if (isReady()) {
                offerwallView.refresh();
            } else {
                finish();
            }
        }
    }

    @Override
    public void finish() {
        // isFinishing is true after the first finish, so a second call sends no broadcast again.
        // On the first error path offerwallView is still null, so no closed broadcast is sent
        // there.
        if (!isFinishing() && offerwallView != null) {
            broadcast(EltetecOfferwallUnity.OFFERWALL_CLOSED_BROADCAST);
        }
        super.finish();
    }

    private void broadcast(String action) {
        // setPackage limits delivery to receivers in this app's package.
        sendBroadcast(new Intent(action).setPackage(getPackageName()));
    }
}
