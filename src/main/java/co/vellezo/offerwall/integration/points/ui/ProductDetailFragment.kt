/*
 * Shows one product's details and collects a phone number and a six-digit confirmation code before
 * a purchase. The presenter is subscribed in onResume and unsubscribed in onPause, and it calls
 * updateProduct once the product is loaded. updateProduct fills the labels, starts the thumbnail
 * download and wires the input watchers and button listeners. Each button hides the keyboard,
 * checks the input locally and shows a dialog on failure, or else passes the product id, phone
 * number and code to the presenter.
 */
package co.vellezo.offerwall.integration.points.ui

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import co.vellezo.offerwall.R
import co.vellezo.offerwall.integration.points.data.Product
import co.vellezo.offerwall.ui.VellezoDialog
import co.vellezo.offerwall.ui.base.BaseFragment
import co.vellezo.offerwall.utils.VellezoLogger
import co.vellezo.offerwall.utils.ImageLoader
import kotlinx.android.synthetic.main.fragment_product_detail.*

class ProductDetailFragment : BaseFragment(), `ProductDetailContract$View` {
    // Assigned by ProductDetailPresenter's init block, so the presenter must be built before
    // onResume runs or this access throws.
    override lateinit var presenter: `ProductDetailContract$Presenter`

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val root = inflater.inflate(R.layout.fragment_product_detail, container, false)
        setHasOptionsMenu(true)
        return root
    }

    override fun onResume() {
        super.onResume()
        // Every resume calls subscribe again, which reloads the product, so updateProduct can run
        // more than once in the fragment's lifetime.
        presenter.subscribe()
    }

    override fun onPause() {
        super.onPause()
        presenter.unsubscribe()
    }

    override fun updateProduct(product: Product) {
        VellezoLogger.e("TETSTEST")
        brandNameLabel.text = product.brandName
        productNameLabel.text = product.name
        // A non-null expirationText takes priority; otherwise the label is built from duration as
        // a day count after purchase, e.g. duration 30 gives "...구입 후 30일 이내".
        if (product.expirationText != null) {
            durationLabel.text = "유효기간: ${product.expirationText}"
        } else {
            durationLabel.text = "유효기간: 구입 후 ${product.duration}일 이내"
        }

        descDetailLabel.text = product.itemInfo

        val img = product.thumbnailUrl
        val imageViewThumbnail = thumbnail
        // context!! throws if the load callback arrives after the fragment has been detached.
        ImageLoader.downloadFileAsync(context!!, img, imageViewThumbnail)

        sendMessageButton.setOnClickListener {
            hideKeyboard()
            // A phone number needs at least 9 characters, the same threshold as the watcher below;
            // e.g. an 8-digit entry shows this dialog and sends no request.
            if (phoneNumLabel.text.isNullOrBlank() || phoneNumLabel.text.length < 9) {
                VellezoDialog.Builder(context).apply {
                    setMessage("쿠폰을 받으실 분의\n전화번호를 입력해 주세요")
                    setSubmitButton("확인", null)
                }.create().show()
                return@setOnClickListener
            }

            // The consent checkbox is checked only after the phone number passes, so at most one
            // dialog appears per click.
            if (!termsInput.isChecked) {
                VellezoDialog.Builder(context).apply {
                    setMessage("개인정보 활용에 동의해 주세요")
                    setSubmitButton("확인", null)
                }.create().show()
                return@setOnClickListener
            }

            presenter.requestConfirmCode(product.id, phoneNumLabel.text.toString())
        }

        phoneNumLabel.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Keeps the send button disabled until at least 9 characters are entered, which
                // matches the click-time check.
                sendMessageButton.isEnabled = s != null && s.length >= 9
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        codeAuthInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The code button is enabled only at exactly 6 characters; 5 or 7 both disable it.
                codeAuthButton.isEnabled = s != null && s.length == 6
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        codeAuthButton.setOnClickListener {
            hideKeyboard()
            // Repeats the exact-6 rule in case the click happens while the button is enabled by an
            // older state.
            if (codeAuthInput.text.isNullOrBlank() || codeAuthInput.text.length != 6) {
                VellezoDialog.Builder(context).apply {
                    setMessage("인증번호를 입력해 주세요")
                    setSubmitButton("확인", null)
                }.create().show()
                return@setOnClickListener
            }

            presenter.checkConfirmCode(product.id, phoneNumLabel.text.toString(), codeAuthInput.text.toString())
        }

        purchaseButton.setOnClickListener {
            hideKeyboard()

            // No local checks here: the current field contents are sent as they are, even if
            // empty.
            presenter.purchase(product.id, phoneNumLabel.text.toString(), codeAuthInput.text.toString())
        }
    }

    fun hideKeyboard() {
        // Only hide the keyboard when some view has focus
        val view = getActivity()!!.currentFocus
        if (view != null) {
            val inputManager =
                getActivity()!!.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
            // The as? cast turns a missing service into a no-op, and flag 0 requests no extra hide
            // options.
            inputManager?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
