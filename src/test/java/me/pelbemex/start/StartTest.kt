/*
 * Checks which screen the splash starts under different conditions. Each test calls prepare first,
 * for a fresh server, no signed-in user and the given Remote Config values. It then reads the
 * intent the splash started, or the dialog it showed instead.
 */
package me.pelbemex.start

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import me.pelbemex.R
import me.pelbemex.server.PelbemexServer
import me.pelbemex.start.StartHarness.launch
import me.pelbemex.start.StartHarness.prepare
import me.pelbemex.start.StartHarness.signIn
import me.pelbemex.start.StartHarness.waitFor
import me.pelbemex.ui.MainActivity
import me.pelbemex.ui.MaintenanceActivity
import me.pelbemex.ui.account.signin.SignInActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The start from the launcher activity, through the real Application, DI graph and the API stand-in server. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After
    fun tearDown() = PelbemexServer.stop()

    @Test
    fun signedInUserStartsAtMain() {
        prepare()
        signIn("haneul@example.com", "password1")
        // A signed-in user leads the splash to MainActivity.
        val (_, next) = launch()
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun newUserStartsAtSignIn() {
        // Without sign-in, the splash opens SignInActivity.
        prepare()
        val (_, next) = launch()
        assertEquals(SignInActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun maintenanceShowsTheServerText() {
        prepare()
        // Maintenance is set on the server before launch, and its text must reach the maintenance
        // screen unchanged in EXTRA_MAINTENANCE_TEXT.
        PelbemexServer.state.setMaintenance(true, "점검 중입니다")
        val (_, next) = launch()
        assertEquals(MaintenanceActivity::class.java.name, next!!.component!!.className)
        assertEquals("점검 중입니다", next.getStringExtra("EXTRA_MAINTENANCE_TEXT"))
    }

    @Test
    fun newerVersionForcesAnUpdate() {
        // With the Remote Config version set above the installed one, the splash opens no screen.
        // The shorter timeout bounds the wait that must expire with null.
        prepare(mapOf("ANDROID_APP_VERSION" to "2.20.0"))
        val (splash, next) = launch(5000)
        assertEquals(null, next)
        // The dialog is polled for, because it may appear only after the splash's checks complete.
        val dialog = waitFor(what = "the update dialog") { ShadowDialog.getLatestDialog() as AlertDialog? }
        assertTrue(dialog.isShowing)
        assertEquals(splash.getString(R.string.splash_force_update_alert_action_update), dialog.getButton(DialogInterface.BUTTON_POSITIVE).text)
    }
}
