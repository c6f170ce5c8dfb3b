/*
 * Shows the outcome of a finished purchase: the phone number, product name and thumbnail passed in
 * as intent extras. A custom toolbar is inflated into the action bar, and its back button closes
 * the screen, as does the submit button. The title is written through setActionBarTitle, which
 * depends on the toolbar view assigned while the action bar is set up.
 */
package co.vellezo.offerwall.integration.points.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.app.ActionBar

import co.vellezo.offerwall.R
import co.vellezo.offerwall.integration.points.CircularImageView
import co.vellezo.offerwall.ui.base.BaseActivity
import co.vellezo.offerwall.utils.ImageLoader
import co.vellezo.offerwall.utils.setupActionBar

class PurchaseResultActivity : BaseActivity() {

    private var toolbar: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be applied before super.onCreate and setContentView so the inflated
        // layout uses it.
        setTheme(R.style.VellezoAppTheme_NoActionBar)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase_result)

        // getStringExtra returns null when an extra is missing; the labels then show empty text.
        val phoneNum = intent.getStringExtra("phone_num")
        val thumbnailUrl = intent.getStringExtra("product_thumbnail_url")
        val name = intent.getStringExtra("product_name")

        setupActionBar(R.id.toolbar) {
            setDisplayShowCustomEnabled(true)
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowTitleEnabled(false)
            // Inflated without a parent, so its size comes from the LayoutParams given to
            // setCustomView below.
            toolbar = layoutInflater.inflate(R.layout.toolbar_base, null)

            val backButton = toolbar!!.findViewById<ImageButton>(R.id.btn_back)
            backButton.setOnClickListener { finish() }

            setCustomView(toolbar,
                ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                       ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER))
        }

        // Relies on toolbar having been assigned in the block above. While it is null, the safe
        // calls leave the title unset.
        setActionBarTitle("쿠폰발송 완료")

        val phoneNumLabel = findViewById<TextView>(R.id.phoneNumLabel)
        phoneNumLabel.text = phoneNum

        val nameLabel = findViewById<TextView>(R.id.productNameLabel)
        nameLabel.text = name

        ImageLoader.downloadFileAsync(this, thumbnailUrl, findViewById<CircularImageView>(R.id.thumbnail))

        val button = findViewById<Button>(R.id.submitButton)
        button.setOnClickListener {
            finish()
        }
    }

    fun setActionBarTitle(title: String?) {
        try {
            val view = toolbar?.findViewById<TextView>(R.id.lbl_title)
            // Any exception while setting the text is swallowed, so a failed title update never
            // stops the screen from opening.
            view?.text = title
        } catch (ignore: Exception) {
        }

    }
}
