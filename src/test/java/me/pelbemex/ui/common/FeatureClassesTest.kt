/*
 * Tests two UI pieces under Robolectric: the email-resend countdown view model and the recent mark
 * on the sign-in button. For the countdown, Rx's computation scheduler is replaced by a
 * TestScheduler, so virtual time drives the ticks. The main looper is idled so posted LiveData
 * values arrive. RxJavaPlugins is reset after each test so that later tests get the default
 * schedulers.
 */
package me.pelbemex.ui.common

import android.content.Context
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import me.pelbemex.R
import me.pelbemex.ui.account.signin.SignInButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.Instant
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FeatureClassesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The same preferences file the countdown reads its stored send time from.
     */
    private val pref = app.getSharedPreferences("PREFS_KEY", Context.MODE_PRIVATE)

    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun resendCountdownRunsFromTheStoredSendTimeAndEndsInNull() {
        val scheduler = TestScheduler()
        // The handler must be installed before initInterval, or the interval would run on the real
        // computation scheduler.
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
        val vm = EmailTimeStampViewModel(pref, app)

        vm.initInterval()
        // With no send time stored, no countdown value is set.
        assertNull(vm.leftEmailResendTime.value)

        // A send time 55 seconds ago should leave about five seconds; "00:04" is also accepted in
        // case a second passes between the write and the read.
        pref.edit().putLong("PREF_KEY_SEND_EMAIL_TIMESTAMP", Instant.now().epochSecond - 55).commit()
        vm.initInterval()
        // triggerActions runs the actions already due without moving virtual time; the looper idle
        // then delivers the posted value.
        scheduler.triggerActions()
        shadowOf(Looper.getMainLooper()).idle()
        val left = vm.leftEmailResendTime.value!!
        assertTrue(left, left == "00:05" || left == "00:04")

        // Moving ten seconds past the end of the countdown must leave the value null.
        scheduler.advanceTimeBy(10, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(vm.leftEmailResendTime.value)
    }

    @Test
    fun signInButtonShowsTheRecentMarkOnlyWhenAsked() {
        // The button is inflated with a MaterialComponents theme because Material views need one.
        val context = ContextThemeWrapper(app, R.style.Theme_MaterialComponents_Light_NoActionBar)
        val button = SignInButton(context, null)
        val recent = context.getString(R.string.sign_in_recent)
        fun recentVisible(): Boolean {
            shadowOf(Looper.getMainLooper()).idle()
            // Searches depth-first for the TextView showing the recent text; the !! fails if the
            // button has none.
            fun find(v: View): TextView? = when (v) {
                is TextView -> v.takeIf { it.text == recent }
                is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it)) }.firstOrNull()
                else -> null
            }
            return find(button)!!.visibility == View.VISIBLE
        }
        assertEquals(false, recentVisible())
        button.setIsRecent(true)
        assertEquals(true, recentVisible())
    }
}
