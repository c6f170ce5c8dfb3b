/*
 * Hosts one WebViewFragment built from EXTRA_URL and forwards new intents, activity results and
 * URL reloads to it. On a deep-link launch with a "url" extra, it copies that URL into EXTRA_URL
 * before the fragment is first built. Once the stored user resolves, it posts a story_inflow pair
 * to the view model's logData for story URLs.
 */
package me.pelbemex.ui

import android.content.Intent
import android.os.Bundle

import io.reactivex.android.schedulers.AndroidSchedulers

import me.pelbemex.R
import me.pelbemex.ui.core.BaseActivity

import org.koin.androidx.viewmodel.ext.android.viewModelByClass
import org.koin.core.parameter.emptyParameterDefinition
import org.threeten.bp.format.DateTimeFormatter

open class WebContainerActivity : BaseActivity() {

    private val vm by viewModelByClass(WebViewModel::class, null, null, null, emptyParameterDefinition())

    /**
     * Built on first access, and the same instance is used afterwards. At that point the intent
     * must hold EXTRA_URL; a null extras bundle throws, and a missing key throws
     * IllegalArgumentException.
     */
    private val mWebViewFragment by lazy {
        val url = intent.extras!!.getString("EXTRA_URL") ?: throw IllegalArgumentException()
        WebViewFragment.newInstance(url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        // 딥링크로 진입한 경우 스토리 유입 로그를 남기고 URL을 넘겨준다.
        val isDeepLink = intent.getBooleanExtra("is_deep_link_flag", false)
        val url = intent.getStringExtra("url")
        // Deep-link handling needs both the flag and a non-null "url" extra.
        if (isDeepLink && url != null) {
            // The subscription is kept in the base class's disposables.
            disposables.add(
                vm.user
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { user, _ ->
                        if (user != null) {
                            // Matches only URLs that end in /stories/ followed by digits. For
                            // example, ".../stories/42" gives 42. A trailing query string gives no
                            // match, and digits beyond the Int range make toIntOrNull return null,
                            // so nothing is logged in either case.
                            Regex("/stories/([0-9]+)$").find(url)?.let { result ->
                                result.value
                                    .replace("/stories/", "")
                                    .toIntOrNull()
                                    ?.let { storyId ->
                                        vm.logData.value = Pair(
                                            "story_inflow",
                                            Bundle().apply {
                                                putInt("story_id", storyId)
                                                putString("path", "딥링크")
                                                putInt("user_id", user.id)
                                                putString("user_created", user.created.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
                                            }
                                        )
                                    }
                            }
                        }
                    }
            )
            // This must run before the fragment transaction below, because that transaction is the
            // first access to mWebViewFragment, which reads EXTRA_URL.
            intent.putExtra("EXTRA_URL", url)
        }

        supportFragmentManager.beginTransaction()
            .replace(R.id.container, mWebViewFragment)
            .commit()
    }

    /**
     * singleTop 하면 호출되는 부분
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The fragment already exists from onCreate, so this only forwards the intent.
        mWebViewFragment.onNewIntent(intent)
    }

    /**
     * 결과를 웹뷰 프래그먼트로 전달
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mWebViewFragment.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 웹뷰의 URL만 변경하는 펑션
     */
    protected fun loadUrlWithHistoryClear(url: String) {
        // Gives subclasses access to the fragment without exposing it.
        mWebViewFragment.loadUrlWithHistoryClear(url)
    }

    override fun getViewModel(): WebViewModel = vm
}
