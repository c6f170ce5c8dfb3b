/*
 * Hosts the purchase screen. It applies a theme with no action bar before super.onCreate and adds
 * a custom toolbar whose back button finishes the activity. It then reuses or creates the
 * PurchaseFragment in contentFrame and connects a PurchasePresenter to it. The product id comes
 * from the PRODUCT_ID extra, and when that extra is missing or 0 it falls back to the shared
 * user's wished product. setActionBarTitle writes to the toolbar inflated in onCreate, so before
 * that toolbar exists the call does nothing.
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

class PurchaseActivity : BaseActivity() {

    /**
     * Assigned inside the setupActionBar block, and setActionBarTitle looks up its lbl_title.
     */
    internal var toolbar: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and setContentView, so the views are created with
        // it.
        setTheme(R.style.VellezoAppTheme_NoActionBar)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_points_placement)
        // The product asked for (the detail of any product opens here), else the wished one
        val productId = intent.getIntExtra("PRODUCT_ID", 0)

        setupActionBar(R.id.toolbar) {
            setDisplayShowCustomEnabled(true)
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowTitleEnabled(false)
            val inflater = layoutInflater
            // The view is inflated without a parent, so its size comes from the
            // ActionBar.LayoutParams passed to setCustomView below (full width and height,
            // centered).
            toolbar = inflater.inflate(R.layout.toolbar_base, null).apply {
                findViewById<ImageButton>(R.id.btn_back).setOnClickListener { finish() }
            }
            setCustomView(
                    toolbar,
                    ActionBar.LayoutParams(
                            ActionBar.LayoutParams.MATCH_PARENT,
                            ActionBar.LayoutParams.MATCH_PARENT,
                            Gravity.CENTER
                    )
            )
        }
        setActionBarTitle("쿠폰발송")

        // A fragment already in contentFrame, such as one restored after the activity is
        // recreated, is reused so no second one is added. Only a new fragment gets an empty
        // arguments Bundle and is placed with replaceFragmentInActivity.
        val purchaseFragment = supportFragmentManager.findFragmentById(R.id.contentFrame) as PurchaseFragment?
                ?: PurchaseFragment::class.java.newInstance().let {
                    it.arguments = Bundle()
                    replaceFragmentInActivity(it, R.id.contentFrame)
                    it
                }
        // Throws NullPointerException when shared or its user is missing, or, with no PRODUCT_ID,
        // the wished product.
        PurchasePresenter(
                VellezoInternal.shared?.user ?: throw NullPointerException(),
                productId.takeIf { it != 0 } ?: VellezoInternal.shared?.user?.wishedProduct?.id ?: throw NullPointerException(),
                ProductRepository(),
                purchaseFragment
        )
    }

    fun setActionBarTitle(title: String) {
        // Any exception from the lookup or the text assignment is swallowed, so a missing label
        // leaves the title unchanged.
        try {
            toolbar?.findViewById<TextView>(R.id.lbl_title)?.text = title
        } catch (e: Exception) {

        }
    }
}
