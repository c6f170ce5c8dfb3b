/*
 * Decides where a launch goes next. Intents that need to redirect at once are handled first: a uri
 * extra with the app's own scheme, or an email sign-in link. Otherwise it shows the splash layout
 * and stores deep-link and push-notification data on the application object. It then feeds the
 * remote-config version string and the Facebook deferred-link result into the view model. Three
 * view-model streams drive the outcome: maintenance, forced update, and sign-in versus main
 * screen. Every navigation path starts the next activity and then finishes this one, and each
 * subscription is added to the inherited disposables.
 */
package me.pelbemex.ui.splash

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AlertDialog

import com.facebook.applinks.AppLinkData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import io.reactivex.android.schedulers.AndroidSchedulers

import me.pelbemex.PelbemexApplication
import me.pelbemex.R
import me.pelbemex.ui.ContainerActivity
import me.pelbemex.ui.MainActivity
import me.pelbemex.ui.MaintenanceActivity
import me.pelbemex.ui.account.signin.EmailSignInFragment
import me.pelbemex.ui.account.signin.SignInActivity
import me.pelbemex.ui.core.BaseActivity

import org.jetbrains.anko.bundleOf
import org.koin.androidx.viewmodel.ext.android.viewModelByClass

class SplashActivity : BaseActivity() {

    private val vm: SplashViewModel by viewModelByClass(SplashViewModel::class)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val uri = intent?.extras?.getString("uri")
        if (uri != null) {
            // A uri extra in the app's own scheme closes the splash at once, before the layout is
            // set or any check below is started.
            if (uri.startsWith("pelbemex-app://")) {
                finish()
                return
            }
        }

        // Sign in by email link
        intent?.dataString?.let {
            // Links from any other host, or with any other path, fall through to the normal splash
            // flow below.
            if (it.startsWith("https://m.messenger.example")) {
                when (intent?.data?.path) {
                    "/sign-in-by-email" -> {
                        val email = intent?.data?.getQueryParameter("email")
                        val emailSignInActivityIntent = Intent(this, ContainerActivity::class.java).apply {
                            putExtra("EXTRA_FRAGMENT_CLASS_NAME", EmailSignInFragment::class.java.name)
                            putExtra("EXTRA_TOOLBAR_TITLE", getString(R.string.title_email_sign_in))
                            putExtra("EXTRA_BORDER_VISIBILITY", false)
                            // The email may be null if the link has no email query parameter; it
                            // is passed on unchanged.
                            putExtra("EXTRA_BUNDLE", bundleOf(Pair("BUNDLE_KEY_EMAIL", email)))
                        }

                        // Sign-in is started before the container, so the email sign-in screen
                        // opens on top of it.
                        startActivity(Intent(this, SignInActivity::class.java))
                        startActivity(emailSignInActivityIntent)
                        finish()

                        return
                    }
                }
            }
        }

        setContentView(R.layout.activity_splash)

        initLinkData()

