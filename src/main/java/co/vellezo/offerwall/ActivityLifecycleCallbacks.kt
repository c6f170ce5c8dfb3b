package co.vellezo.offerwall

import android.app.Activity
import android.app.Application
import android.os.Bundle

import co.vellezo.offerwall.data.source.local.InstallPackages
import co.vellezo.offerwall.receivers.InstallReceiver

/**
 * Whenever an activity of the host app comes to the front, the stored click keys of packages that
 * have been installed meanwhile are posted back (an install made while the process was gone sends
 * no broadcast to it).
 */
internal object ActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {
        val context = activity.applicationContext
        Thread {
            InstallPackages.getPackages(context)
                ?.filter { VellezoInternal.isInstalled(it) }
                ?.forEach { InstallReceiver.checkInstallPackage(context, it) }
        }.start()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
