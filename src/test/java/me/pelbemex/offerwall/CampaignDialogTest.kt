/*
 * Builds a CampaignDialog on a bare Robolectric activity with a fixed campaign and two button
 * labels, then checks what the dialog shows and what its buttons do. The title must equal one
 * TextView's text, but the description only has to be contained in one. The positive label must
 * run the listener passed to the constructor. The negative label must dismiss the dialog.
 * clickText finds each label and climbs to the nearest parent with a click listener before
 * clicking.
 */
package me.pelbemex.offerwall

import android.app.Activity
import com.igaworks.adpopcorn.activity.dialog.CampaignDialog
import com.igaworks.adpopcorn.cores.common.CampaignTexts
import com.igaworks.adpopcorn.cores.model.Campaign
import me.pelbemex.offerwall.EltetecHarness.clickText
import me.pelbemex.start.StartHarness.views
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The Adpopcorn campaign dialog, shown with a campaign as the SDK would. */
@RunWith(RobolectricTestRunner::class)
class CampaignDialogTest {
    @Test
    fun campaignDialogRunsTheListenerOnItsPositiveButton() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        var joined = false
        val texts = CampaignTexts().apply { positiveText = "참여하기"; negativeText = "닫기" }
        val dialog = CampaignDialog(host, android.R.style.Theme_Dialog, Campaign("", "별빛 퍼즐", "30", "설치 후 실행하면 적립됩니다.", "", 1),
            texts, { joined = true }, false, true)
        dialog.show()
        val shown = views(dialog.window!!.decorView, android.widget.TextView::class.java).map { it.text.toString() }
        assertTrue("별빛 퍼즐" in shown && shown.any { "설치 후 실행하면 적립됩니다." in it })
        clickText(dialog.window!!.decorView, "참여하기")
        assertTrue(joined)
        clickText(dialog.window!!.decorView, "닫기")
        assertFalse(dialog.isShowing)
    }
}
