/*
 * Builds a one-screen consent form in code, with no layout resource. The wording and the button
 * label depend on termsRequired. The agree button asks for READ_PHONE_STATE through
 * checkPermissions, and only a grant records the agreement flag before closing. A denial shows a
 * toast and closes, and cancel closes without storing anything, so the flag stays unset for
 * EltetecOfferwallTicketActivity to read on return.
 */
package com.eltetec.offerwall.ui;

import android.Manifest;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltetec.offerwall.model.UserInfo2;
import com.eltetec.offerwall.utils.permission.PermissionRequestCallback;
import com.eltetec.offerwall.utils.pref.Prefs;

import java.util.ArrayList;

/**
 * Asked for before the offerwall opens (extra "userInfo"): the user agrees to the terms, when
 * the user info requires it, and grants the phone permission. Agreeing is stored as
 * "offerwall_terms_agree_key"; the screen then closes, and so it does when the user refuses.
 */
public class EltetecPermissionActivity extends BaseActivity2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserInfo2 userInfo = (UserInfo2) getIntent().getSerializableExtra("userInfo");
        setUserInfo(userInfo);
        // Missing user info or missing popup settings are treated as requiring the terms, so the
        // stricter text is the default.
        final boolean termsRequired = userInfo == null || userInfo.getPopupInfo() == null
                || userInfo.getPopupInfo().isTermsRequired();

        // 24 dp in pixels: at a density of 2.0 the padding is 48 px, and the cast truncates any
        // fraction.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);

        TextView message = new TextView(this);
        message.setText(termsRequired
                ? "오퍼월 이용을 위해 이용약관과 개인정보 수집에 동의하고 전화 권한을 허용해 주세요."
                : "오퍼월 이용을 위해 전화 권한을 허용해 주세요.");
        message.setGravity(Gravity.CENTER);
        root.addView(message);

        Button agree = new Button(this);
        agree.setText(termsRequired ? "동의하고 계속" : "계속");
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.READ_PHONE_STATE);
                checkPermissions(permissions, new PermissionRequestCallback() {
                    @Override
                    public void onGranted() {
                        // Set only on a grant. The one flag stands for terms and permission
                        // together, even when termsRequired was false.
                        Prefs.getInstance().putBoolean(EltetecPermissionActivity.this, "offerwall_terms_agree_key", true);
                        finish();
                    }

                    @Override
                    public void onDenied() {
                        showToast("전화 권한이 없어 오퍼월을 이용할 수 없습니다.", Toast.LENGTH_SHORT);
                        finish();
                    }
                });
            }
        });
        root.addView(agree);

        Button cancel = new Button(this);
        cancel.setText("취소");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(cancel);

        setContentView(root);
    }
}
