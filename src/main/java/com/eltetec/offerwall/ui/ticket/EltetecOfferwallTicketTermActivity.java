/*
 * Presents the two ticket terms, offerwall use and personal-data collection, with an all-agree
 * row, and lets the user continue only once everything is agreed. onCreate loads the UserInfo2,
 * from the saved state first and then the intent, and bindViews wires up each row. Every row click
 * changes the three flags and then calls updateAgreementState, which normalises the flags and
 * repaints the check icons and the confirm button. The arrow rows open the term text in
 * EltetecOfferwallTicketWebview. Confirm stores the agreement in preferences before moving on to
 * the ticket main screen.
 */
package com.eltetec.offerwall.ui.ticket;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltetec.offerwall.model.UserInfo2;
import com.eltetec.offerwall.ui.BaseActivity2;
import com.eltetec.offerwall.utils.ThrottledClickListener;
import com.eltetec.offerwall.utils.preference.PreferenceHelper;

/**
 * 티켓 약관 화면.
 */
public class EltetecOfferwallTicketTermActivity extends BaseActivity2 {

    private static final String TAG = EltetecOfferwallTicketTermActivity.class.getSimpleName();
    // 전체 동의
    private boolean allAgreed;
    // 오퍼월 이용약관 동의
    private boolean offerwallAgreed;
    // 개인정보 수집, 이용 약관 동의
    private boolean personalAgreed;
    /**
     * Kept as a field so that updateAgreementState can recolour it. confirmDefaultBackground holds
     * the background the layout supplied, so the unchecked look can be restored after the enabled
     * selector has replaced it.
     */
    private TextView confirmButton;
    private Drawable confirmDefaultBackground;
    private ImageView agreeAllIcon;
    private ImageView agreeOfferwallIcon;
    private ImageView agreePersonalIcon;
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

        // The flags are reset on every creation and are not written to the saved state, so a
        // recreated screen shows all rows unchecked even if the user had ticked them.
        userInfo = null;
        allAgreed = false;
        offerwallAgreed = false;
        personalAgreed = false;

        // UserInfo 정보 유무 체크
        if (savedInstanceState != null)
            userInfo = (UserInfo2) savedInstanceState.getSerializable("userInfo");
        else {
            Intent intent = getIntent();
            if (intent != null)
                userInfo = (UserInfo2) intent.getSerializableExtra("userInfo");
        }

        // bindViews reads the theme colour and app key from userInfo, so without it the screen
        // closes before any view is wired.
        if (userInfo == null) {
            showToast(getResources().getIdentifier("eltetec_user_info_null", "string", getPackageName()), Toast.LENGTH_SHORT);
            finish();
            return;
        }

        // 레이아웃 적용
        setContentView(getResources().getIdentifier("activity_eltetec_ticket_term", "layout", getPackageName()));

