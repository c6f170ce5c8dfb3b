/*
 * Collects the identifiers sent with SDK requests: app id, package, device model, brand, OS
 * version, and the advertising id with its limit-ad-tracking flag. The constructor fills app and
 * device fields synchronously through populateParams. The advertising id is read on a separate
 * thread by GetAdvertisingId, which writes back through setGoogleAdId and then sets
 * initGoogleAdId. toHash builds brace-token pairs and toHashSmall builds snake_case parameter
 * pairs from the same fields. Before initGoogleAdId turns true, both maps carry an empty ad id and
 * is-lat "0".
 */
package co.vellezo.offerwall

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log

import co.vellezo.offerwall.utils.VellezoLogger

import java.lang.ref.WeakReference

class VellezoParameters(context: Context?, appId: String?, packageName: String?) {
    var gender: Gender = Gender.UNKNOWN
    var birthYear: Int = 1800

    /**
     * Not set by populateParams; stays null, and so is sent as "", until assigned from outside.
     */
    var uid: String? = null
    var appId: String? = null
    var packageName: String? = null
        private set
    var deviceModel: String? = null
        private set
    private var deviceBrand: String? = null
    var osVersion: String? = null
        private set
    /**
     * Volatile because the worker thread writes it while other threads read it.
     */
    @Volatile
    var googleAdId: String = ""
        private set
    /**
     * Kept as 0 or 1 so it serializes directly as "0" or "1".
     */
    @Volatile
    private var isLat = 0
    /**
     * Becomes true once the lookup has finished, whether it succeeded or failed.
     */
    @Volatile
    var initGoogleAdId = false

    fun isLat() = isLat

    fun populateParams(context: Context, appId: String?, packageName: String?) {
        // With a blank id or package no fields are set and no ad-id lookup starts, so
        // initGoogleAdId stays false.
        if (appId.isNullOrBlank() || packageName.isNullOrBlank()) {
            VellezoLogger.e("Invalid parameters")
            return
        }

        try {
            this.appId = appId?.trim()
            this.packageName = packageName?.trim()

            // Started before the package queries, so the lookup runs alongside the rest of this
            // method.
            Thread(GetAdvertisingId(context)).start()

            val pm = context.packageManager
            var appName = ""
            var versionCode = ""
            var versionName = ""
            var timeStamp = ""
            var installerName = ""
            // Each package lookup falls back to an empty string when the package is not installed.
            try {
                appName = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString()
            } catch (e: PackageManager.NameNotFoundException) { /* pass */ }
            try {
                val packageInfo = pm.getPackageInfo(packageName, 0)
                versionCode = packageInfo.versionCode.toString()
                versionName = packageInfo.versionName
                // firstInstallTime is in milliseconds; integer division gives seconds, e.g.
                // 1700000000123 becomes "1700000000".
                timeStamp = (packageInfo.firstInstallTime / 1000).toString()
            } catch (e: PackageManager.NameNotFoundException) { /* pass */ }
            installerName = pm.getInstallerPackageName(packageName) ?: ""

            deviceModel = Build.MODEL
            deviceBrand = Build.MANUFACTURER
            val build = Build.DISPLAY
            val kernelString = System.getProperty("os.arch")
            osVersion = Build.VERSION.RELEASE
        } catch (e: Exception) {
            VellezoLogger.e("OfferSdk params initalization failed")
            e.printStackTrace()
        }
    }

    fun setGoogleAdId(googleAdId: String, isLat: Boolean) {
        this.isLat = if (isLat) 1 else 0
        this.googleAdId = googleAdId
    }

    /**
     * Every value is non-null: nullable fields map to "", and the ad id appears under two tokens.
     */
    fun toHash(): HashMap<String, String> {
        return hashMapOf(
            "{SDK_VER}" to Vellezo.sdkVersion,
            "{UID}" to (uid ?: ""),
            "{APP_ID}" to (appId ?: ""),
            "{DEVICE_MODEL}" to (deviceModel ?: ""),
            "{DEVICE_BRAND}" to (deviceBrand ?: ""),
            "{OS_VER}" to (osVersion ?: ""),

            "{GOOGLE_AD_ID}" to googleAdId,
            "{ADVERTISING_ID}" to googleAdId,         // alias of GOOGLE_AD_ID
            "{IS_LAT}" to isLat.toString(),

            "{KEY}" to "KEY"
        )
    }

    /**
     * appId is sent under three keys; enable_testing reads VellezoInternal.isTester at call time,
     * not at construction.
     */
    fun toHashSmall(): HashMap<String, String> {
        return hashMapOf(
            "sdk_ver" to Vellezo.sdkVersion,
            "uid" to (uid ?: ""),
            "app_id" to (appId ?: ""),
            "pub_app_key" to (appId ?: ""),
            "pub_app_token" to (appId ?: ""),
            "device_model" to (deviceModel ?: ""),
            "device_brand" to (deviceBrand ?: ""),
            "os_ver" to (osVersion ?: ""),

            "google_ad_id" to googleAdId,
            "is_lat" to isLat.toString(),
            "enable_testing" to if (VellezoInternal.isTester) "1" else "0",

            "key" to "KEY"
        )
    }

    /**
     * Declared after all properties, so their default initializers run first and do not overwrite
     * what populateParams assigns. A null context skips population entirely.
     */
    init {
        if (context != null)
        populateParams(context, appId, packageName)
    }

    /**
     * inner so run can call setGoogleAdId and set initGoogleAdId on the owning instance. The
     * context is held weakly, so if it is collected, get() returns null and that null is passed to
     * the lookup.
     */
    inner class GetAdvertisingId(context: Context) : Runnable {
        private val weakContext: WeakReference<Context>
        private lateinit var googleAdId: String
        private var isLatEnabled = false
        override fun run() {
            // Reflection avoids a compile-time dependency on the Play services ads-identifier
            // library; if it is absent at runtime, ClassNotFoundException lands in the catch and
            // the ad id stays empty.
            try {
                // reflection to google play service
                // First get the adInfo-Object
                val adInfo = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient")
                    .getDeclaredMethod("getAdvertisingIdInfo", Context::class.java)
                    .invoke(null, weakContext.get())
                // Then get the adId
                val googleAdId = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient\$Info")
                    .getDeclaredMethod("getId")
                    .invoke(adInfo) as String
                val isLatEnabled = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient\$Info")
                    .getDeclaredMethod("isLimitAdTrackingEnabled")
                    .invoke(adInfo) as Boolean
                this.googleAdId = googleAdId
                this.isLatEnabled = isLatEnabled
                Log.i("OfferSdk", "@@@@ googleAdId=$googleAdId, isLatEnabled=$isLatEnabled")
                setGoogleAdId(this@GetAdvertisingId.googleAdId, isLatEnabled)
            } catch (e: Exception) {
                VellezoLogger.e(e.message)
                Log.i("OfferSdk", "@@@@ googleAdId not found. e=$e")
            } finally {
                // In finally so the flag flips on success and on every caught failure.
                initGoogleAdId = true
            }
        }

        init {
            weakContext = WeakReference(context)
        }
    }
}
