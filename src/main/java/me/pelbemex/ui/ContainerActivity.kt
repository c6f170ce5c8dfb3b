/*
 * Serves as a generic host screen that configures itself from intent extras: an optional toolbar
 * title, border visibility, a fragment class created by reflection with its argument bundle, and
 * an optional menu resource. Activity results are passed on to every hosted fragment. On a back
 * press, payment result fragments get a confirmation call before the default back handling runs.
 */
package me.pelbemex.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import me.pelbemex.R
import me.pelbemex.ui.core.BaseActivity
import me.pelbemex.ui.core.BaseFragment
import me.pelbemex.ui.payment.paymentFail.PaymentFailFragment
import me.pelbemex.ui.payment.paymentSuccess.PaymentSuccessFragment

open class ContainerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131492892)

        val toolbarTitle = intent.extras?.getString("EXTRA_TOOLBAR_TITLE")
        // With no title, the toolbar is removed from its parent rather than hidden.
        if (toolbarTitle == null) {
            (findViewById<Toolbar>(R.id.toolbar)).parent.let {
                (it as ViewGroup).removeView(findViewById(R.id.toolbar))
            }
        } else {
            (findViewById<TextView>(R.id.tvToolbarTitle)).apply {
                text = toolbarTitle
            }
            setSupportActionBar(findViewById(R.id.toolbar))
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeButtonEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(2131231069)
            // The title is shown in the custom TextView, so the action bar's own title is turned
            // off.
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }

        intent.extras?.also {
            // The border stays visible unless the extra is explicitly false, because a missing key
            // defaults to true.
            val visibility = it.getBoolean("EXTRA_BORDER_VISIBILITY", true)
            if (!visibility) {
                findViewById<View>(R.id.border).visibility = View.GONE
            }
        }

        val args = intent.extras?.getBundle("EXTRA_BUNDLE")

        val f = if (intent.extras != null) {
            // Missing extras or a missing class name throw here, and the named class must be a
            // BaseFragment with a no-argument constructor.
            Class.forName(intent.extras!!.getString("EXTRA_FRAGMENT_CLASS_NAME")!!).newInstance()
                    as BaseFragment
        } else {
            throw NullPointerException()
        }

        f.arguments = args
        supportFragmentManager.beginTransaction().replace(R.id.container, f).commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        for (fragment in supportFragmentManager.fragments) {
            // Each fragment, not just the visible one, receives every result.
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val menuRes = intent.extras?.getInt("EXTRA_MENU")
        // A missing key reads as 0, so a menu is inflated only when a resource was supplied.
        if (menuRes != null && menuRes != 0) {
            menuInflater.inflate(menuRes, menu)
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return if (item?.itemId == android.R.id.home) {
            // The Up button closes this activity instead of going to a parent screen.
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // Fragments are notified before super runs, while they are still attached.
        tellFragments()
        super.onBackPressed()
    }

    private fun tellFragments() {
        val fragments = supportFragmentManager.fragments
        fragments.forEach {
            if (it != null) {
                when {
                    it is PaymentSuccessFragment -> {
                        it.paymentSuccessConfirm()
                    }
                    it is PaymentFailFragment -> {
                        it.paymentFailConfirm()
                    }
                }
            }
        }
    }
}
