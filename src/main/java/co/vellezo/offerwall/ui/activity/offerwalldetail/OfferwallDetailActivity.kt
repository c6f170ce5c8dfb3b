/*
 * Hosts the offerwall detail screen. It reads the ad id from the launching intent, sets up a
 * custom toolbar, and adds the fragment class configured in VellezoInternal. It then builds an
 * OfferwallDetailPresenter for that fragment using the shared repository. After a recreation, the
 * fragment already in contentFrame is reused, while a new presenter is built on every onCreate.
 */
package co.vellezo.offerwall.ui.activity.offerwalldetail

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.R
import co.vellezo.offerwall.ui.base.BaseActivity
import co.vellezo.offerwall.utils.replaceFragmentInActivity
import co.vellezo.offerwall.utils.setupActionBar

class OfferwallDetailActivity : BaseActivity() {

    private var toolbar: View? = null

    /**
     * Read from VellezoInternal on every access, not cached.
     */
    val fragment: Class<out BaseOfferwallDetailFragment>?
        get() = VellezoInternal.offerwallDetailFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the theme applies to all views inflated afterwards.
        setTheme(R.style.VellezoAppTheme_NoActionBar)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.vellezo_activity_offerwall_detail)

        // A missing AD_ID extra gives 0.
        val adId = getIntent().getIntExtra("AD_ID", 0)

        setupActionBar(R.id.toolbar) {
            setDisplayShowCustomEnabled(true)
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowTitleEnabled(false)
            // Kept in a field so setActionBarTitle can find lbl_title later.
            this@OfferwallDetailActivity.toolbar = getLayoutInflater().inflate(R.layout.toolbar_base, null)
            (this@OfferwallDetailActivity.toolbar!!.findViewById<View>(R.id.btn_back) as ImageButton)
                    .setOnClickListener(ToolbarBackClickListener(this@OfferwallDetailActivity))

            val drawable = VellezoInternal.customActionbarBackButtonDrawable
            // Without a configured drawable, the back button keeps the icon from the layout.
            if(drawable != null) {
                (this@OfferwallDetailActivity.toolbar!!.findViewById<View>(R.id.btn_back) as ImageButton).setImageDrawable(drawable)
            }
            setCustomView(this@OfferwallDetailActivity.toolbar,
                    ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER))
        }

        val supportFragmentManager = supportFragmentManager
        var fragment = supportFragmentManager.findFragmentById(R.id.contentFrame) as BaseOfferwallDetailFragment?
        if (fragment == null) {
            // Throws when VellezoInternal.offerwallDetailFragment is unset.
            fragment = this@OfferwallDetailActivity.fragment!!.newInstance()
            val args = Bundle()
            // The fragment gets the same ad id that is passed to the presenter.
            args.putInt("AD_ID", adId)
            fragment!!.arguments = args

            replaceFragmentInActivity(fragment, R.id.contentFrame)
        }
        val repository = VellezoInternal.repository
        OfferwallDetailPresenter(adId, repository, fragment!!, applicationContext)
    }

    fun setActionBarTitle(title: String?) {
        try {
            // A title set before the toolbar is inflated is dropped, and lookup or cast failures
            // are swallowed.
            val lblTitle = if (toolbar != null)
                toolbar!!.findViewById<View>(R.id.lbl_title) as TextView
            else
                null

            lblTitle?.text = title
        } catch (ignore: Exception) {
        }

    }

    override fun onSupportNavigateUp(): Boolean {
        // The up button behaves exactly like the back button.
        onBackPressed()
        return true
    }
}
