/*
 * Holds the SDK's process-wide state, sets it up once, and launches the offer list screen.
 * initialize checks the context and app id and keeps a weak reference to the application context.
 * initLocal then builds the ad repository, restores the user id, birth year and gender from
 * PreferenceManager, and registers the install receiver and activity lifecycle callbacks;
 * checkInstallPackages runs after it. getShared stays null until applicationContext is assigned,
 * so wrappers that go through it do nothing before startup. setUid and showOfferwall read params
 * and repository, which initLocal fills.
 */
package co.vellezo.offerwall

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.view.Gravity

import androidx.annotation.RequiresApi
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat

import co.vellezo.offerwall.data.source.AdRepository
import co.vellezo.offerwall.data.source.local.InstallPackages
import co.vellezo.offerwall.data.source.local.MemoryCacheAdDataSource
import co.vellezo.offerwall.data.source.remote.CSServerAdDataSource
import co.vellezo.offerwall.integration.points.data.User
import co.vellezo.offerwall.receivers.InstallReceiver
import co.vellezo.offerwall.ui.activity.offerwalldetail.BaseOfferwallDetailFragment
import co.vellezo.offerwall.ui.activity.offerwalldetail.DefaultOfferwallDetailFragment
import co.vellezo.offerwall.ui.activity.offerwalllist.BaseOfferwallListFragment
import co.vellezo.offerwall.ui.activity.offerwalllist.DefaultOfferwallListFragment
import co.vellezo.offerwall.ui.activity.offerwalllist.OfferwallListActivity
import co.vellezo.offerwall.utils.VellezoLogger

import java.lang.ref.WeakReference
import java.security.InvalidParameterException

internal object VellezoInternal {
    /**
     * Because this is lateinit, whether it has been assigned is the initialization flag read by
     * isInitialized; the context getter below returns null once the referenced context has been
     * collected.
     */
    private lateinit var applicationContext: WeakReference<Context>

    @JvmStatic
    fun getShared() : VellezoInternal? {
        // Returning null here, rather than the object, keeps callers from touching params or
        // repository before initLocal has assigned them.
        if (!isInitialized()) return null
        return VellezoInternal
    }

    /**
     * The JvmName lets Java callers use shared() for the same lookup.
     */
    val shared: VellezoInternal? @JvmName("shared") get() = getShared()

    private val context : Context?
        get() = applicationContext.get()


    fun isInitialized() : Boolean {
        return this::applicationContext.isInitialized
    }

    /**
     * Both are assigned only in initLocal; reading either before initialize throws
     * UninitializedPropertyAccessException.
     */
    lateinit var repository: AdRepository
    lateinit var params: VellezoParameters

    var loginListener : LoginListener? = null
    private var installReceiver : InstallReceiver? = null

    var offerwallListener : VellezoOfferwallListener? = null
        private set
    var lifeCycleListener : LifeCycleListener? = null
        private set

    var useSystemDialogInSharedWebview : Boolean = false
        private set
    var customActionbarBackButtonDrawable : Drawable? = null
        private set
    var isTester : Boolean = false
        private set
    var allowPoints : Boolean = false

    var config = VellezoConfig()
    // The system property vellezo.baseUrl, when set, points every server at one host (the local
    // stand-in).
    var serverInfo : Constants.UrlInfo = Constants.PRODUCTION_URLS
        get() = System.getProperty("vellezo.baseUrl")?.let {
            Constants.UrlInfo(it, it, "${it}help_requests/new?headless=true", it) } ?: field
        private set
    var mustShowProduct: Boolean = false
    var user: User? = null

