/*
 * Shows one premium offer's detail screen and drives a join button whose label and action follow a
 * status fetched from the server. The offer and user info come from the launching intent, or from
 * the saved state after recreation; without either, or without settings, the screen shows an error
 * and closes. Every onResume requests the offer's status, and the callback stores completeFlag,
 * tryFlag and the button texts and then redraws the button. A click then sends an attempt request,
 * whose URL opens in a browser, or a completion request, which may launch the offer's app. A
 * failed status request or action request shows a message and finishes the activity.
 */
package com.eltetec.offerwall.ui.premium;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltetec.offerwall.model.Offer;
import com.eltetec.offerwall.model.PopupInfo;
import com.eltetec.offerwall.model.UserInfo2;
import com.eltetec.offerwall.ui.BaseActivity2;
import com.eltetec.offerwall.utils.ThrottledClickListener;
import com.eltetec.offerwall.utils.codes.ErrorMessages;
import com.eltetec.offerwall.utils.log.Logger;
import com.eltetec.offerwall.utils.loader.OfferwallLoader;
import com.eltetec.offerwall.utils.loader.DetailListener;
import com.eltetec.offerwall.utils.loader.DetailLoader;
import com.eltetec.offerwall.utils.loader.RequestSender;
import com.android.volley.toolbox.ImageLoader;
import com.eltetec.offerwall.utils.view.imageview.EltetecCornerNetImageView;

import java.util.ArrayList;

/**
 * The layout and every view, string, color and drawable are looked up by name through
 * getIdentifier at runtime, so the host app's resources must contain each named entry.
 */
public class EltetecPremiumDetailActivity extends BaseActivity2 {
    private static final String logTag = EltetecPremiumDetailActivity.class.getSimpleName();

    private ArrayList<Offer> offerList;          // 광고 목록
    /**
     * Must be non-null once onCreate passes its checks; bindViews, the click handler and the
     * request methods dereference it.
     */
    private Offer offerWall;                     // 선택한 아이템
    /**
     * Sent with every detail, attempt and completion request; its settings choose the layout and
     * full-screen mode.
     */
    private UserInfo2 userInfo;

    private LinearLayout detailLayout;

    /**
     * "Y" means the offer is finished and the button shows the completed state; onCreate starts it
     * at "N" until the server answers.
     */
    private String completeFlag;
    /**
     * 0 or anything other than 1 maps to the join action, and 1 maps to the confirm action (see
     * getActionState).
     */
    private int tryFlag;
    /**
     * Server-supplied labels for the join and confirm states; when empty, the button falls back to
     * built-in strings.
     */
    private String beforeText;
    private String afterText;

    private TextView joinButton;

