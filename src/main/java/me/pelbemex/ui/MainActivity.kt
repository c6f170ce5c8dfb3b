/*
 * Hosts five bottom-navigation tabs, each fragment tagged with its menu item id as a string, and
 * switches between them by hiding the current primary navigation fragment and showing or adding
 * the target one. A tab change flows from the BottomNavigationView through
 * onNavigationItemSelected to updateContainer, which also reports moves between tabs to the view
 * model through checkInitialTab. Back presses first return to the initial tab stored in the view
 * model, and after that push timestamps into backButtonSubject, where two presses less than 3
 * seconds apart finish the activity. On creation and on each new intent, it uses up the
 * push-notification extras and the deferred deep link held on the application object.
 */
package me.pelbemex.ui

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import com.appboy.Appboy
import com.appboy.models.outgoing.AppboyProperties
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import me.pelbemex.PelbemexApplication
import me.pelbemex.R
import me.pelbemex.common.processNativeDeepLink
import me.pelbemex.common.showConfirmDialog
import me.pelbemex.model.BottomNavigationTab
import me.pelbemex.model.StoryType
import me.pelbemex.ui.common.BrazeViewModel
import me.pelbemex.ui.core.BaseActivity
import me.pelbemex.ui.home.HomeFragment
import me.pelbemex.ui.mypage.MyPageFragment
import me.pelbemex.web.TabReloadState
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.UUID

class MainActivity : BaseActivity(), BottomNavigationView.OnNavigationItemSelectedListener {

