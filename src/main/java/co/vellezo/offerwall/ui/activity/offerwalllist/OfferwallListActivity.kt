/*
 * Hosts the offerwall list screen and routes incoming intents. onCreate first opens a deep link
 * through VellezoUriParser or forwards an AD_ID extra to the detail activity. It then builds a
 * custom toolbar, reuses or creates the list fragment from the configured class, and creates an
 * OfferwallListPresenter with that fragment as its view. The lifecycle listener hears
 * offerwallOpen at the end of onCreate and offerwallClosed only on a stop while finishing.
 */
package co.vellezo.offerwall.ui.activity.offerwalllist

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.VellezoUriParser
import co.vellezo.offerwall.R
import co.vellezo.offerwall.ui.activity.offerwalldetail.OfferwallDetailActivity
import co.vellezo.offerwall.ui.base.BaseActivity
import co.vellezo.offerwall.utils.replaceFragmentInActivity
import co.vellezo.offerwall.utils.setupActionBar

class OfferwallListActivity : BaseActivity() {
    private lateinit var offerwallListPresenter: OfferwallListPresenter
    private lateinit var drawerLayout: DrawerLayout
    var toolbar: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate and setContentView, so the no-action-bar
        // style is in force when the layout is inflated.
        setTheme(R.style.VellezoAppTheme_NoActionBar)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_placement)

        // Any exception from routing is swallowed, so the list screen is still built when the deep
        // link or forwarding fails.
        try {
            if (isDeeplinkMode()) {
                // A null result from the parser starts nothing and leaves the list screen showing.
                VellezoUriParser.process(this, intent.data)?.also { intent -> startActivity(intent) }
            } else if (intent.hasExtra("AD_ID")) {
                val intent = Intent(this, OfferwallDetailActivity::class.java)
                // The local intent shadows the property, so this.intent here means the incoming
                // intent. The value 0 is used if the extra is not an int.
                intent.putExtra("AD_ID", this.intent.getIntExtra("AD_ID", 0))
                startActivity(intent)
                // The list finishes only when EXTRA_KEEP_PARENT is present and false. A missing
                // extra keeps the list behind the detail screen.
                if (this.intent.hasExtra("EXTRA_KEEP_PARENT") && !this.intent.getBooleanExtra(
                        "EXTRA_KEEP_PARENT", true
                    )
                ) {
                    finish()
                }
            }
        } catch (e: Exception) {

        }
        // Set up the toolbar.
        setupActionBar(R.id.toolbar) {
            setDisplayShowCustomEnabled(true)
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowTitleEnabled(false)
            // The toolbar is inflated without a parent and attached below as the action bar's
            // custom view, filling its full width and height.
            toolbar = layoutInflater.inflate(R.layout.toolbar_base, null)
            toolbar!!.findViewById<ImageButton>(R.id.btn_back)
                .setOnClickListener { onBackPressed() }
            // A configured drawable replaces the default back icon.
            VellezoInternal.customActionbarBackButtonDrawable?.let { it ->
                toolbar!!.findViewById<ImageButton>(R.id.btn_back)
                    .setImageDrawable(it)
            }

            setCustomView(toolbar, ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER))
        }
        setActionBarTitle(VellezoInternal.config.offerwallListTitle)
        // Create the fragment
        var offerwallListFragment =
            supportFragmentManager.findFragmentById(R.id.contentFrame) as BaseOfferwallListFragment?
        if (offerwallListFragment == null) {
            // Create the fragment
            offerwallListFragment = fragment!!.newInstance()
            replaceFragmentInActivity(
                offerwallListFragment,
                R.id.contentFrame
            )
        }

        // Create the presenter
        offerwallListPresenter = OfferwallListPresenter(
            adRepository = VellezoInternal.repository,
            view = offerwallListFragment!!,
            context = applicationContext
        )

        if (intent.hasExtra("EXTRA_TAB_SLUG")) {
            // The slug from the intent is handed to the presenter as its current slug right after
            // construction.
            offerwallListPresenter.currentSlug = intent.getStringExtra("EXTRA_TAB_SLUG")
        }

        VellezoInternal.lifeCycleListener?.offerwallOpen()
    }

    val fragment: Class<out BaseOfferwallListFragment>?
        get() = VellezoInternal.offerwallListFragment

    override fun onResume() {
        super.onResume()

    }


    private fun isDeeplinkMode(): Boolean {
        return intent.data != null && intent.action != null && intent.action == Intent.ACTION_VIEW
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // isFinishing separates a real close from the screen only going to the background, so
        // backgrounding does not report a close.
        if (isFinishing) VellezoInternal.lifeCycleListener?.offerwallClosed()
    }

    override fun onDestroy() {

        super.onDestroy()
    }

    fun setActionBarTitle(title: String?) {
        try {
            // Calls before the toolbar is inflated do nothing, and any lookup error is ignored.
            toolbar?.findViewById<TextView>(R.id.lbl_title)?.text = title
        } catch (e: Exception) {

        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                drawerLayout.openDrawer(GravityCompat.START)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
