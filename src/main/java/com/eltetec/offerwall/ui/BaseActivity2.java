/*
 * Gives the later screens their own method names, each forwarding to the BaseActivity method for
 * the same job with the same arguments.
 */
package com.eltetec.offerwall.ui;

import com.eltetec.offerwall.model.UserInfo2;

/**
 * BaseActivity under the names the later screens use.
 */
public class BaseActivity2 extends BaseActivity {
    public void initToolbar(int color, String title) {
        setTitleBar(color, title);
    }

    public void initTitle(int color, String title) {
        setTitleBar(color, title);
    }

    /**
     * A UserInfo2 goes through the same orientation and full-screen handling as a UserInfo.
     */
    public void setUserInfo(UserInfo2 userInfo) {
        applyUserInfo(userInfo);
    }

    public void showMessage(int resId, int duration) {
        showToast(resId, duration);
    }

    public void showMessage(String message, int duration) {
        showToast(message, duration);
    }
}