    /**
     * Saves the offer, status flags, labels and user info so a recreated activity can skip the
     * intent and restore them in onCreate.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (offerWall != null) {
            outState.putSerializable("offerwall", offerWall);
        }
        if (completeFlag != null) {
            outState.putString("complete", completeFlag);
        }
        if (beforeText != null) {
            outState.putString("before", beforeText);
        }
        if (afterText != null) {
            outState.putString("after", afterText);
        }
        if (userInfo != null) {
            outState.putSerializable("userInfo", userInfo);
        }
        outState.putInt("try", tryFlag);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        offerList = new ArrayList<>();

        // Saved state takes precedence over the intent, so status changes made after launch
        // survive recreation.
        if (savedInstanceState != null) {
            offerWall = (Offer) savedInstanceState.getSerializable("offerwall");
            completeFlag = savedInstanceState.getString("complete");
            tryFlag = savedInstanceState.getInt("try");
            beforeText = savedInstanceState.getString("before");
            afterText = savedInstanceState.getString("after");
            userInfo = (UserInfo2) savedInstanceState.getSerializable("userInfo");
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                offerWall = (Offer) intent.getSerializableExtra("offerwall");
                userInfo = (UserInfo2) intent.getSerializableExtra("userInfo");
            }
            // Fresh launches start as not complete with no attempt (state 1) until requestDetail
            // replaces these values.
            completeFlag = "N";
            tryFlag = 0;
        }

        // Both checks finish the activity and return before setContentView, so bindViews never
        // runs without an offer and user settings.
        if (offerWall == null) {
            showMessage(getResources().getIdentifier("eltetec_error_premium_ad", "string", this.getPackageName()), 0);
            finish();
            return;
        }

        if (userInfo == null || userInfo.getSettings() == null) {
            System.out.println("[ELTETEC] userInfo failed");
            showMessage(getResources().getIdentifier("eltetec_error_user_info_fail", "string", this.getPackageName()), 0);
            finish();
            return;
        }

        // requestWindowFeature must be called before setContentView, so the full-screen choice has
        // to come first.
        if (userInfo.getSettings().isFullScreen()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Premium type 3 uses the premium1 layout, and every other value uses premium2; bindViews
        // repeats the type-3 test for the extra sizing that only that layout gets.
        if (userInfo.getSettings().getPremiumType() == 3) {
            setContentView(getResources().getIdentifier("activity_eltetec_premium1_detail", "layout", getPackageName()));
        } else {
            setContentView(getResources().getIdentifier("activity_eltetec_premium2_detail", "layout", this.getPackageName()));
        }
        bindViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from the browser or the offer's app, so the
        // button reflects the latest server status.
        if (offerWall != null) {
            requestDetail();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void bindViews() {
        LinearLayout layoutAdDetailBack = findViewById(getResources().getIdentifier("layout_ad_detail_back", "id", this.getPackageName()));
        layoutAdDetailBack.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });

        // Screen width in pixels sizes the type-3 image; if the window service is missing, width
        // stays 0 and the resizing is skipped.
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        int width = 0;
        if (wm != null) {
            Display display = wm.getDefaultDisplay();//액티비티를 실행한 디바이스의 스크린 크기를 구한다.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
                //API 13이상
                Point size = new Point();//스크린사이즈를 담을 객체 선언
                display.getSize(size);//point 객체에 담기(API 13 이상만 가능)
                width = size.x;
            } else {
                //API 13미만
                width = display.getWidth();
            }
        }

        EltetecCornerNetImageView imageAdDetail = findViewById(getResources().getIdentifier("image_ad_detail", "id", this.getPackageName()));
        ImageLoader imageLoadRequest = (new RequestSender(this, null)).getNetworkHelper(this);
        if (width > 0) {
            try {
                if (userInfo.getSettings().getPremiumType() == 3) {
                    ViewGroup.LayoutParams layoutsParame = imageAdDetail.getLayoutParams();
                    // The image height is width × 1.083; for example, a width of 1080 gives
                    // (int)1169.64 = 1169.
                    layoutsParame.height = (int) ((float) width * 1.083f);
                    imageAdDetail.setLayoutParams(layoutsParame);

                    // The gradient overlay gets the same height so it covers the image exactly.
                    LinearLayout layoutGradient = findViewById(getResources().getIdentifier("layout_gradient", "id", this.getPackageName()));
                    ViewGroup.LayoutParams layoutParams = layoutGradient.getLayoutParams();
                    layoutParams.height = layoutsParame.height;
                    layoutGradient.setLayoutParams(layoutParams);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Radius 0 gives square corners, and the image loads through the helper returned by
        // RequestSender.
        imageAdDetail.setRound(0);
        imageAdDetail.setImageUrl(offerWall.getImageUrl(), imageLoadRequest);

        if (userInfo.getSettings().getPremiumType() == 3) {
            try {
                LinearLayout layoutDetailAdType = findViewById(getResources().getIdentifier("layout_detail_ad_type", "id", this.getPackageName()));
                DisplayMetrics DM = getResources().getDisplayMetrics();
                // Places the type label 68dp above the image's bottom edge and 20dp from the left.
                // At 480 dpi the scale is 3, so top = (int)(1080×1.083 − 204) = 965 and left = 60.
                int top = (int) ((float) width * 1.083f - (float) DM.densityDpi / 160f * 68f);
                int left = (int) (20.0f * ((float) DM.densityDpi / 160f));
                Logger.e(logTag, "margin : top=" + top + ", left=" + left + ", dpi=" + DM.densityDpi);
                // The margins are written into the view's existing layout params object.
                ViewGroup.MarginLayoutParams params=(ViewGroup.MarginLayoutParams)layoutDetailAdType.getLayoutParams();
                params.setMargins(left, top, 0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        TextView textAdDetailType = findViewById(getResources().getIdentifier("text_detail_ad_type", "id", this.getPackageName()));
        textAdDetailType.setText(offerWall.getCategoryName());
        // The label background follows the numeric category; see setCategoryColor.
        setCategoryColor(textAdDetailType, offerWall);

        TextView textAdDetailTitle = findViewById(getResources().getIdentifier("text_detail_ad_title", "id", this.getPackageName()));
        String title = offerWall.getTitle();
        if (!TextUtils.isEmpty(title)) {
            // the part of the title between '|' marks is shown in the reward color
            int start = title.indexOf('|');
            // end is one less than the last '|' index because the first '|' is removed before
            // spanning. For "a|b|c": start = 1, end = 3 − 1 = 2, the text becomes "abc", and span
            // [1,2) colors "b".
            int end = title.lastIndexOf('|') - 1;

            // A title with no '|' gives end = −2, so it is set as plain text.
            if (end > 0) {
                String resultText = title.replaceAll("\\|", "");
                SpannableStringBuilder builder = new SpannableStringBuilder(resultText);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(getResources().getIdentifier("eltetec_offerwall_premium_reward", "color", this.getPackageName())));

                builder.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // append adds the spanned text to whatever the layout's TextView already holds,
                // instead of replacing it as setText does.
                textAdDetailTitle.append(builder);
            } else {
                textAdDetailTitle.setText(title);
            }
        }
        TextView textAdDetailWarning = findViewById(getResources().getIdentifier("text_detail_ad_warning", "id", this.getPackageName()));
        textAdDetailWarning.setText(offerWall.getWarning());

        // The button stays as the layout defines it until updateConfirmButton runs after the first
        // detail response.
        joinButton = findViewById(getResources().getIdentifier("text_detail_ad_join", "id", this.getPackageName()));
        joinButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Logger.i(logTag, "onSingleClick : complete=" + completeFlag + ", try=" + tryFlag);

                // State 0 (completed) does nothing on click; only states 1 and 2 send requests.
                int state = getActionState();
                if (state == 1) {
                    if (offerWall != null) {
                        // A non-CPI offer always goes to the attempt request. A CPI offer whose
                        // package is already installed is refused, so installing it cannot be
                        // started again.
                        if (!offerWall.getAdType().equals("CPI")) {
                            requestAttp();
                        } else {
                            if (isPackageInstalled(offerWall.getAppPackage())) {
                                showMessage(getResources().getIdentifier("eltetec_already_installed", "string", getPackageName()), 0);
                            } else {
                                requestAttp();
                            }
                        }
                    }
                } else if (state == 2) {
                    if (offerWall != null) {
                        // In the confirm state, a CPI app that is not installed gets a notice and
                        // a new attempt request instead of a completion request.
                        if (offerWall.getAdType().equals("CPI")) {
                            if (!isPackageInstalled(offerWall.getAppPackage())) {
                                showMessage(getResources().getIdentifier("eltetec_not_installed", "string", getPackageName()), 0);
                                requestAttp();
                                return;
                            }
                        }
                        // Non-CPI offers, and CPI offers with the app present, ask the server to
                        // confirm completion.
                        requestComplete();
                    }
                }
            }
        });

    }

    /**
     * Returns 0 (completed), 1 (join) or 2 (confirm). completeFlag "Y" wins over any tryFlag, and
     * tryFlag 1 gives 2, while 0 or any other value gives 1.
     */
    private int getActionState() {
        if (!TextUtils.isEmpty(completeFlag) && completeFlag.equals("Y")) {
            return 0;
        }

        if (tryFlag==0){
            return 1;
        }else if (tryFlag==1){
            return 2;
        }else{
            return 1;
        }
    }


