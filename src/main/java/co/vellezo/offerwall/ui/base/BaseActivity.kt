/*
 * Base for the SDK's activities: it applies the SDK theme and keeps the app id and uid across
 * recreation, saving them into the instance state and, on restore, initializing VellezoInternal
 * again when needed and restoring the uid.
 */
package co.vellezo.offerwall.ui.base

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.R
import co.vellezo.offerwall.utils.VellezoLogger

open class BaseActivity: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be set before super.onCreate so that views created from then on use it.
        setTheme(R.style.VellezoAppTheme_NoActionBar)
        super.onCreate(savedInstanceState)

        // Runs only on restore; a first launch has no saved state.
        if (savedInstanceState != null && savedInstanceState.containsKey("APP_ID")) {
            val appId = savedInstanceState.getString("APP_ID")
            try {
                // Initializes only when the SDK state is gone, for example after the process was
                // recreated.
                if (!VellezoInternal.isInitialized()) {
                    VellezoInternal.initialize(applicationContext, appId)
                }

                val uid = savedInstanceState.getString("UID", null)
                if (uid != null) {
                    VellezoInternal.params.uid = uid
                    VellezoLogger.i("load uid from state : "  + VellezoInternal.params.uid)
                }
            } catch (e: Exception) {
                // A restore failure is printed and the activity keeps going.
                e.printStackTrace()
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation behaves the same as back.
        onBackPressed()
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("APP_ID", VellezoInternal.params.appId)
        outState.putString("UID", VellezoInternal.params.uid)
        super.onSaveInstanceState(outState)
    }
}