    private val mFirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(this) }

    /**
     * Built once per activity instance and consulted only when the fragment manager holds no
     * fragment with the tab's tag, so fragments restored after recreation take precedence over
     * these new ones.
     */
    private val fragments by lazy {
        mapOf(
            BottomNavigationTab.HOME to HomeFragment.newInstance(StoryType.STANDARD),
            BottomNavigationTab.ORIGINAL to HomeFragment.newInstance(StoryType.ORIGINAL),
            BottomNavigationTab.SEARCH to WebViewFragment.newInstance("https://m.app.example/search"),
            BottomNavigationTab.LIBRARY to WebViewFragment.newInstance("https://m.app.example/library"),
            BottomNavigationTab.MYPAGE to MyPageFragment.newInstance()
        )
    }

    /**
     * Exposed to BaseActivity through getViewModel, and internal so code in the same module can
     * reach it.
     */
    internal val vm by viewModel<MainViewModel>()
    override fun getViewModel() = vm

    private val brazeViewModel by viewModel<BrazeViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // A null tint list leaves the menu icons in their own drawable colors.
        findViewById<BottomNavigationView>(R.id.bottomNavigation).itemIconTintList = null
        findViewById<BottomNavigationView>(R.id.bottomNavigation).setOnNavigationItemSelectedListener(this)

        // Inflating only into an empty menu avoids duplicate items if the layout already supplied
        // one.
        if (findViewById<BottomNavigationView>(R.id.bottomNavigation).menu.size() == 0) {
            findViewById<BottomNavigationView>(R.id.bottomNavigation).inflateMenu(R.menu.navigation)
        }

        // A restored activity already has a primary fragment from saved state, so the initial tab
        // is chosen only on a fresh start; setting selectedItemId fires onNavigationItemSelected,
        // which builds the container.
        if (supportFragmentManager.primaryNavigationFragment == null) {
            val initTab = vm.getInitialTab()
            findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId =
                getMenuResId(bottomNavigationTab = initTab)
        }

        // buffer(2, 1) emits each timestamp paired with the one before it, so a window exists only
        // from the second press on; presses at 10000 and 11500 differ by 1500 and finish, while
        // 10000 and 14000 show the toast.
        disposables.add(vm.backButtonSubject
            .toFlowable(BackpressureStrategy.BUFFER)
            .observeOn(AndroidSchedulers.mainThread())
            .buffer(2, 1)
            .map { Pair(it[0], it[1]) }
            .subscribe { (first, second) ->
                if (second - first < 3000) {
                    finish()
                } else {
                    val toast = Toast.makeText(this, getString(R.string.back_button_toast), Toast.LENGTH_SHORT)
                    ((toast.view as? ViewGroup)?.getChildAt(0) as? TextView)?.textSize = 14f
                    toast.show()
                }
            })

        // Null users are skipped; every non-null user re-syncs the Braze nickname attribute, runs
        // the notification migration and tags crash reports with the user id.
        vm.user.observe(this, Observer {
            it ?: return@Observer

            brazeViewModel.checkNicknameCustomAttribute(it.nickname)
            brazeViewModel.migrateBrazeNotification()
            FirebaseCrashlytics.getInstance().setUserId(it.id.toString())
        })

        vm.showInitialTabDialog.observe(this, Observer { show ->
            if (!show) return@Observer
            val initialTab = vm.getInitialTab()
            // Any initial tab other than HOME is offered HOME, so ORIGINAL becomes HOME and
            // LIBRARY also becomes HOME.
            val newTab = if (initialTab == BottomNavigationTab.HOME) BottomNavigationTab.ORIGINAL else BottomNavigationTab.HOME
            showConfirmDialog(
                this,
                getString(R.string.initial_tab_dialog_1_title),
                getString(R.string.initial_tab_dialog_1_body, initialTab.label, newTab.label),
                getString(R.string.initial_tab_dialog_1_positive),
                getString(R.string.initial_tab_dialog_1_negative),
                makeAcceptCallback = { _, _ ->
                    vm.updateInitialTab(newTab)
                    showNormalDialog(
                        getString(R.string.initial_tab_dialog_2_body),
                        getString(R.string.initial_tab_dialog_2_title, newTab.label)
                    )
                }
            )
        })

        // Run here and in onNewIntent, so links arriving while the activity is alive are handled
        // too.
        processDeepLink()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        processDeepLink()
    }

    /**
     * Reads one-shot state from the application object; each branch clears what it used, so a
     * repeat call does not log the same push open or open the same link twice.
     */
    private fun processDeepLink() {
        val bundle = (application as PelbemexApplication).pushNotificationExtra
        val notificationId = bundle.getString("push_notification_id", "")
        // Only a non-blank push_notification_id counts as a notification open; the other fields
        // default to empty strings, and each event gets a new random id.
        if (notificationId.isNullOrBlank() == false) {
            Bundle().let {
                it.putString("pelbemex_event_id", UUID.randomUUID().toString())
                it.putString("push_notification_id", notificationId)
                it.putString("notification_id", bundle.getString("notification_id", ""))
                it.putString("title", bundle.getString("title", ""))
                it.putString("body", bundle.getString("body", ""))
                it.putString("content_type", bundle.getString("content_type", ""))
                it.putString("item_id", bundle.getString("item_id", ""))
                mFirebaseAnalytics.logEvent("push_open", it)
            }
            bundle.clear()
        }

        val deferredDeepLinkUri = (application as PelbemexApplication).deferredDeepLinkUri
        if (deferredDeepLinkUri == null) {
            // Without a deferred link, this counts as a plain home view for both Firebase (via
            // logData) and Braze.
            vm.logData.value = Pair("screen_view_home", Bundle())

            val properties = AppboyProperties()
            // The ad-popup flag is sent once and then reset, so only the next main_view event
            // carries it.
            if (vm.isShowAdPopup()) {
                properties.addProperty("is_show_ad_popup", true)
                vm.updateIsShowAdPopup(false)
            }
            Appboy.getInstance(this).logCustomEvent("main_view", properties)
        } else {
            // Custom-scheme links are routed in-app, https links open in WebContainerActivity, and
            // any other scheme is ignored; in every case the stored link is then cleared.
            when (deferredDeepLinkUri.scheme) {
                "pelbemex-app" -> processNativeDeepLink(this, deferredDeepLinkUri)
                "https" -> {
                    val intent = Intent(this, WebContainerActivity::class.java)
                    intent.putExtra("EXTRA_URL", deferredDeepLinkUri.toString())
                    startActivity(intent)
                }
                else -> Unit
            }
            (application as PelbemexApplication).deferredDeepLinkUri = null
        }
    }

    /**
     * The tag is the menu item id as a decimal string, and that same tag is used to find the
     * fragment later.
     */
    private fun updateContainer(tag: String) {
        val transaction = supportFragmentManager.beginTransaction()

        supportFragmentManager.primaryNavigationFragment?.also {
            transaction.hide(it)

            // checkInitialTab is called only when both the old and new tags parse as menu ids.
            val previousTabMenuResId = it.tag?.toIntOrNull()
            val newTabMenuResId = tag.toIntOrNull()
            if (previousTabMenuResId != null && newTabMenuResId != null) {
                vm.checkInitialTab(
                    getBottomNavigationTab(previousTabMenuResId),
                    getBottomNavigationTab(newTabMenuResId)
                )
            }
        }

        // An unknown menu id makes getBottomNavigationTab throw, and a tab missing from the map
        // fails the !!.
        val fragment = supportFragmentManager.findFragmentByTag(tag) ?: fragments[getBottomNavigationTab(tag.toInt())]!!
            .also { transaction.add(R.id.container, it, tag) }
        transaction.show(fragment)
        transaction.setPrimaryNavigationFragment(fragment)
        transaction.setReorderingAllowed(true)
        // Committing synchronously updates primaryNavigationFragment before the next selection or
        // back press reads it; allowing state loss lets the switch go through even after state is
        // saved.
        transaction.commitNowAllowingStateLoss()
    }

    /**
     * Goes through the selection listener, so it behaves exactly like a user tap on the tab.
     */
    fun selectTab(bottomNavigationTab: BottomNavigationTab) {
        findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = getMenuResId(bottomNavigationTab)
    }

    /**
     * Inverse of getMenuResId; any id outside the five tab items throws.
     */
    fun getBottomNavigationTab(menuResId: Int): BottomNavigationTab {
        return when (menuResId) {
            R.id.home -> BottomNavigationTab.HOME
            R.id.original -> BottomNavigationTab.ORIGINAL
            R.id.library -> BottomNavigationTab.LIBRARY
            R.id.search -> BottomNavigationTab.SEARCH
            R.id.mypage -> BottomNavigationTab.MYPAGE
            else -> throw Exception()
        }
    }

    fun getMenuResId(bottomNavigationTab: BottomNavigationTab): Int {
        return when (bottomNavigationTab) {
            BottomNavigationTab.HOME -> R.id.home
            BottomNavigationTab.ORIGINAL -> R.id.original
            BottomNavigationTab.LIBRARY -> R.id.library
            BottomNavigationTab.SEARCH -> R.id.search
            BottomNavigationTab.MYPAGE -> R.id.mypage
        }
    }

    /**
     * Reselecting the current tab reloads a web tab or scrolls the home feed to the top, and does
     * nothing for other fragment types; returning true marks the item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val tag = item.itemId.toString()
        supportFragmentManager.primaryNavigationFragment?.also {
            if (it.tag == tag) {
                if (it is WebViewFragment) {
                    it.reloadWebView()
                } else if (it is HomeFragment) {
                    it.scrollToTop()
                }
            } else {
                updateContainer(tag)
            }
        } ?: updateContainer(tag)
        return true
    }

    /**
     * With initial tab HOME and SEARCH shown, back selects HOME; once the initial tab is shown,
     * each press is timed for the double-press exit.
     */
    override fun onBackPressed() {
        supportFragmentManager.primaryNavigationFragment?.also {
            val initialTab = vm.getInitialTab()
            val initialTabMenuResId = getMenuResId(initialTab)
            if (it.tag != initialTabMenuResId.toString()) {
                findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = initialTabMenuResId
            } else {
                vm.backButtonSubject.onNext(System.currentTimeMillis())
            }
        } ?: vm.backButtonSubject.onNext(System.currentTimeMillis())
    }

    /**
     * Tabs still flagged in TabReloadState after another screen returns are reloaded here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        
        // ライブラリタブを再描画する
        val libraryFragment = supportFragmentManager
            .findFragmentByTag(getMenuResId(BottomNavigationTab.LIBRARY).toString()) as? WebViewFragment
        libraryFragment?.dispatchRerender()

        for ((tab, state) in TabReloadState.INSTANCE.reloadState) {
            // Only web-view tabs (SEARCH and LIBRARY in the map) have their flag cleared and
            // reloaded, so flags on other tabs stay set.
            if (state && fragments[tab] is WebViewFragment) {
                TabReloadState.INSTANCE.reloadState[tab] = false
                (supportFragmentManager.findFragmentByTag(getMenuResId(tab).toString()) as? WebViewFragment)?.reloadWebView()
            }
        }
    }
}
