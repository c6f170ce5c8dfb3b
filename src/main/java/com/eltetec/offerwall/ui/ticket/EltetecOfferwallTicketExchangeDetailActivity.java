/*
 * Shows the exchange detail for one ticket product and lets the user claim it after SMS phone
 * verification and agreeing to terms. UserInfo2 and Product come from saved state or the launching
 * intent, then loadProductDetail fetches the server's copy and bindProduct fills the views. The
 * request button calls requestAuthCode; its success moves authState to STATE_CODE_SENT,
 * updateAuthUi locks or unlocks inputs, and a 180-second Timer counts down on its own thread.
 * Confirm calls submitAuthCode, whose success opens the sent screen. When that screen returns
 * RESULT_OK, the same result is passed on to this screen's caller. authState and remainingSeconds
 * are shared by UI callbacks and the timer thread.
 */
package com.eltetec.offerwall.ui.ticket;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltetec.offerwall.model.ticket.Product;
import com.eltetec.offerwall.model.UserInfo2;
import com.eltetec.offerwall.ui.BaseActivity2;
import com.eltetec.offerwall.utils.ThrottledClickListener;
import com.eltetec.offerwall.utils.codes.ErrorMessages;
import com.eltetec.offerwall.utils.log.Logger;
import com.android.volley.toolbox.ImageLoader;
import com.eltetec.offerwall.utils.loader.OfferwallApi;
import com.eltetec.offerwall.utils.loader.RequestSender;
import com.eltetec.offerwall.utils.view.imageview.EltetecCornerNetImageView;

import java.util.Timer;
import java.util.TimerTask;

public class EltetecOfferwallTicketExchangeDetailActivity extends BaseActivity2 {

    private static final String TAG = EltetecOfferwallTicketExchangeDetailActivity.class.getSimpleName();

    /**
     * onActivityResult tells the two child screens apart by these codes: the terms web view and
     * the sent screen.
     */
    private static final int REQUEST_AGREE = 88;
    private static final int REQUEST_SENT = 89;

    /**
     * updateAuthUi maps each of these values to which inputs are enabled and what the request
     * button says.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_CODE_SENT = 1;
    private static final int STATE_CODE_VERIFYING = 2;
    private static final int STATE_VERIFIED = 3;
    private static final int STATE_CODE_EXPIRED = 4;

    private UserInfo2 userInfo;
    private Product product;
    /**
     * Set to true only when the terms screen returns RESULT_OK. It is saved with the instance
     * state, so it survives recreation.
     */
    private boolean agreed;
    /**
     * Not saved with the instance state, so a recreated screen starts again at STATE_IDLE. The
     * timer thread also writes it when the code expires.
     */
    private int authState;

    private EltetecCornerNetImageView productImage;
    private TextView productNameText;
    private TextView brandText;
    private TextView priceText;
    private TextView warningText;

    private EditText phoneEdit;
    private EditText authCodeEdit;
    private TextView requestAuthButton;
    /**
     * The button's background and text colors are captured from the layout before the phone
     * watcher ever changes them. This lets the watcher restore the active look later.
     */
    private Drawable requestAuthBackground;
    private ColorStateList requestAuthTextColors;
    private TextView authTimerText;
    private TextView confirmButton;
    private ImageView agreeCheckImage;

    private Timer authTimer;
    /**
     * Starts at 180 and drops by one on each timer tick, on the Timer's thread.
     */
    private int remainingSeconds;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (userInfo != null) {
            outState.putSerializable("userInfo", userInfo);
        }
        if (product != null) {
            outState.putSerializable("product", product);
        }
        // Only the agreement flag and the two objects are kept here; the auth state and countdown
        // are not.
        outState.putBoolean("agree", agreed);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        agreed = false;
        authState = STATE_IDLE;