        // 最新バージョン取得
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val settings = FirebaseRemoteConfigSettings.Builder()
            .setDeveloperModeEnabled(false)
            .setMinimumFetchIntervalInSeconds(60 * 60)
            .build()
        remoteConfig.setConfigSettings(settings)
        // The listener runs on failure as well as success, so the view model always receives
        // whatever value is active at that moment.
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            val newestAppVersion = remoteConfig.getString("ANDROID_APP_VERSION")
            vm.newestVersion.onSuccess(newestAppVersion)
        }

        // メンテが必要か問い合わせ
        vm.isMaintenanceRequired.observeOn(AndroidSchedulers.mainThread()).filter { it.isMaintenance }.subscribe { isMaintenanceRequired ->
            startMaintenanceActivity(isMaintenanceRequired.text)
        }.also { disposables.add(it) }

        // アップデートが必要か問い合わせ
        vm.isForceUpdateRequired.observeOn(AndroidSchedulers.mainThread()).filter { it }.subscribe {
            showForceUpdateAlert()
        }.also { disposables.add(it) }

        // MainActivityに遷移できるか問い合わせ
        vm.canStartNext.observeOn(AndroidSchedulers.mainThread()).subscribe { isLoginRequired, err ->
            if (err != null) {
                // On error the activity stays open and only posts the message; no navigation
                // happens.
                vm.errorMessage.postValue(err.localizedMessage)
            } else {
                if (isLoginRequired) {
                    startSignInActivity()
                } else {
                    startMainActivity()
                }
            }
        }.also { disposables.add(it) }

        // PushNotificationのチャンネル作成
        initPushNotificationChannel()
    }

    @Suppress("DEPRECATION")
    private fun initLinkData() {
        // This cast throws if the application class is not PelbemexApplication.
        val pelbemexApp = application as PelbemexApplication

        // Deep link
        if (intent.data != null) {
            // This value can later be replaced by the Facebook callback or by the notification
            // extras below.
            pelbemexApp.deferredDeepLinkUri = intent.data
        }

        // Facebook Deferred Deep Link
        AppLinkData.fetchDeferredAppLinkData(this) {
            // No deferred link still counts as a finished check, so the view model receives true
            // on both paths.
            it ?: let {
                vm.isCheckedFacebookDeferredDeepLink.onSuccess(true)
                return@fetchDeferredAppLinkData
            }

            // The callback is asynchronous, so a Facebook link found later replaces any URI set
            // from the intent or extras.
            pelbemexApp.deferredDeepLinkUri = it.targetUri
            vm.isCheckedFacebookDeferredDeepLink.onSuccess(true)
        }

        // 通知
        intent.extras?.let { extras ->
            if (!extras.isEmpty) {
                val keys = listOf(
                    "push_notification_id",
                    "notification_id",
                    "title",
                    "body",
                    "content_type",
                    "item_id"
                )

                keys.forEach { key ->
                    val value = extras.getString(key, "")
                    // Only non-empty values are copied, so absent keys never clear entries already
                    // held by the application.
                    if (value.isNotEmpty()) {
                        pelbemexApp.pushNotificationExtra.putString(key, value)
                    }
                }

                val url = extras.getString("url", "")
                if (!url.isBlank()) {
                    try {
                        pelbemexApp.deferredDeepLinkUri = Uri.parse(url)
                    } catch (_: Exception) {
                    }
                }

                // This is parsed after "url", so when both extras are present "uri" wins. A parse
                // failure is ignored and keeps the earlier value.
                val uri = extras.getString("uri", "")
                if (!uri.isBlank()) {
                    try {
                        pelbemexApp.deferredDeepLinkUri = Uri.parse(uri)
                    } catch (_: Exception) {
                    }
                }
            }
        }
    }

    private fun startSignInActivity() {
        // Stream results can arrive after the activity has already finished, and this guard stops
        // a second screen from being launched.
        if (isFinishing || isDestroyed) {
            return
        }

        val intent = Intent(this, SignInActivity::class.java)
        // Tells sign-in whether this is the first open, as the view model reports it.
        intent.putExtra("EXTRA_IS_FIRST_OPEN", vm.isFirstOpen)

        startActivity(intent)
        finish()
    }

    private fun showForceUpdateAlert() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.splash_force_update_alert_title))
        builder.setMessage(getString(R.string.splash_force_update_alert_message))
        // The dialog cannot be cancelled, so its only exit is this button. It opens the store
        // listing for this package and closes the splash.
        builder.setPositiveButton(getString(R.string.splash_force_update_alert_action_update)) { _, _ ->
            val uri = Uri.parse("market://details?id=$packageName")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
            finish()
        }
        builder.setCancelable(false)
        val dialog = builder.create()
        dialog.show()
    }

    private fun startMaintenanceActivity(text: String?) {
        if (isFinishing || isDestroyed) {
            return
        }

        val intent = Intent(this, MaintenanceActivity::class.java)
        // The text may be null; it is forwarded as it is.
        intent.putExtra("EXTRA_MAINTENANCE_TEXT", text)
        startActivity(intent)
        finish()
    }

    private fun startMainActivity() {
        if (isFinishing || isDestroyed) {
            return
        }

        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    private fun initPushNotificationChannel() {
        // Notification channels only exist from API 26 (O), so older devices skip this step.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val channel = NotificationChannel(
            getString(R.string.push_notification_channel_id),
            "Default",
            NotificationManager.IMPORTANCE_HIGH
        )

        // This runs on every launch that gets this far. Creating a channel whose ID already exists
        // does not add a duplicate.
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Hands the injected view model to the base activity.
     */
    override fun getViewModel(): SplashViewModel {
        return vm
    }
}
