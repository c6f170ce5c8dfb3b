package me.pelbemex.mypage

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Parcel
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.AuthBackend
import com.google.firebase.auth.FirebaseAuth
import me.pelbemex.AppDatabase
import me.pelbemex.R
import me.pelbemex.server.PelbemexServer
import me.pelbemex.start.StartHarness
import me.pelbemex.start.StartHarness.idle
import me.pelbemex.start.StartHarness.views
import me.pelbemex.start.StartHarness.waitFor
import me.pelbemex.ui.MainActivity
import me.pelbemex.ui.mypage.MyPageFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Reaches the My page tab and the screens it opens, as a user would, against the API stand-in server. */
object MyPageHarness {
    /** Main of a seeded user, signed in by email (or, with [password] null, by a custom token for a fresh social-only account). */
    fun openMain(email: String, password: String?): MainActivity {
        StartHarness.prepare()
        if (password != null) StartHarness.signIn(email, password)
        else FirebaseAuth.getInstance().signInWithCustomToken(AuthBackend.deleteUser(email).let { AuthBackend.createCustomToken(email) }).also { idle() }
        return StartHarness.open(StartHarness.launch().second!!) as MainActivity
    }

    fun openMyPage(email: String = "haneul@example.com", password: String? = "password1"): MainActivity {
        val main = openMain(email, password)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.mypage
        waitFor(what = "My page") { main.supportFragmentManager.fragments.firstOrNull { it is MyPageFragment && it.isResumed } }
        return main
    }

    /** Stops the server and forgets the process-wide database, whose observers would outlive this test's screens. */
    fun tearDown() {
        PelbemexServer.stop()
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.let {
            (it.get(null) as AppDatabase?)?.close()
            it.set(null, null)
        }
    }

    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    fun webUrl(): String? = nextStarted()?.getStringExtra("EXTRA_URL")

    /** Opens the screen of [intent] after passing it through a Parcel, as the system hands it over. */
    fun open(intent: Intent): Activity {
        val parcel = Parcel.obtain()
        val copy = try {
            intent.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            Intent.CREATOR.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
        return StartHarness.open(copy)
    }

    /** Opens the container of the next started activity and returns its fragment once resumed. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> openContainer(intent: Intent? = nextStarted()): T {
        val activity = open(intent!!) as FragmentActivity
        return waitFor(what = "the container fragment") {
            activity.supportFragmentManager.fragments.firstOrNull { it.isResumed } as T?
        }
    }

    /** Clicks the shown view with [text], or its nearest clickable parent. */
    fun click(root: View, text: String) {
        var v: View = waitFor(what = "\"$text\"") { views(root, TextView::class.java).firstOrNull { it.isShown && it.text.toString() == text } }
        while (!v.hasOnClickListeners() && !(v.isClickable && v is android.widget.CompoundButton)) v = v.parent as View
        v.performClick()
        idle()
    }

    fun click(activity: Activity, text: String) = click(activity.window.decorView, text)

    fun dialog(): AlertDialog = waitFor(what = "a dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }

    fun clickDialogButton(which: Int = DialogInterface.BUTTON_POSITIVE) {
        dialog().getButton(which).performClick()
        idle()
    }

    fun clickDialogItem(position: Int) {
        val list = dialog().listView
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
        idle()
    }

    fun texts(root: View): List<String> = views(root, TextView::class.java).filter { it.isShown && it.text.isNotBlank() }.map { it.text.toString() }

    fun dialogMessage(): String = dialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
}
