/*
 * Displays a terms page in a WebView under a given title and watches its navigation for one custom
 * address that closes the screen. onCreate takes the title, url and userInfo from the saved state,
 * or from the intent on first creation, and closes with a toast if any of them is missing or
 * empty. onSaveInstanceState writes all three back. initWebView enables JavaScript and installs
 * WebClient, which routes each navigation through handleCustomUrl and shows the loading indicator
 * while each page loads.
 */
package com.eltetec.offerwall.ui.ticket;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.eltetec.offerwall.model.UserInfo2;
import com.eltetec.offerwall.ui.BaseActivity2;
import com.eltetec.offerwall.utils.log.Logger;

/**
 * 티켓 약관 WEBVIEW.
 */
public class EltetecOfferwallTicketWebview extends BaseActivity2 {

    private static final String TAG = EltetecOfferwallTicketWebview.class.getSimpleName();
    private String title;
    private String url;
    private UserInfo2 userInfo;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 필요한 데이터 전부 저장
        outState.putString("title", title);
        outState.putString("url", url);
        if (userInfo != null)
            outState.putSerializable("userInfo", userInfo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title and url are cleared first, so each value can only come from the source chosen
        // below.
        title = null;
        url = null;

        // UserInfo 정보 유무 체크
        if (savedInstanceState != null) {

            title = savedInstanceState.getString("title");
            url = savedInstanceState.getString("url");
            userInfo = (UserInfo2) savedInstanceState.getSerializable("userInfo");
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                title = intent.getStringExtra("title");
                url = intent.getStringExtra("url");
                userInfo = (UserInfo2) intent.getSerializableExtra("userInfo");
            }
        }

        // An empty string counts as missing, so a blank title or address also closes the screen.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(url) || userInfo == null) {
            showToast(getResources().getIdentifier("eltetec_user_info_null", "string", getPackageName()), Toast.LENGTH_SHORT);
            finish();
            return;
        }

        // 레이아웃 적용
        setContentView(getResources().getIdentifier("activity_eltetec_ticket_webview", "layout", getPackageName()));

        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // 타이틀 초기화
        initTitle(userInfo.getConfig().getThemeColor(), title);

        WebView webView = (WebView) findViewById(getResources().getIdentifier("webview", "id", getPackageName()));
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebClient());

        // url 로드
        webView.loadUrl(url);
    }

    private boolean handleCustomUrl(String uri) {
        if (!TextUtils.isEmpty(uri) && uri.equals("privacyokay://")) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return false;
    }

    private class WebClient extends WebViewClient {

        /**
         * This overload is used from API 24 on, and the String overload below handles the same
         * check on older versions, so both must route through handleCustomUrl.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Logger.e(TAG, "shouldOverrideUrlLoading(N) : " + request.getUrl().toString());
            return handleCustomUrl(request.getUrl().toString());
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.e(TAG, "shouldOverrideUrlLoading(N>) : " + url);
            return handleCustomUrl(url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showLoading();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideLoading();
        }
    }
}