    /**
     * Called only from the detail callback, after the status fields are set; joinButton must
     * already be bound by bindViews.
     */
    private void updateConfirmButton() {
        Logger.i(logTag, "updateConfirmButton");
        int state = getActionState();
        if (state == 0) {
            joinButton.setText(getResources().getIdentifier("eltetec_offerwall_premium_complete", "string", this.getPackageName()));
            joinButton.setBackgroundColor(getResources().getColor(getResources().getIdentifier("eltetec_default_cancel", "color", this.getPackageName())));
        } else if (state == 1) {
            if (!TextUtils.isEmpty(beforeText)) {
                joinButton.setText(beforeText);
            } else {
                joinButton.setText(getResources().getIdentifier("eltetec_offerwall_premium_join", "string", this.getPackageName()));
            }
            joinButton.setBackgroundResource(getResources().getIdentifier("selector_eltetec_premium_confirm", "drawable", this.getPackageName()));
        } else if (state == 2) {
            // In the confirm state, only category 1 offers get an actionable confirm label. Other
            // categories show the completed label with a cancel-colored background, although a
            // click still sends the completion request.
            if (offerWall != null && offerWall.getCategory() == 1) {
                if (!TextUtils.isEmpty(afterText)) {
                    joinButton.setText(afterText);
                } else {
                    joinButton.setText(getResources().getIdentifier("eltetec_offerwall_premium_install_confirm", "string", this.getPackageName()));
                }
                joinButton.setBackgroundResource(getResources().getIdentifier("selector_eltetec_premium_confirm", "drawable", this.getPackageName()));
            } else {
                joinButton.setText(getResources().getIdentifier("eltetec_offerwall_premium_complete", "string", this.getPackageName()));
                joinButton.setBackgroundColor(getResources().getColor(getResources().getIdentifier("eltetec_offerwall_cancel_color", "color", this.getPackageName())));
            }
        } else {
            joinButton.setText(getResources().getIdentifier("eltetec_offerwall_premium_complete", "string", this.getPackageName()));
            joinButton.setBackgroundColor(getResources().getColor(getResources().getIdentifier("eltetec_default_cancel", "color", this.getPackageName())));
        }
        // The button is made visible only here, once the status is known.
        joinButton.setVisibility(View.VISIBLE);
    }

