/*
 * Shows the ticket help screen with the toolbar in the config's theme color. It needs a UserInfo2
 * from saved state or the launching intent, and without one it shows a toast and finishes.
 */
package com.eltetec.offerwall.ui.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.eltetec.offerwall.model.UserInfo2;
import com.eltetec.offerwall.ui.BaseActivity2;

public class EltetecOfferwallTicketHelpActivity extends BaseActivity2 {
    private UserInfo2 userInfo;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (userInfo != null) {
            outState.putSerializable("userInfo", userInfo);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userInfo = null;
        if (savedInstanceState != null) {
            // Saved state takes priority over the intent extras, so recreation reuses the object
            // stored in onSaveInstanceState.
            userInfo = (UserInfo2) savedInstanceState.getSerializable("userInfo");
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                userInfo = (UserInfo2) intent.getSerializableExtra("userInfo");
            }
        }

        if (userInfo == null) {
            showToast(getResources().getIdentifier("eltetec_user_info_null", "string", getPackageName()), Toast.LENGTH_SHORT);
            finish();
            // Returning here skips setContentView and initToolbar, which would otherwise
            // dereference the missing userInfo.
            return;
        }

        setContentView(getResources().getIdentifier("activity_eltetec_ticket_main_help", "layout", getPackageName()));

        initToolbar(userInfo.getConfig().getThemeColor(), getString(getResources().getIdentifier("eltetec_ticket_help_title", "string", getPackageName())));
    }
}
