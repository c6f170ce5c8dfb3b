/*
 * Hosts a WebView that loads a web page named in the fragment arguments, attaching a Firebase ID
 * token as a cookie before the first load. onViewCreated builds the main JavaScript bridge,
 * configures the WebView with its clients and bridges, then starts the token-then-load path, which
 * reloadWebView also reuses. The client objects are kept in fields so that onActivityResult and
 * loadUrlWithHistoryClear can reach them later. The back button is handled in steps for payment
 * pages before normal history navigation. Lifecycle callbacks forward to MoPub, and onDestroy
 * tears down the WebView held in mWebView.
 */
package me.pelbemex.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.kakao.auth.Session
import com.mopub.common.MoPub
import me.pelbemex.R
import me.pelbemex.common.dispatchEvent
import me.pelbemex.common.refreshFirebaseIdToken
import me.pelbemex.ext.NotFoundCurrentUserException
import me.pelbemex.ui.chat.SendBirdViewModel
import me.pelbemex.ui.core.BaseFragment
import me.pelbemex.ui.payment.paymentFail.PaymentFailFragment
import me.pelbemex.web.AnalyticsWebInterface
import me.pelbemex.web.AppsFlyerWebInterface
import me.pelbemex.web.BrazeWebInterface
import me.pelbemex.web.PelbemexWebChromeClient
import me.pelbemex.web.PelbemexWebInterface
import me.pelbemex.web.PelbemexWebViewClient
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.Instant

/**
 * Must be created through newInstance, because onViewCreated throws when URL_KEY is absent.
 */
class WebViewFragment : BaseFragment() {
    /**
     * Assigned in onViewCreated before initializeWebView, which registers it as a JavaScript
     * interface; the reverse order would hit an uninitialized lateinit.
     */
    private lateinit var webInterface: PelbemexWebInterface
    private lateinit var webViewClient: PelbemexWebViewClient
    private lateinit var webChromeClient: PelbemexWebChromeClient

    val sbViewModel: SendBirdViewModel by viewModel()

    /**
     * Returned from getViewModel so that BaseFragment works with this screen's model.
     */
    private val vm: WebViewModel by viewModel()

    /**
     * Both views are captured only so destroyWebView can release them; they stay null if no view
     * was ever created.
     */
    private var mContainerView: ConstraintLayout? = null

    private var mWebView: WebView? = null

    /**
     * Sent with the initial load, reloads and history-clearing loads so the server sees the same
     * platform tag every time.
     */
    private val headers by lazy {
        mapOf("X-Platform" to "pelbemex-android/2.19.11")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_webview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        webInterface = PelbemexWebInterface(requireView().findViewById(R.id.webView), this)
        val url = arguments!!.getString(URL_KEY) ?: throw IllegalArgumentException()

        initializeWebView()
        loadUrlWithFirebaseIdToken(url)

        mContainerView = requireView().findViewById(R.id.container)
        mWebView = requireView().findViewById(R.id.webView)
    }