    /**
     * Maps category codes 1 to 6 to the matching color resource; any other code keeps the layout's
     * background and logs the category name.
     */
    private void setCategoryColor(TextView textView, Offer offerWall) {
        int type = offerWall.getCategory();
        switch (type) {
            case 1:
                textView.setBackgroundColor(getResources().getColor(getResources().getIdentifier("eltetec_offerwall_cpi", "color", this.getPackageName())));
                break;
            case 2:
                textView.setBackgroundColor(getResources().getColor(getResources().getIdentifier("eltetec_offerwall_cpe", "color", this.getPackageName())));
                break;
            case 3:
                textView.setBackgroundColor(getResources().getColor(getResources().getIdentifier("eltetec_offerwall_cps", "color", this.getPackageName())));
                break;
            case 4:
                textView.setBackgroundColor(getResources().getColor(getResources().getIdentifier("eltetec_offerwall_cpc", "color", this.getPackageName())));
                break;
            case 5:
                textView.setBackgroundColor(getResources().getColor(getResources().getIdentifier("eltetec_offerwall_cpa", "color", this.getPackageName())));
                break;
            case 6:
                textView.setBackgroundColor(getResources().getColor(getResources().getIdentifier("eltetec_offerwall_cpm", "color", this.getPackageName())));
                break;
            default:
                Logger.e(logTag, "------ not found category!! : " + offerWall.getCategoryName());
                break;
        }
    }

