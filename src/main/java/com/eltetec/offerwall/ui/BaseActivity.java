/*
 * Gives every screen of the SDK a common toolkit on top of the platform Activity. Title-bar views
 * are looked up by resource name at run time, so a layout that lacks one simply goes without it.
 * The loading dialog is created on first use, reused, and dismissed in onDestroy. Permission
 * requests run in two steps: checkPermissions keeps the callback in permissionCallback and asks
 * the system, and onRequestPermissionsResult hands the outcome to that callback once and then
 * clears it.
 */
package com.eltetec.offerwall.ui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.eltetec.offerwall.model.PopupInfo;
import com.eltetec.offerwall.model.UserInfo;
import com.eltetec.offerwall.utils.permission.PermissionRequestCallback;
import com.eltetec.offerwall.utils.view.loading.LoadingDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Shared by the SDK's screens: the title bar (views "layout_eltetec_title_bar",
 * "text_eltetec_title" and the back button "layout_eltetec_title_back" of the screen's layout),
 * the user's orientation and full-screen settings, toasts, the loading dialog and runtime
 * permissions.
 */
public class BaseActivity extends Activity {
    /**
     * Request code that lets onRequestPermissionsResult tell its own permission request apart from
     * any other request the screen makes.
     */
    private static final int PERMISSION_REQUEST = 7001;

    /**
     * Created on the first showLoading and kept for the screen's life, so repeated calls show the
     * same dialog.
     */
    private LoadingDialog loadingDialog;
    /**
     * Holds the callback of the one pending request. A second checkPermissions before the answer
     * replaces it, and it is cleared once the answer arrives.
     */
    private PermissionRequestCallback permissionCallback;

    private View findByName(String name) {
        // getIdentifier returns 0 when the package has no id of that name. That becomes null here,
        // so callers can skip the view.
        int id = getResources().getIdentifier(name, "id", getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    /**
     * Views the layout does not have are skipped.
     */
    public void setTitleBar(int color, String title) {
        View bar = findByName("layout_eltetec_title_bar");
        if (bar != null) bar.setBackgroundColor(color);
        View titleView = findByName("text_eltetec_title");
        if (titleView instanceof TextView) ((TextView) titleView).setText(title);
        View back = findByName("layout_eltetec_title_back");
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * Applies the user's orientation and full-screen settings to this screen.
     */
    public void applyUserInfo(UserInfo userInfo) {
        if (userInfo == null || userInfo.getPopupInfo() == null) return;
        PopupInfo popupInfo = userInfo.getPopupInfo();
        // A screen that is not portrait gets an unspecified orientation, so the system chooses
        // rather than landscape being forced.
        setRequestedOrientation(popupInfo.isPortrait()
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // The flag is cleared as well as set, so applying the settings again can turn full screen
        // off.
        if (popupInfo.isFullscreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void showToast(int resId, int duration) {
        Toast.makeText(this, resId, duration).show();
    }

    public void showToast(String message, int duration) {
        Toast.makeText(this, message, duration).show();
    }

    public void showLoading() {
        // A finishing screen gets no dialog, since its window is going away.
        if (isFinishing()) return;
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        // Does nothing when no dialog was ever created or it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * "#,##0": 12345 is "12,345".
     */
    public String formatNumber(int number) {
        return new DecimalFormat("#,##0").format(number);
    }

    /**
     * Asks for the permissions not granted yet; the callback hears onGranted once all are.
     */
    public void checkPermissions(ArrayList<String> permissions, PermissionRequestCallback callback) {
        ArrayList<String> missing = new ArrayList<>();
        // Below API 23 permissions are granted at install, so nothing is listed as missing and
        // onGranted runs at once.
        if (Build.VERSION.SDK_INT >= 23) {
            for (String permission : permissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        // When all permissions are granted, no request is made and the callback is told
        // synchronously, before this method returns.
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        permissionCallback = callback;
        requestPermissions(missing.toArray(new String[0]), PERMISSION_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Answers to other request codes, or answers with no callback pending, are left to the
        // superclass.
        if (requestCode != PERMISSION_REQUEST || permissionCallback == null) return;
        PermissionRequestCallback callback = permissionCallback;
        // Cleared before the callback runs, so a callback that starts a new check can store its
        // own.
        permissionCallback = null;
        // An empty result counts as denied; otherwise a single denial is enough. For example,
        // [GRANTED, DENIED] gives true & true, then true & false = false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window is torn down.
        hideLoading();
        super.onDestroy();
    }
}
