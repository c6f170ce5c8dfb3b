/*
 * Shows the screen confirming that a ticket coupon was registered, then sends the user on to the
 * ticket screen. onCreate takes the UserInfo2 from the saved state when the screen is recreated,
 * or otherwise from the launching intent's "userInfo" extra. If neither supplies one, it closes at
 * once with a toast; onSaveInstanceState writes the object back under the same key so that a
 * recreated screen takes the first branch. The layout, strings and view ids are looked up by name
 * at runtime through getIdentifier, so a renamed resource fails only when the screen runs, not at
 * compile time.
 */
package com.eltetec.offerwall.ui.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.eltetec.offerwall.model.UserInfo2;
import com.eltetec.offerwall.ui.BaseActivity2;
import com.eltetec.offerwall.utils.ThrottledClickListener;

/**
 * 티켓 쿠폰 등록 완료.
 */
public class EltetecOfferwallTicketSentActivity extends BaseActivity2 {

    private UserInfo2 userInfo;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 필요한 데이터 전부 저장
        if (userInfo != null)
            outState.putSerializable("userInfo", userInfo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // UserInfo 정보 유무 체크
        if (savedInstanceState != null)
            userInfo = (UserInfo2) savedInstanceState.getSerializable("userInfo");
        else {
            Intent intent = getIntent();
            if (intent != null)
                userInfo = (UserInfo2) intent.getSerializableExtra("userInfo");
        }

        // Every later step reads the theme colour from userInfo's config, so this exit has to come
        // before the layout is set.
        if (userInfo == null) {
            showToast(getResources().getIdentifier("eltetec_user_info_null", "string", getPackageName()), Toast.LENGTH_SHORT);
            finish();
            return;
        }

        // 레이아웃 적용
        setContentView(getResources().getIdentifier("activity_eltetec_ticket_coupon_sent_whowho", "layout", getPackageName()));

        // 타이틀 초기화
        initTitle(userInfo.getConfig().getThemeColor(), getString(getResources().getIdentifier("eltetec_coupon_sent", "string", getPackageName())));

        // 오퍼월 시작 버튼
        TextView mTextticketCouponStart = (TextView) findViewById(getResources().getIdentifier("text_ticket_start_offerwall", "id", getPackageName()));
        mTextticketCouponStart.setTextColor(userInfo.getConfig().getThemeColor());
        mTextticketCouponStart.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Passing userInfo on lets the next screen pass its own userInfo check; finishing
                // afterwards removes this screen from the back stack and reports RESULT_OK to a
                // caller waiting for a result.
                Intent intent = new Intent(EltetecOfferwallTicketSentActivity.this, EltetecOfferwallTicketActivity.class);
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