    @Synchronized
    fun initialize(context: Context?, appId: String? = null, packageName: String? = null) : Boolean {
        // A second call returns false and changes nothing, so the first app id and package name
        // stay in effect.
        if (getShared() != null) {
            VellezoLogger.i("VelleZo is already initialized")
            return false
        }

        if (context == null) {
            throw InvalidParameterException("VelleZo must be initialized with a valid context")
        }

        // Vellezo.initialize catches this exception and only logs it.
        appId ?: throw InvalidParameterException("VelleZo must be initialized with a valid app id")

        VellezoLogger.i("Initializing VelleZo version ${Vellezo.sdkVersion}")

        // Only the application context is kept, so no activity is held; from here on getShared
        // returns the object even if a later step throws.
        applicationContext = WeakReference<Context>(context.applicationContext)
        initLocal(appId, packageName)
        checkInstallPackages()

        return true
    }

    private fun initLocal(appId : String?, packageName: String?) {
        // If the weak reference is already empty, none of the setup below runs.
        val context = this.context ?: return
        PreferenceManager.initialize(context)
        val memoryCacheAdDataSource = MemoryCacheAdDataSource()
        val csServerAdDataSource = CSServerAdDataSource()
        repository = AdRepository(memoryCacheAdDataSource, csServerAdDataSource)

        appId ?: throw InvalidParameterException("VelleZo must be initialized with a valid app id")
        // A null or blank value, such as "" or "  ", falls back to the host app's own package
        // name.
        val pkgName = if (packageName.isNullOrBlank()) context.packageName else packageName
        params = VellezoParameters(context, appId, pkgName)

        // Restores the id that setUid last saved.
        params.uid = PreferenceManager.getString(PreferenceManager.Companion.Field.USER_ID)

        // Int.MIN_VALUE marks that no birth year has been stored
        val birthYear = PreferenceManager.getInt(PreferenceManager.Companion.Field.BIRTH_YEAR, Int.MIN_VALUE)
        // A stored year of 0 is kept; only the MIN_VALUE marker leaves params untouched.
        if (birthYear != Int.MIN_VALUE) {
            params.birthYear = birthYear
        }

        // With no stored value the gender becomes UNKNOWN.
        val gender = PreferenceManager.getString(PreferenceManager.Companion.Field.GENDER)?.let { Gender.fromValue(it) } ?: Gender.UNKNOWN
        params.gender = gender

        setAppId(appId)

        // The install receiver is registered only on API 26 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerInstallReceiver(context)
        }

