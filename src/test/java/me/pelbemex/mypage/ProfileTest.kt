/*
 * Tests the profile editor reached from the My page header. openProfile opens My page, clicks the
 * user's name and takes the resumed container fragment; each field opens a further container
 * screen. save presses the done menu item and idles, so the request and the Room write can run.
 * Checks compare the server's record for user 1 with the Room user, waiting because Room may
 * update after the click returns. The picture test writes real PNG files and delivers them as
 * activity results, first from a gallery pick and then from a camera capture.
 */
package me.pelbemex.mypage

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import me.pelbemex.AppDatabase
import me.pelbemex.R
import me.pelbemex.mypage.MyPageHarness.click
import me.pelbemex.mypage.MyPageHarness.clickDialogItem
import me.pelbemex.mypage.MyPageHarness.dialogMessage
import me.pelbemex.mypage.MyPageHarness.nextStarted
import me.pelbemex.mypage.MyPageHarness.openContainer
import me.pelbemex.server.PelbemexServer
import me.pelbemex.server.str
import me.pelbemex.start.StartHarness
import me.pelbemex.start.StartHarness.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The profile screen from My page: picture, nickname and introduction, saved at the server and in Room. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * Stops the server and drops the shared database after each test.
     */
    @After
    fun tearDown() = MyPageHarness.tearDown()

    private fun openProfile(): Fragment {
        val main = MyPageHarness.openMyPage()
        // The name must be on screen before it can be clicked.
        waitFor(what = "the header") { StartHarness.visibleTexts(main).takeIf { "김하늘" in it } }
        click(main, "김하늘")
        return openContainer()
    }

    /**
     * !! fails the test if no user row is stored.
     */
    private fun user() = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).userDao().getUser()!!

    private fun save(screen: Fragment) {
        // Done lives in the activity's options menu, so it is clicked through the activity's
        // shadow.
        shadowOf(screen.requireActivity()).clickMenuItem(R.id.menuDone)
        StartHarness.idle()
    }

    @Test
    fun theNicknameIsSavedUnlessEmpty() {
        // The profile fragment is kept so the test can check later that it shows the new name.
        val profile = openProfile()
        click(profile.requireView(), "김하늘")
        val screen = openContainer<Fragment>()
        val field = screen.requireView().findViewById<EditText>(R.id.tiNickname)
        assertEquals("김하늘", field.text.toString())

        field.setText("")
        save(screen)
        // An empty nickname only brings up a dialog, and the server keeps the old value.
        assertEquals("닉네임을 입력해주세요.", dialogMessage())
        assertEquals("김하늘", PelbemexServer.state.user(1)!!.str("nickname"))

        field.setText("하늘별")
        save(screen)
        // A valid nickname reaches Room, then a toast appears, and the server stores it.
        waitFor(what = "the new nickname") { user().nickname.takeIf { it == "하늘별" } }
        waitFor(what = "the toast") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "닉네임을 바꿨습니다." } }
        assertEquals("하늘별", PelbemexServer.state.user(1)!!.str("nickname"))
        // The earlier profile screen updates too, since it reads the stored user.
        waitFor(what = "the profile to show it") { StartHarness.visibleTexts(profile.requireActivity()).takeIf { "하늘별" in it } }
    }

    @Test
    fun theIntroductionIsSaved() {
        val profile = openProfile()
        click(profile.requireView(), "매일 밤 이야기를 씁니다.")
        val screen = openContainer<Fragment>()
        screen.requireView().findViewById<EditText>(R.id.tiIntroduce).setText("주말마다 연재합니다.")
        save(screen)
        // The introduction is saved the same way; both Room and the server are checked.
        waitFor(what = "the new introduction") { user().introduce.takeIf { it == "주말마다 연재합니다." } }
        assertEquals("주말마다 연재합니다.", PelbemexServer.state.user(1)!!.str("introduce"))
    }

    private fun png(file: File) = file.apply {
        parentFile!!.mkdirs()
        // A 4 by 3 bitmap, so the server's recorded width can be checked as 4.
        outputStream().use { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * The picture is found as the ImageView with a click listener; another clickable ImageView
     * placed earlier would be picked instead.
     */
    private fun picture(profile: Fragment) = StartHarness.views(profile.requireView(), ImageView::class.java).first { it.hasOnClickListeners() }

    /**
     * The picture key on the server, which changes with each upload.
     */
    private fun pictureKey() = PelbemexServer.state.user(1)!!.str("picture")

    @Test
    fun thePictureComesFromTheGalleryOrTheCamera() {
        val profile = openProfile()
        val activity = profile.requireActivity() as FragmentActivity
        val app = RuntimeEnvironment.getApplication()

        picture(profile).performClick()
        // Dialog item 1 is the gallery; item 0, used later, is the camera.
        clickDialogItem(1)
        val pick = nextStarted()!!
        assertEquals(Intent.ACTION_PICK, pick.action)
        // The authority is the package name. The file under cacheDir/images must be covered by the
        // provider's paths, or getUriForFile throws IllegalArgumentException.
        val picked: Uri = FileProvider.getUriForFile(app, app.packageName, png(File(app.cacheDir, "images/gallery.png")))
        // Hands the picked URI back to the activity as a successful result.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picked))
        // Waits until the server key moves off picture-1, the value before this upload.
        val first = waitFor(what = "the gallery picture") { pictureKey().takeIf { it != "picture-1" } }
        waitFor(what = "Room") { user().picture?.key?.takeIf { it == first } }
        // The server's media record keeps the uploaded image's width.
        assertEquals(4, PelbemexServer.state.media(first)!!.getAsJsonObject("attachment")["width"].asInt)

        // With CAMERA granted, the permission check passes.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        picture(profile).performClick()
        clickDialogItem(0)
        // The permission check may pass through its own screen before the camera opens
        val capture = waitFor(what = "the camera") {
            // Any other started intent, such as a permission screen, is opened. null is returned
            // so the wait goes on until the capture intent appears.
            nextStarted()?.let { if (it.action == MediaStore.ACTION_IMAGE_CAPTURE) it else null.also { _ -> StartHarness.open(it) } }
        }
        val output = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // A capture result carries no data. The image is written first, at the output URI's path
        // under cacheDir, where the test expects the app to read it.
        png(File(app.cacheDir, output.path!!))
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null)
        // The camera upload must produce a key different from the gallery one.
        val second = waitFor(what = "the camera picture") { pictureKey().takeIf { it != first } }
        waitFor(what = "Room") { user().picture?.key?.takeIf { it == second } }
    }
}