    /**
     * An empty or null package name counts as not installed; otherwise it is installed exactly
     * when PackageManager can resolve it.
     */
    private boolean isPackageInstalled(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageManager packageManager = getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * Shows the loading indicator, which the callback's onDetailLoaded or onError hides.
     */
    private void requestDetail() {
        Logger.i(logTag, "requestDetail");

        showLoading();
        DetailLoader omniTalkLoader = new DetailLoader(this, detailCallback);
        omniTalkLoader.requestDetail(userInfo, offerWall.getOfferId());
    }

    /**
     * Asks the server for the offer's custom URL; the answer arrives in
     * actionCallback.onCustomUrl, or in onError.
     */
    private void requestAttp() {
        Logger.i(logTag, "requestAttp");

        showLoading();
        OfferwallLoader omniTalkLoader = new OfferwallLoader(this, actionCallback);
        omniTalkLoader.fetchCustomUrl(userInfo, offerWall.getOfferId());
    }

    /**
     * Sends the full offer, not just its id; the answer arrives in actionCallback.onCompleted, or
     * in onError.
     */
    private void requestComplete() {
        Logger.i(logTag, "requestComp");

        showLoading();
        OfferwallLoader confirmLoader = new OfferwallLoader(this, actionCallback);
        confirmLoader.fetchComplete(userInfo, offerWall);
    }


    /**
     * Writes the server status into the activity's fields, so later clicks and onSaveInstanceState
     * use the new values.
     */
    private DetailListener detailCallback = new DetailListener() {
        @Override
        public void onDetailLoaded(String completeFlag, int tryFlag, String beforeText, String afterText) {
            Logger.i(logTag, "complete_flag=" + completeFlag + ", try_flag=" + tryFlag+", before="+beforeText+", after="+afterText);
            hideLoading();
            EltetecPremiumDetailActivity.this.completeFlag = completeFlag;
            EltetecPremiumDetailActivity.this.tryFlag = tryFlag;
            EltetecPremiumDetailActivity.this.beforeText = beforeText;
            EltetecPremiumDetailActivity.this.afterText = afterText;

            updateConfirmButton();
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            Logger.e(logTag, "code=" + errorCode + ", message=" + errorMessage);
            hideLoading();
            ErrorMessages errorMessages = new ErrorMessages(EltetecPremiumDetailActivity.this);
            errorMessage = errorMessages.getMessage(errorCode, errorMessage);
            showMessage(errorMessage, 0);
            finish();
        }
    };


    /**
     * Shared by the attempt and completion requests; the settings, offer-list and target callbacks
     * are left empty here.
     */
    private OfferwallLoader.OfferwallCallback actionCallback = new OfferwallLoader.OfferwallCallback() {
        @Override
        public void onUserKeyReady() {
            hideLoading();
        }

        @Override
        public void onSettingsLoaded(boolean showButton, PopupInfo popupInfo) {

        }

        @Override
        public void onOffersLoaded(ArrayList<Offer> offerList, String sectionId, boolean hasMore) {
        }

        @Override
        public void onCustomUrl(String url) {
            // Only http and https URLs are opened, as an ACTION_VIEW intent; any other non-empty
            // URL is ignored after the loading indicator is hidden.
            Logger.i(logTag, "onSuccessAttp : url=" + url);
            hideLoading();
            if (!TextUtils.isEmpty(url)) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }
            }
        }

        @Override
        public void onCompleted(Offer offer, String message) {
            Logger.i(logTag, "onSuccessComp : message=" + message);
            hideLoading();
            if (!TextUtils.isEmpty(message)) {
                showMessage(message, 0);
            }
            // After a completion, the activity tries to open the offer's app. The try block
            // contains any exception from startActivity, for example when the package has no
            // launch intent.
            if (offer != null && !TextUtils.isEmpty(offer.getAppPackage())) {
                try {
                    Intent intent = getPackageManager().getLaunchIntentForPackage(offer.getAppPackage());
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            hideLoading();
            Logger.e(logTag, "onError : code=" + errorCode + ", message=" + errorMessage);
            // For codes 11 and 21 to 23 the server's message is shown as it is; every other code
            // is translated through ErrorMessages.
            if (errorCode == 11 || errorCode == 21 || errorCode == 22 || errorCode == 23) {
                showMessage(errorMessage, 0);
            } else {
                ErrorMessages errorMessages = new ErrorMessages(EltetecPremiumDetailActivity.this);
                errorMessage = errorMessages.getMessage(errorCode, errorMessage);
                showMessage(errorMessage, 0);
            }
            // Every action error closes the detail screen, whichever message path was taken.
            finish();
        }

        @Override
        public void onTargetSaved() {

        }
    };
}