        // This must run after setContentView, because every findViewById inside bindViews searches
        // the layout that was just set.
        bindViews();
    }

    private void bindViews() {
        // 타이틀 초기화
        initTitle(userInfo.getConfig().getThemeColor(), getString(getResources().getIdentifier("eltetec_ticket_term_title", "string", getPackageName())));

        RelativeLayout layoutTicketAgreeAll = (RelativeLayout) findViewById(getResources().getIdentifier("layout_ticket_agree_all", "id", getPackageName()));
        // Tapping the all-agree row only ever turns agreement on, never off; updateAgreementState
        // then copies it to both individual flags. To withdraw agreement, the user taps an
        // individual row.
        layoutTicketAgreeAll.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                allAgreed = true;
                updateAgreementState();
            }
        });
        agreeAllIcon = (ImageView) findViewById(getResources().getIdentifier("image_ticket_agree_all", "id", getPackageName()));

        RelativeLayout layoutTicketAgreeOfferwall = (RelativeLayout) findViewById(getResources().getIdentifier("layout_ticket_agree_offerwall", "id", getPackageName()));
        layoutTicketAgreeOfferwall.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Toggles the flag. Turning this term off also drops allAgreed; otherwise
                // updateAgreementState would see allAgreed and switch this flag straight back on.
                // Example: with all three on, one tap leaves offerwall off, all-agree off and
                // personal still on.
                offerwallAgreed = !offerwallAgreed;

                if (!offerwallAgreed) allAgreed = false;

                updateAgreementState();
            }
        });
        LinearLayout layoutTicketAgreeOfferwallNext = (LinearLayout) findViewById(getResources().getIdentifier("layout_ticket_agree_offerwall_next", "id", getPackageName()));
        layoutTicketAgreeOfferwallNext.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Intent intent = new Intent(EltetecOfferwallTicketTermActivity.this, EltetecOfferwallTicketWebview.class);
                intent.putExtra("userInfo", userInfo);
                intent.putExtra("title", getString(getResources().getIdentifier("eltetec_ticket_term_offerwall_non_header", "string", getPackageName())));
                // The address is a base URL taken from the eltetec.api.baseUrl system property, or
                // the built-in default, followed by etc/<appKey>/agree.html. The privacy row below
                // builds etc/<appKey>/privacy.html the same way.
                intent.putExtra("url", String.format(System.getProperty("eltetec.api.baseUrl", "https://offerwall.eltetec.com/") + "etc/%s/agree.html", userInfo.getAppKey()));
                // The page is started without asking for a result, so the check flags here stay as
                // they were when the user comes back.
                startActivity(intent);
            }
        });
        agreeOfferwallIcon = (ImageView) findViewById(getResources().getIdentifier("image_ticket_agree_offerwall", "id", getPackageName()));

        RelativeLayout layoutTicketAgreePersonal = (RelativeLayout) findViewById(getResources().getIdentifier("layout_ticket_agree_personal", "id", getPackageName()));
        layoutTicketAgreePersonal.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Follows the same toggle rule as the offerwall row, including clearing allAgreed
                // when this term is turned off.
                personalAgreed = !personalAgreed;

                if (!personalAgreed) allAgreed = false;

                updateAgreementState();
            }
        });
        LinearLayout layoutTicketAgreePersonalNext = (LinearLayout) findViewById(getResources().getIdentifier("layout_ticket_agree_personal_next", "id", getPackageName()));
        layoutTicketAgreePersonalNext.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Intent intent = new Intent(EltetecOfferwallTicketTermActivity.this, EltetecOfferwallTicketWebview.class);
                intent.putExtra("userInfo", userInfo);
                intent.putExtra("title", getString(getResources().getIdentifier("eltetec_ticker_term_personal_non_header", "string", getPackageName())));
                intent.putExtra("url", String.format(System.getProperty("eltetec.api.baseUrl", "https://offerwall.eltetec.com/") + "etc/%s/privacy.html", userInfo.getAppKey()));
                startActivity(intent);
            }
        });
        agreePersonalIcon = (ImageView) findViewById(getResources().getIdentifier("image_ticket_agree_personal", "id", getPackageName()));

        // 취소 버튼
        TextView textTicketTermCancel = (TextView) findViewById(getResources().getIdentifier("text_ticket_term_cancel", "id", getPackageName()));
        textTicketTermCancel.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Cancel only finishes the screen; no preference is written, so agreement has not
                // been recorded.
                finish();
            }
        });

        // 동의 버튼
        confirmButton = (TextView) findViewById(getResources().getIdentifier("text_ticket_term_confirm", "id", getPackageName()));
        // Captured before any state change, while the button still has its layout background.
        confirmDefaultBackground = confirmButton.getBackground();
        confirmButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // allAgreed can only be true after updateAgreementState has set all three flags,
                // so this single check covers both terms.
                if (allAgreed) {
                    // 메인 화면으로 전환 후 종료
                    PreferenceHelper.getInstance().putBoolean(
                            EltetecOfferwallTicketTermActivity.this,
                            "ticket_offerwall_terms_agree_key",
                            true);
                    // The preference is written before the main screen starts, and this screen
                    // finishes so that pressing back does not return to the terms.
                    Intent intent = new Intent(EltetecOfferwallTicketTermActivity.this, EltetecOfferwallTicketMainActivity.class);
                    intent.putExtra("userInfo", userInfo);
                    startActivity(intent);
                    finish();
                } else {
                    // 약관을 동의해주세요.
                    showToast(getResources().getIdentifier("eltetec_please_agree_term", "string", getPackageName()), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * Normalises the flags and then repaints. If all-agree was tapped, or both terms are on, all
     * three become true; this method never clears a flag, so clearing is left to the click
     * handlers. Example: offerwall on and personal off leave the all-agree icon unchecked, one row
     * checked and the confirm button in its pre-confirm colours.
     */
    private void updateAgreementState() {
        if (allAgreed || (offerwallAgreed && personalAgreed)) {
            allAgreed = true;
            offerwallAgreed = true;
            personalAgreed = true;
        }

        if (allAgreed) {
            agreeAllIcon.setImageResource(getResources().getIdentifier("ic_eltetec_ticket_check_on", "drawable", getPackageName()));
        } else {
            agreeAllIcon.setImageResource(getResources().getIdentifier("ic_eltetec_ticket_check_off", "drawable", getPackageName()));
        }

        if (offerwallAgreed) {
            agreeOfferwallIcon.setImageResource(getResources().getIdentifier("ic_eltetec_ticket_check_on", "drawable", getPackageName()));
        } else {
            agreeOfferwallIcon.setImageResource(getResources().getIdentifier("ic_eltetec_ticket_check_off", "drawable", getPackageName()));
        }

        if (personalAgreed) {
            agreePersonalIcon.setImageResource(getResources().getIdentifier("ic_eltetec_ticket_check_on", "drawable", getPackageName()));
        } else {
            agreePersonalIcon.setImageResource(getResources().getIdentifier("ic_eltetec_ticket_check_off", "drawable", getPackageName()));
        }

        // The confirm button's look depends only on allAgreed: white text on the selector when
        // everything is agreed, and otherwise the pre-confirm text colour on the background
        // captured in bindViews.
        if (allAgreed) {
            confirmButton.setTextColor(getResources().getColor(getResources().getIdentifier("eltetec_default_white", "color", getPackageName())));
            confirmButton.setBackgroundResource(getResources().getIdentifier("selector_eltetec_ticket_confirm_whowho", "drawable", getPackageName()));
        } else {
            confirmButton.setTextColor(getResources().getColor(getResources().getIdentifier("eltetec_ticket_before_confirm", "color", getPackageName())));
            confirmButton.setBackgroundDrawable(confirmDefaultBackground);
        }
    }
}