        // Saved state takes priority over the intent extras, so a recreated activity keeps what
        // onSaveInstanceState stored.
        if (savedInstanceState != null) {
            userInfo = (UserInfo2) savedInstanceState.getSerializable("userInfo");
            product = (Product) savedInstanceState.getSerializable("product");
            agreed = savedInstanceState.getBoolean("agree");
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                userInfo = (UserInfo2) intent.getSerializableExtra("userInfo");
                product = (Product) intent.getSerializableExtra("product");
            }
        }

        // Both objects are required. Without either, the screen finishes before any layout is set
        // or view is bound.
        if (userInfo == null || product == null) {
            showToast(getString(getResources().getIdentifier("eltetec_user_info_null", "string", getPackageName())), Toast.LENGTH_SHORT);
            finish();
            return;
        }

        // Resources are looked up by name at runtime; getIdentifier returns 0 when no resource has
        // that name.
        setContentView(getResources().getIdentifier("activity_eltetec_ticket_exchange_detail", "layout", getPackageName()));

        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // If onCreate returned early, the edit fields are still null, and the catch in
        // hideKeyboard absorbs the resulting exception.
        hideKeyboard();

        // Cancelling the Timer stops the countdown thread from posting label updates after the
        // activity is gone.
        try {
            if (authTimer != null) {
                authTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.e(TAG, "onActivityResult : req=" + requestCode + ", res=" + resultCode);

        // Only RESULT_OK turns the check mark on; backing out of the terms page leaves the flag
        // unchanged.
        if (requestCode == REQUEST_AGREE) {
            if (resultCode == Activity.RESULT_OK) {
                agreed = true;
                updateAgreeCheck();
            }
        } else if (requestCode == REQUEST_SENT) {
            // RESULT_OK from the sent screen is handed to this screen's caller, and this screen
            // closes; any other result keeps the user here.
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    private void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(phoneEdit.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(authCodeEdit.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        initToolbar(userInfo.getConfig().getThemeColor(),
                getString(getResources().getIdentifier("eltetec_ticket_exchange_title", "string", getPackageName())));

        productImage = findViewById(getResources().getIdentifier("image_product", "id", getPackageName()));
        productNameText = findViewById(getResources().getIdentifier("text_product_name", "id", getPackageName()));
        brandText = findViewById(getResources().getIdentifier("text_brand", "id", getPackageName()));
        priceText = findViewById(getResources().getIdentifier("text_price", "id", getPackageName()));

        phoneEdit = findViewById(getResources().getIdentifier("edit_phone", "id", getPackageName()));
        // The watcher refers to requestAuthButton, which is assigned a few lines below, before any
        // typing can fire the watcher.
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Digits are counted after stripping separators, so "010-1234-5678" counts as 11.
                // Below 10 digits the request button gets the inactive style; at 10 or more its
                // style from the layout is restored.
                if (s.length() > 0 && s.toString().replaceAll("[^0-9]", "").length() >= 10) {
                    requestAuthButton.setBackground(requestAuthBackground);
                    requestAuthButton.setTextColor(requestAuthTextColors);
                } else {
                    requestAuthButton.setBackgroundResource(getResources().getIdentifier("selector_eltetec_ticket_cancel", "drawable", getPackageName()));
                    requestAuthButton.setTextColor(getResources().getColor(getResources().getIdentifier("eltetec_ticket_before_confirm", "color", getPackageName())));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        requestAuthButton = findViewById(getResources().getIdentifier("text_request_auth_code", "id", getPackageName()));
        requestAuthBackground = requestAuthButton.getBackground();
        requestAuthTextColors = requestAuthButton.getTextColors();
        requestAuthButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                requestAuthCode();
            }
        });

        authCodeEdit = findViewById(getResources().getIdentifier("edit_auth_code", "id", getPackageName()));
        // Code entry stays disabled until an SMS send succeeds and updateAuthUi enables it.
        authCodeEdit.setEnabled(false);
        authCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the inactive style is applied here, below 4 characters. Four is also the
                // minimum digit count the confirm handler checks.
                if (s.length() < 4) {
                    confirmButton.setBackgroundResource(getResources().getIdentifier("selector_eltetec_ticket_cancel", "drawable", getPackageName()));
                    confirmButton.setTextColor(getResources().getColor(getResources().getIdentifier("eltetec_ticket_before_confirm", "color", getPackageName())));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        authTimerText = findViewById(getResources().getIdentifier("text_confirm_auth_code", "id", getPackageName()));

        RelativeLayout agreeLayout = findViewById(getResources().getIdentifier("layout_agree", "id", getPackageName()));
        agreeLayout.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Logger.e(TAG, "layout_agree click");
                Intent intent = new Intent(EltetecOfferwallTicketExchangeDetailActivity.this, EltetecOfferwallTicketWebview.class);
                intent.putExtra("title", getString(getResources().getIdentifier("eltetec_ticket_auth_agree_title", "string", getPackageName())));
                // The URL is the base from the system property eltetec.api.baseUrl, or else the
                // built-in default, followed by etc/<appKey>/orderprivacy.html.
                intent.putExtra("url", String.format(System.getProperty("eltetec.api.baseUrl", "https://offerwall.provider.example/") + "etc/%s/orderprivacy.html", userInfo.getAppKey()));
                intent.putExtra("userInfo", userInfo);
                startActivityForResult(intent, REQUEST_AGREE);
            }
        });

        agreeCheckImage = findViewById(getResources().getIdentifier("image_agree", "id", getPackageName()));
        updateAgreeCheck();

        TextView cancelText = findViewById(getResources().getIdentifier("text_cancel", "id", getPackageName()));
        cancelText.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });

        confirmButton = findViewById(getResources().getIdentifier("text_confirm", "id", getPackageName()));
        confirmButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Three gates run in order, each with its own toast: the code must have been sent,
                // terms must be agreed, and the code field must hold at least 4 digits after
                // stripping. For example, "12a3" strips to "123", which has length 3 and shows
                // eltetec_detail_req_auth.
                if (authState == STATE_CODE_SENT) {
                    if (agreed) {
                        String phone = authCodeEdit.getText().toString().replaceAll("[^0-9]", "");
                        if (!TextUtils.isEmpty(phone) && phone.length() >= 4) {
                            submitAuthCode();
                        } else {
                            showToast(getString(getResources().getIdentifier("eltetec_detail_req_auth", "string", getPackageName())), Toast.LENGTH_SHORT);
                        }
                    } else {
                        showToast(getString(getResources().getIdentifier("eltetec_please_agree_term", "string", getPackageName())), Toast.LENGTH_SHORT);
                    }
                } else {
                    showToast(getString(getResources().getIdentifier("eltetec_detail_auth_not_complete", "string", getPackageName())), Toast.LENGTH_SHORT);
                }
            }
        });

        warningText = findViewById(getResources().getIdentifier("text_warning", "id", getPackageName()));

        setUserInfo(userInfo);

        // Until the server reply arrives, the views keep their layout content; on success
        // bindProduct replaces the product field with the server's copy.
        loadProductDetail();
    }

    private void bindProduct(Product product) {
        this.product = product;

        RequestSender requestSender = new RequestSender(this, null);
        ImageLoader imageLoadRequest = requestSender.getNetworkHelper(this);
        if (!TextUtils.isEmpty(this.product.getImageUrl())
                && (this.product.getImageUrl().startsWith("https://")
                || this.product.getImageUrl().startsWith("http://"))) {
            productImage.setRound(0);
            productImage.setImageUrl(this.product.getImageUrl(), imageLoadRequest);
        }

        productNameText.setText(this.product.getName());
        brandText.setText(this.product.getBrand());

        // The price goes through formatNumber and is then inserted into the
        // eltetec_ticket_main_count format string.
        String price = String.format(getString(getResources().getIdentifier("eltetec_ticket_main_count", "string", getPackageName())),
                formatNumber(this.product.getPrice()));
        priceText.setText(price);

        warningText.setText(this.product.getWarning());
    }

    private void updateAgreeCheck() {
        if (agreed) {
            agreeCheckImage.setImageResource(getResources().getIdentifier("ic_eltetec_ticket_check_on", "drawable", getPackageName()));
        } else {
            agreeCheckImage.setImageResource(getResources().getIdentifier("ic_eltetec_ticket_check_off", "drawable", getPackageName()));
        }
    }

    private void updateAuthUi() {
        // IDLE and EXPIRED share one branch and differ only in the button label, try versus retry.
        switch (authState) {
            case STATE_IDLE:
            case STATE_CODE_EXPIRED:
                phoneEdit.setEnabled(true);
                requestAuthButton.setEnabled(true);
                if (authState == STATE_IDLE) {
                    requestAuthButton.setText(getResources().getIdentifier("eltetec_ticket_auth_try", "string", getPackageName()));
                } else {
                    requestAuthButton.setText(getResources().getIdentifier("eltetec_ticket_auth_retry", "string", getPackageName()));
                }
                authCodeEdit.setEnabled(false);
                // Clearing the code and resetting the timer label means an expired code can't be
                // submitted; confirm also rejects any state other than CODE_SENT.
                authCodeEdit.setText("");
                authTimerText.setText(getResources().getIdentifier("eltetec_detail_auth_init_value", "string", getPackageName()));
                break;
            case STATE_CODE_SENT:
            case STATE_CODE_VERIFYING:
                phoneEdit.setEnabled(false);
                requestAuthButton.setEnabled(false);
                authCodeEdit.setEnabled(true);
                break;
            case STATE_VERIFIED:
                phoneEdit.setEnabled(false);
                requestAuthButton.setEnabled(false);
                authCodeEdit.setEnabled(false);
                break;
        }
    }

    private void openSentScreen() {
        Intent sent = new Intent(EltetecOfferwallTicketExchangeDetailActivity.this, EltetecOfferwallTicketSentActivity.class);
        sent.putExtra("userInfo", userInfo);
        startActivityForResult(sent, REQUEST_SENT);
    }

    // Counts down 180 seconds for the auth code, updating the mm:ss label every second
    private void startAuthCountdown() {
        // Any earlier countdown is cancelled first, so a repeat request doesn't leave two timers
        // decrementing the same counter.
        if (authTimer != null) {
            authTimer.cancel();
        }
        remainingSeconds = 180;

        authTimer = new Timer();
        // The first tick fires at once, so the label shows 02:59 right away. The 180th tick shows
        // 00:00, and the 181st brings the count to -1 and expires the code.
        authTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                Logger.e(TAG, "startAuthCodeCount : ");
                remainingSeconds--;
                // On expiry, both this task and the Timer are cancelled, then the state becomes
                // CODE_EXPIRED so the phone field and retry button come back.
                if (remainingSeconds == -1) {
                    try {
                        this.cancel();
                        authTimer.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    authState = STATE_CODE_EXPIRED;
                    // TimerTask runs on the Timer's background thread, so every view change is
                    // posted through runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateAuthUi();
                        }
                    });
                } else {
                    // The count starts at 180 and is at most 179 when shown, so minute is 0 to 2
                    // and the "0" prefix always gives two digits. For example, 125 gives 2 and 5,
                    // shown as "02:05".
                    final int minute = remainingSeconds / 60;
                    final int second = remainingSeconds % 60;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String leftTime;
                            if (second < 10) {
                                leftTime = "0" + String.valueOf(minute) + ":0" + String.valueOf(second);
                            } else {
                                leftTime = "0" + String.valueOf(minute) + ":" + String.valueOf(second);
                            }
                            authTimerText.setText(leftTime);
                        }
                    });
                }
            }
        }, 0, 1000);
    }

    private void loadProductDetail() {
        showLoading();
        new OfferwallApi(EltetecOfferwallTicketExchangeDetailActivity.this, new OfferwallApi.ApiCallback() {
            @Override
            public void onSuccess(Object mainInfo) {
                hideLoading();
                // A result that isn't a Product is ignored; the loading indicator is hidden either
                // way.
                if (mainInfo instanceof Product) {
                    bindProduct((Product) mainInfo);
                }
            }

            @Override
            public void onResult(Object resultCode, Object resultMsg) {

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                hideLoading();
                // ErrorMessages maps the code and server text to a message; only a toast is shown,
                // and the screen keeps the intent's product.
                ErrorMessages customErrorMessages = new ErrorMessages(EltetecOfferwallTicketExchangeDetailActivity.this);
                final String errorMessage = customErrorMessages.getMessage(errorCode, errorMsg);
                showToast(errorMessage, Toast.LENGTH_SHORT);
            }
        }).requestProductView(userInfo, product);
    }

    private void requestAuthCode() {
        // Non-digits are stripped before checking. "010-1234-5678" gives 11 digits and passes;
        // "123-4567" gives 7 and is refused. This is the same 10-digit threshold the phone watcher
        // uses.
        String phone = phoneEdit.getText().toString().replaceAll("[^0-9]", "");
        if (TextUtils.isEmpty(phone) || phone.length() < 10) {
            showToast(getString(getResources().getIdentifier("eltetec_detail_insert_phone", "string", getPackageName())), Toast.LENGTH_SHORT);
            return;
        }

        showLoading();
        new OfferwallApi(EltetecOfferwallTicketExchangeDetailActivity.this, new OfferwallApi.ApiCallback() {
            @Override
            public void onSuccess(Object mainInfo) {
                hideLoading();
                // The state changes before updateAuthUi, which reads it to lock the phone field
                // and button and enable code entry. A fresh 180-second countdown then starts.
                authState = STATE_CODE_SENT;
                updateAuthUi();
                showToast(getString(getResources().getIdentifier("eltetec_detail_auth_code_sent", "string", getPackageName())), Toast.LENGTH_SHORT);
                startAuthCountdown();
            }

            @Override
            public void onResult(Object resultCode, Object resultMsg) {

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                hideLoading();
                ErrorMessages customErrorMessages = new ErrorMessages(EltetecOfferwallTicketExchangeDetailActivity.this);
                final String errorMessage = customErrorMessages.getMessage(errorCode, errorMsg);
                showToast(errorMessage, Toast.LENGTH_SHORT);
            }

        }).requestSmsSend(userInfo, phone, product.getId());
    }

    private void submitAuthCode() {
        // The phone field is disabled once the code is sent, so this re-reads the same number that
        // requestAuthCode sent.
        String phone = phoneEdit.getText().toString().replaceAll("[^0-9]", "");
        String authCode = authCodeEdit.getText().toString().replaceAll("[^0-9]", "");
        // Only emptiness is checked here; the 4-digit minimum is checked by the confirm handler
        // before this runs.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(authCode)) {
            showToast(getString(getResources().getIdentifier("eltetec_detail_req_auth", "string", getPackageName())), Toast.LENGTH_SHORT);
            return;
        }

        showLoading();
        new OfferwallApi(EltetecOfferwallTicketExchangeDetailActivity.this, new OfferwallApi.ApiCallback() {
            @Override
            public void onSuccess(Object mainInfo) {
                hideLoading();
                // Opens the sent screen for a result; its RESULT_OK is handled under REQUEST_SENT
                // in onActivityResult.
                openSentScreen();
            }

            @Override
            public void onResult(Object resultCode, Object resultMsg) {

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                hideLoading();
                ErrorMessages customErrorMessages = new ErrorMessages(EltetecOfferwallTicketExchangeDetailActivity.this);
                final String errorMessage = customErrorMessages.getMessage(errorCode, errorMsg);
                showToast(errorMessage, Toast.LENGTH_SHORT);
            }

        }).requestSmsAuth(userInfo, phone, product.getId(), authCode);
    }
}
