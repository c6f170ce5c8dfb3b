/*
 * Hosts the product list screen. It applies a no-action-bar theme and installs a custom toolbar
 * with a back button and title. It then reuses or creates a ProductListFragment in contentFrame
 * and builds a ProductListPresenter from the shared user, a new ProductRepository and that
 * fragment.
 */
package co.vellezo.offerwall.integration.points.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.app.ActionBar

import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.R
import co.vellezo.offerwall.integration.points.data.source.ProductRepository
import co.vellezo.offerwall.ui.base.BaseActivity
import co.vellezo.offerwall.utils.replaceFragmentInActivity
import co.vellezo.offerwall.utils.setupActionBar

class ProductListActivity : BaseActivity() {
    var toolbar: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it is in place before any view is inflated.
        this.setTheme(R.style.VellezoAppTheme_NoActionBar);
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_placement)
        setupActionBar(R.id.toolbar) {
            setDisplayShowCustomEnabled(true)
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowTitleEnabled(false)
            val customBarLayout = layoutInflater.inflate(R.layout.toolbar_base, null).apply {
                findViewById<ImageButton>(R.id.btn_back).setOnClickListener { onBackPressed() }
            }
            // Stored so that setActionBarTitle can find the title label, which means that method
            // works only after this block has run.
            toolbar = customBarLayout
            setCustomView(toolbar, ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER))
        }
        setActionBarTitle("쿠폰변경")

        // Set up the product list fragment
        var productListFragment = supportFragmentManager.findFragmentById(R.id.contentFrame) as ProductListFragment?

        if (productListFragment == null) {
            // Create the product list fragment and add it to the activity using the fragment manager.
            val newInstance = ProductListFragment::class.java.newInstance()
            newInstance.arguments = Bundle()
            // Runs only when the fragment manager has no fragment in contentFrame; after
            // recreation the restored fragment is reused instead of adding a second one.
            replaceFragmentInActivity(newInstance,R.id.contentFrame )

            productListFragment = newInstance
        }

        // Activity creation fails with NullPointerException when there is no shared instance or it
        // has no user.
        val user = VellezoInternal.getShared()?.user ?: throw NullPointerException()

        val productRepository = ProductRepository()

        // A new presenter is built on every onCreate, including for a restored fragment, and the
        // returned instance is not kept by the activity.
        ProductListPresenter(user, productRepository, productListFragment!!)
    }

    fun setActionBarTitle(title: String) {
        // Any exception is swallowed, and a null toolbar or missing label simply leaves the title
        // unchanged.
        try {
            val bar = toolbar?.findViewById<TextView>(R.id.lbl_title)
            bar?.text = title
        } catch (e: Exception) { }
    }
}
