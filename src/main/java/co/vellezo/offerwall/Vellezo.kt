package co.vellezo.offerwall

import android.content.Context

import co.vellezo.offerwall.utils.VellezoLogger

/**
 * 오퍼월 SDK를 위한 인터페이스 입니다.
 *
 * SDK의 버전을 출력하는 `sdkVersion`
 * SDK를 설정하고 실행하기 위한 `initialize`, `setDebugEnabled`
 * 오퍼월을 실행하기위한 `showOfferwall`
 * 리워드 증정을 위한 콜백리스너 `VellezoOfferwallListener`
 * 사용자의 정보 관련 함수
 * 그리고 액션이 필요한 특수한 상황을 위한 리스너들이 정의되어 있습니다.
 *
 */
object Vellezo {

    val sdkVersion: String
        get() = "1.3.48"

    var debugEnable: Boolean = false
        private set

    /**
     * Logging starts enabled as soon as this object is first touched, so call
     * setDebugEnabled(false) to silence it.
     */
    init {
        setDebugEnabled(true)
    }

    @JvmStatic
    @Synchronized
    fun initialize(context: Context?, appId: String?) {
        initialize(context, appId, null)
    }

    @JvmStatic
    @Synchronized
    fun initialize(context: Context?, appId: String?, packageName: String?) {
        // A null context returns without logging anything, so the SDK stays uninitialized with no
        // trace.
        if (context == null) {
            return
        }

        // Exceptions thrown during setup, such as a null app id, are logged at info level and are
        // not rethrown to the caller.
        try {
            VellezoInternal.initialize(context, appId, packageName)
        }
        catch (e: Exception) {
            VellezoLogger.i("error= %s", e.message)
        }
    }

    @JvmStatic
    fun setDebugEnabled(enable: Boolean) {
        debugEnable = enable

        VellezoLogger.setUseInfoLog(enable)
        VellezoLogger.setUseTraceLog(debugEnable)
        VellezoLogger.setUseWarnLog(debugEnable)
        VellezoLogger.setUseErrorLog(debugEnable)
    }

    @JvmStatic
    val uid : String?
    get() {
        // Reads null until initialize has succeeded.
        return getInstance()?.params?.uid
    }
    @JvmStatic
    fun setUid(value: String?) {
        getInstance()?.setUid(value)
    }

    @JvmStatic
    val offerwallListener: VellezoOfferwallListener?
    get() {
        return getInstance()?.offerwallListener
    }

    /**
     * Display settings of the list screen (title, info bar, tabs, prepare view).
     */
    @JvmStatic
    var config: VellezoConfig
    get() = VellezoInternal.config
    set(value) {
        VellezoInternal.config = value
    }

    /**
     * Turns the points screens (header, my page, products, purchase) on.
     */
    @JvmStatic
    var allowPoints: Boolean
    get() = VellezoInternal.allowPoints
    set(value) {
        VellezoInternal.allowPoints = value
    }

    @JvmStatic
    fun showOfferwall() {
        getInstance()?.showOfferwall()
    }

    @JvmStatic
    private fun getInstance() : VellezoInternal? {
        return VellezoInternal.getShared()
    }

    @JvmStatic
    var loginListener: LoginListener?
    get() = VellezoInternal.loginListener
    set(loginListener) {
        VellezoInternal.loginListener = loginListener
    }

    @JvmStatic
    val serverTime: Long
        get() {
            // The stored gap is added to the local clock, so a gap of 5000 puts serverTime 5
            // seconds ahead of System.currentTimeMillis(). With no stored gap, this is the local
            // time.
            val gap = PreferenceManager.getLong(PreferenceManager.Companion.Field.SERVER_TIME_GAP, 0)
            return System.currentTimeMillis() + gap
        }
}
