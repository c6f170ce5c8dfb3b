/*
 * Turns any click into the activity's onBackPressed, so a toolbar back arrow acts like the system
 * back key.
 */
package co.vellezo.offerwall.ui.activity.offerwalldetail

import android.app.Activity
import android.view.View

class ToolbarBackClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