    /**
     * A cached token is used only while the current epoch second is below the stored expiry; with
     * expiry 1000, now 999 loads at once and now 1000 refreshes. A missing expiry reads as -1,
     * which always forces a refresh.
     */
    private fun loadUrlWithFirebaseIdToken(url: String) {
        val preferences = context?.getSharedPreferences("PREFS_KEY", Context.MODE_PRIVATE)
        val idToken = preferences?.getString("PREFS_ID_TOKEN", null)
        val idTokenExpired = preferences?.getLong("PREFS_ID_TOKEN_EXPIRED", -1L) ?: -1L
        val now = Instant.now()

        // The page is loaded only inside the cookie callback, so the first request already carries
        // the token cookie. The view lookup is null-safe because the callback may arrive after the
        // view is gone.
        fun loadUrl(idToken: String) {
            // firebase jwt token 쿠키 값에 넣기
            val cookieStringFirebase = "firebaseIdToken=$idToken"
            CookieManager.getInstance().setCookie("https://m.webapp.example", cookieStringFirebase, ValueCallback {
                // 쿠키 값에 firebase jwt token 넣어주는 작업을 마치고
                // completed callback을 주므로 이 시점에 웹뷰 url로드 시작하도록 함
                view?.findViewById<WebView>(R.id.webView)?.loadUrl(url, headers)
            })
        }

        if (idToken != null && now.epochSecond < idTokenExpired) {
            loadUrl(idToken)
        } else {
            // Without a context nothing is loaded at all.
            context?.let {
                refreshFirebaseIdToken(it,
                        { idToken ->
                            loadUrl(idToken)
                        },
                        { exception ->
                            if (exception is NotFoundCurrentUserException) {
                                // 로그인된 사용자가 없는 경우에만 토큰 없이 url을 로드함
                                view?.findViewById<WebView>(R.id.webView)?.loadUrl(url, headers)
                            } else {
                                // For any failure other than having no signed-in user, the page is
                                // not loaded and only a toast is shown, using the exception text
                                // when there is one.
                                val message = exception?.localizedMessage
                                        ?: "토큰이 잘못되었습니다.\n앱 종료 후 다시 시도해주세요."
                                context?.let { ctx ->
                                    Toast.makeText(ctx, message, Toast.LENGTH_LONG).show()
                                }
                            }
                        })
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initializeWebView() {
        // Remote debugging is turned on only when the installed app carries the debuggable flag.
        WebView.setWebContentsDebuggingEnabled(0 != (requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE))

        requireView().findViewById<WebView>(R.id.webView).apply {
            settings.apply {
                // Appended to the default agent, not replacing it; Crashlytics records the string
                // afterwards so the stored key holds the final value.
                userAgentString += " pelbemex-android/2.19.11"
                javaScriptEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                domStorageEnabled = true
                allowContentAccess = true
                allowFileAccess = true
                textZoom = 100
            }

            isVerticalScrollBarEnabled = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                defaultFocusHighlightEnabled = false
            }

            FirebaseCrashlytics.getInstance().setCustomKey("User-Agent", settings.userAgentString)

            overScrollMode = WebView.OVER_SCROLL_NEVER
            settings.setCacheMode(WebSettings.LOAD_DEFAULT)

            // The clients are kept in fields as well as set on the view, because onActivityResult
            // and loadUrlWithHistoryClear call them directly.
            this@WebViewFragment.webChromeClient = PelbemexWebChromeClient(requireActivity())
            this@WebViewFragment.webViewClient = PelbemexWebViewClient(requireActivity(), this)

            this.webChromeClient = this@WebViewFragment.webChromeClient
            this.webViewClient = this@WebViewFragment.webViewClient

            addJavascriptInterface(webInterface, "PelbemexAndroidInterface")

            // Each bridge is exposed to page scripts under the name given here, so those names
            // must match what the page calls.
            addJavascriptInterface(AnalyticsWebInterface(requireContext()), "AnalyticsWebInterface")
            addJavascriptInterface(AppsFlyerWebInterface(requireContext()), "AppsFlyerWebInterface")
            addJavascriptInterface(BrazeWebInterface(requireContext()), "BrazeWebInterface")
        }
    }

    /**
     * Reuses the page's current URL and goes through the token and cookie path again; if nothing
     * has loaded yet, it does nothing.
     */
    fun reloadWebView() {
        val webView = view?.findViewById<WebView>(R.id.webView)
        webView?.let {
            if (it.url != null) {
                val url = it.url
                url?.let {
                    loadUrlWithFirebaseIdToken(url)
                }
            }
        }
    }

    fun dispatchRerender() {
        val webView = view?.findViewById<WebView>(R.id.webView)
        webView?.dispatchEvent("rerender")
    }


    /**
     * Sets the flag on the client before starting the load, so the client sees it while handling
     * this navigation.
     */
    fun loadUrlWithHistoryClear(url: String) {
        val webView = view?.findViewById<WebView>(R.id.webView)
        webView?.let {
            webViewClient.isClearHistory = true
            it.loadUrl(url, headers)
        }
    }

    /**
     * Only intents whose data starts with the app prefix are handled. The first 13 characters are
     * dropped, which is the 12-character prefix plus the character after it. This load sends no
     * custom headers.
     */
    fun onNewIntent(intent: Intent?) {
        val initialUrl = intent?.dataString ?: return

        if (initialUrl.startsWith("pelbemex-app")) {
            val url = initialUrl.substring(13)
            val webView = requireView().findViewById<WebView>(R.id.webView)
            webView.loadUrl(url)
        }
    }

    /**
     * Checks run in order and most of them return early, so reordering them changes which page
     * closes the activity.
     */
    override fun onBackPressed() {
        if (!isAdded || activity == null) {
            return
        }

        val webView = requireView().findViewById<WebView>(R.id.webView)

        if (webView.url == null) {
            activity?.finish()
            return
        }

        val url = webView.url!!

        // 내부 결제창 결제 진행시 뒤로가기 닫기 방지
        if (url.indexOf("payment") != -1 && webView.canGoBack()) {
            webView?.loadUrl(
                "javascript:" +
                        "if (document.getElementsByClassName('imp-payment-progress').length > 0) {" +
                        " window.location.reload()" +
                        "}"
            )
        }

        // 결제 성공 페이지에서 백버튼 눌렀을때 종료
        if (webView.url == null || webView.url?.indexOf("/payment/success") != -1) {
            requireActivity().finish()
            return
        }

        // 결제 실패
        if (webView.url?.indexOf("https://m.webapp.example") == -1 && webView.url?.indexOf("imp-payment") != -1) {
            requireActivity().finish()

            val intent = Intent(requireActivity(), ContainerActivity::class.java)
            intent.putExtra("EXTRA_FRAGMENT_CLASS_NAME", PaymentFailFragment::class.java.name)
            requireActivity().startActivity(intent)
            return
        }

        if (webView?.canGoBack() == true) {
            webView?.goBack()
        } else {
            activity?.finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 2 only reloads the page; it still goes on to the checks below.
        if (requestCode == 2) {
            val webView = requireView().findViewById<WebView>(R.id.webView)
            webView?.apply { reload() }
        }

        // Request code 9998 goes to the chrome client, and every other code is offered to the
        // Kakao session.
        if (requestCode == 9998) {
            webChromeClient.onActivityResult(requestCode, resultCode, data)
        } else {
            if (Session.getCurrentSession().handleActivityResult(requestCode, resultCode, data)) {
                //카카오 로그인 처리
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Loading a blank page and pausing before destroy stops the current page before the view is
     * released; nulling the fields lets later calls skip through the safe calls.
     */
    private fun destroyWebView() {
        mContainerView?.removeAllViews()
        mContainerView = null
        mWebView?.clearHistory()
        mWebView?.loadUrl("about:blank") // clear webview
        mWebView?.onPause()
        mWebView?.removeAllViews()
        mWebView?.destroy()
        mWebView = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each lifecycle hook forwards to MoPub only while an activity is attached.
        activity?.let { MoPub.onCreate(it) }
    }

    override fun onDestroy() {
        // The WebView is torn down before the super call, and the bridge is destroyed after it.
        destroyWebView()
        super.onDestroy()
        webInterface.destroy()

        // MoPub Destroy code
        activity?.let { MoPub.onDestroy(it) }
    }

    override fun onResume() {
        super.onResume()

        // MoPub Resume code
        activity?.let { MoPub.onResume(it) }
    }

    override fun onPause() {
        super.onPause()

        // MoPub Pause code
        activity?.let { MoPub.onPause(it) }
    }

    override fun onStop() {
        super.onStop()

        // MoPub Stop code
        activity?.let { MoPub.onStop(it) }
    }

    override fun onStart() {
        super.onStart()

        // MoPub Start code
        activity?.let { MoPub.onStart(it) }
    }

    override fun getViewModel(): WebViewModel {
        return vm
    }

    companion object {
        const val URL_KEY = "URL_KEY"

        /**
         * Stores the URL under URL_KEY, which onViewCreated reads back.
         */
        fun newInstance(url: String): WebViewFragment {
            val fragment = WebViewFragment()
            val arg = Bundle()
            arg.putString(URL_KEY, url)
            fragment.arguments = arg
            return fragment
        }
    }
}