        (context as? Application)?.registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks)
    }

    fun setAppId(appId : String) {
        params.appId = appId
    }

    internal var rewardTypeName : String = "리워드"
        private set
    internal var rewardUnitName : String = ""
        private set

    internal var defaultOfferwallDetailTitle : String = "상세 페이지"
        private set
    var defaultSupportDescription : String = "이용문의"
        private set

    var supportTitleTextGravity : Int = Gravity.CENTER
        private set

    /**
     * These hold classes, not instances; each current value starts equal to its default
     * counterpart.
     */
    var offerwallListFragment : Class<out BaseOfferwallListFragment> = DefaultOfferwallListFragment::class.java
        private set
    var defaultOfferwallListFragment : Class<out BaseOfferwallListFragment> = DefaultOfferwallListFragment::class.java

    var offerwallDetailFragment : Class<out BaseOfferwallDetailFragment> = DefaultOfferwallDetailFragment::class.java
        private set
    var defaultOfferwallDetailFragment : Class<out BaseOfferwallDetailFragment> = DefaultOfferwallDetailFragment::class.java

    /**
     * Falls back to 0, a fully transparent ARGB color, when the context is gone.
     */
    internal val highLightTextColor: Int
        get() = context?.let { ContextCompat.getColor(it, R.color.colorVellezoHighLightText) } ?: 0

    /**
     * Logs the current user, device and app parameters; showOfferwall calls it on every launch.
     */
    fun runTest() {
        var str = "Display current info\n" +
                "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\n" +
                "user:\n" +
                "  user_id: ${params.uid}\n" +
                "  gender: ${params.gender}\n" +
                "  birth_year: ${params.birthYear}\n" +
                "device:\n" +
                "  google_ad_id: ${params.googleAdId}\n" +
                "  is_lat: ${params.isLat()}\n" +
                "app:\n" +
                "  package_name: ${params.packageName}\n" +
                "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\n"

        VellezoLogger.i(str)
    }

    fun setUid(uid : String?) {
        // Before initialize this returns without logging or storing anything.
        if (!this::params.isInitialized) return

        VellezoLogger.i("set uid: from='${params.uid}' to='${uid}'")
        // An unchanged id returns here, so stored preferences and the cached user are kept.
        if (params.uid == uid) return

        params.uid = uid
        repository.cacheIsDirty = true

        // USER_ID is written only after this reset, so the reset cannot remove the new id.
        PreferenceManager.reset()

        user = null

        // Only a non-null id notifies the listener; clearing the id to null does not.
        if (uid != null) {
            loginListener?.success()
        }

        PreferenceManager.setString(PreferenceManager.Companion.Field.USER_ID, uid)
    }

    fun showOfferwall(adId: Int? = null, keepParent: Boolean = true, tabSlug: String? = null, builder: TaskStackBuilder? = null)
    {
        // The repository is cleared on each launch.
        repository.clearAll()
        runTest()
        val context = context ?: return

        val intent = Intent(context, OfferwallListActivity::class.java)
        // NEW_TASK is needed because the stored context is not an activity; CLEAR_TOP with
        // SINGLE_TOP reuses a running list screen and drops activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // keepParent is sent only together with an ad id.
        if (adId != null) {
            intent.putExtra("AD_ID", adId)
            intent.putExtra("EXTRA_KEEP_PARENT", keepParent)
        }
        if (tabSlug != null) {
            intent.putExtra("EXTRA_TAB_SLUG", tabSlug)
        }

        // With a builder the list screen becomes the last intent of its stack, and the whole stack
        // is started at once.
        if (builder != null) {
            builder.addNextIntent(intent)
            builder.startActivities()
        } else {
            context.startActivity(intent)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun registerInstallReceiver(context: Context) {
        // Any earlier receiver is removed first, and errors from unregistering are ignored, so
        // repeated calls leave only one registered.
        if (installReceiver != null) {
            try {
                context.unregisterReceiver(installReceiver!!)
            } catch (e: Exception) {}
            installReceiver = null
        }

        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED)
        // PACKAGE_ADDED broadcasts carry a package: URI, so without this scheme the filter would
        // match none of them.
        intentFilter.addDataScheme("package")

        val receiver = InstallReceiver()
        context.registerReceiver(receiver, intentFilter)
        installReceiver = receiver
    }

    private fun checkInstallPackages() {
        val context = context ?: return
        // Stored packages already present on the device are passed to
        // InstallReceiver.checkInstallPackage at startup.
        val packages = InstallPackages.getPackages(context) ?: return

        for (packageName in packages) {
            if (isInstalled(packageName)) {
                InstallReceiver.checkInstallPackage(context, packageName)
            }
        }
    }

    internal fun isInstalled(packageName: String): Boolean {
        val context = context ?: return false
        try {
            // An absent package throws NameNotFoundException, which ends in false.
            if (context.packageManager.getPackageInfo(packageName, 0)?.packageName == packageName) {
                return true
            }
        } catch (e: PackageManager.NameNotFoundException) {}
        return false
    }

    // Checks whether the Play Store can handle a market:// link
    internal fun isMarketEnabled(): Boolean {
        val context = context ?: return false
        val marketUri = Intent()
        marketUri.action = Intent.ACTION_VIEW
        marketUri.data = Uri.parse("market://details?id=com.google.android.youtube")

        // The link only serves as a probe; true only when one of the activities that can open it
        // belongs to com.android.vending, and an empty result gives false.
        val groupApps = context.packageManager.queryIntentActivities(marketUri, 0)

        for (marketApp in groupApps) {
            if (marketApp.activityInfo.packageName.equals("com.android.vending")) {
                return true
            }
        }
        return false
    }
}
