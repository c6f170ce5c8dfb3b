/*
 * Hosts the product detail screen for the product id given in the launching intent. onCreate
 * installs a custom toolbar view and reuses or creates the ProductDetailFragment. It then builds a
 * ProductDetailPresenter from the shared user, the id, a new ProductRepository and that fragment.
 */
package co.vellezo.offerwall.integration.points.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.app.ActionBar.LayoutParams

import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.R
import co.vellezo.offerwall.integration.points.data.source.ProductRepository
import co.vellezo.offerwall.ui.base.BaseActivity
import co.vellezo.offerwall.utils.replaceFragmentInActivity
import co.vellezo.offerwall.utils.setupActionBar

class ProductDetailActivity : BaseActivity() {

    private var toolbar: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and setContentView so the layout is inflated with
        // it.
        setTheme(R.style.VellezoAppTheme_NoActionBar)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_points_placement)

        val productId = intent.getIntExtra("PRODUCT_ID", 0)

        // Set up the toolbar.
        this.setupActionBar(R.id.toolbar) {
            setDisplayShowCustomEnabled(true)
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowTitleEnabled(false)
            val inflater = layoutInflater
            // Kept in the field so setActionBarTitle can find the title label; it is inflated with
            // no parent and attached through setCustomView.
            toolbar = inflater.inflate(R.layout.toolbar_base, null)
            val backButton = toolbar!!.findViewById(R.id.btn_back) as ImageButton
            backButton.setOnClickListener { onBackPressed() }
            setCustomView(toolbar, LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT,
                    Gravity.CENTER))
        }
        setActionBarTitle("쿠폰 상세정보")

        // Make sure that there is a ProductDetailFragment.
        val supportFragmentManager = supportFragmentManager
        // After a configuration change the fragment manager still holds the earlier fragment,
        // which is reused with its original arguments rather than adding a second one.
        var fragment = supportFragmentManager.findFragmentById(R.id.contentFrame) as ProductDetailFragment?

        if (fragment == null) {
            // Fragment doesn't exist, so we create a new.
            fragment = ProductDetailFragment::class.java.newInstance()
            with(Bundle()) {
                putInt("PRODUCT_ID", productId);
                fragment.arguments = this
            }

            replaceFragmentInActivity(fragment, R.id.contentFrame)
        }

        // Create the presenter
        val user = VellezoInternal.shared?.user ?: throw NullPointerException()
        ProductDetailPresenter(user, productId, ProductRepository(), fragment!!)
    }

    fun setActionBarTitle(title: String) {
        try {
            // Before the toolbar is inflated, the safe calls make this a no-op, and any exception
            // while setting the text is swallowed.
            toolbar?.findViewById<TextView>(R.id.lbl_title)?.text = title
        } catch (e : Exception) {
        }
    }
}
