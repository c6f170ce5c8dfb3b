/*
 * Runs a purchase screen that asks for phone verification before a product can be bought. The
 * presenter fills in the product through updateProduct, which also wires the send, verify, terms
 * and purchase controls to presenter calls. When a code is requested, showConfirmField shows the
 * code input and starts a three-minute countdown held in currentTime and driven by an Rx interval
 * subscription. If the countdown reaches zero, the phone controls unlock and the code controls
 * hide. setEnablePurchaseButton follows a successful check, and purchaseSuccess passes the phone
 * number and product data to PurchaseResultActivity.
 */
package co.vellezo.offerwall.integration.points.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import co.vellezo.offerwall.R
import co.vellezo.offerwall.integration.points.CircularImageView
import co.vellezo.offerwall.integration.points.data.Product
import co.vellezo.offerwall.ui.VellezoDialog
import co.vellezo.offerwall.ui.base.BaseFragment
import co.vellezo.offerwall.utils.VellezoLogger
import co.vellezo.offerwall.utils.ImageLoader
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

internal class PurchaseFragment : BaseFragment(), `PurchaseContract$View` {
    /**
     * Length of the countdown in seconds: 3 * 60 = 180, which shows as 03:00 when the code field
     * opens.
     */
    private val MAX_TIME_SECONDS = 3 * 60L
    /**
     * Seconds left in the verification window. showConfirmField resets it, and each tick of the
     * interval subscription lowers it by one.
     */
    var currentTime = MAX_TIME_SECONDS


    /**
     * Must be set before onResume runs, because onResume calls subscribe on it and an unset
     * lateinit property throws.
     */
    override lateinit var presenter: `PurchaseContract$Presenter`
    /**
     * The running countdown subscription, or null when none is running.
     * startNextParticipateUpdater replaces it and stopNextparticipateUpdater clears it.
     */
    private var nextParticipateTimeUpdater: Disposable? = null


    /**
     * Hides the code controls and timer, then stops the countdown so its zero branch cannot later
     * unlock the phone field again. The send button becomes INVISIBLE rather than GONE, so it
     * keeps its layout space while confirmCheck is shown.
     */
    override fun setEnablePurchaseButton() {

        VellezoLogger.e("TEST")
        requireView().findViewById<Button>(R.id.purchaseButton).apply {
            this.isEnabled = true
        }
        requireView().findViewById<Button>(R.id.codeAuthButton).apply {
            this.visibility = View.GONE
        }

        requireView().findViewById<EditText>(R.id.codeAuthInput).apply {
            this.visibility = View.GONE
        }

        requireView().findViewById<TextView>(R.id.timerLabel).apply {
            this.visibility = View.GONE
        }

        stopNextparticipateUpdater()

        requireView().findViewById<Button>(R.id.sendMessageButton).apply {
            this.visibility = View.INVISIBLE
        }
        requireView().findViewById<TextView>(R.id.confirmCheck).apply {
            this.visibility = View.VISIBLE
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_purchase, container, false)
        setHasOptionsMenu(true)
        return v
    }

    /**
     * The phone number is read from the field when this runs, and that value is what the result
     * screen receives. Finishing the host activity takes this screen out of the back stack.
     */
    override fun purchaseSuccess(product: Product) {
        val intent = Intent(context!!, PurchaseResultActivity::class.java)
        val phoneNum = requireView().findViewById<EditText>(R.id.phoneNumLabel).text.toString()
        intent.putExtra("phone_num", phoneNum)
        intent.putExtra("product_thumbnail_url", product.thumbnailUrl)
        intent.putExtra("product_name", product.name)
        startActivity(intent)
        activity?.finish()
    }

    override fun onResume() {
        super.onResume()
        // Presenter work is tied to the visible lifetime: each resume subscribes and the matching
        // pause unsubscribes.
        presenter.subscribe()
    }

    override fun onPause() {
        super.onPause()
        presenter.unsubscribe()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the countdown so ticks stop once the fragment is destroyed, since the tick
        // callback calls requireView.
        stopNextparticipateUpdater()
    }

    /**
     * Locks the phone field and send button so the number cannot change while its code is pending.
     * It then shows the code controls and restarts the countdown at 180 seconds. The label is
     * drawn right away, so it reads 03:00 before the first tick one second later.
     */
    override fun showConfirmField() {
        requireView().findViewById<Button>(R.id.sendMessageButton).apply {
            this.isEnabled = false
        }

        requireView().findViewById<EditText>(R.id.phoneNumLabel).apply {
            this.isEnabled = false
        }

        requireView().findViewById<Button>(R.id.codeAuthButton).apply {
            this.visibility = View.VISIBLE
        }

        requireView().findViewById<EditText>(R.id.codeAuthInput).apply {
            this.visibility = View.VISIBLE
        }

        requireView().findViewById<TextView>(R.id.timerLabel).apply {
            this.visibility = View.VISIBLE
        }
        currentTime = MAX_TIME_SECONDS
        updateNextParticipateText(currentTime)
        startNextParticipateUpdater()
    }

    /**
     * Formats seconds as minutes:seconds with two-digit padding. For example, 125 gives 02:05 and
     * 0 gives 00:00.
     */
    fun updateNextParticipateText(currentTime: Long) {
        requireView().findViewById<TextView>(R.id.timerLabel).apply {
            this.text = String.format("%02d:%02d", currentTime / 60, currentTime % 60)
        }
    }

    /**
     * Any live earlier subscription is disposed first, so repeated code requests never run two
     * tickers that would each lower currentTime.
     */
    fun startNextParticipateUpdater() {
        if (nextParticipateTimeUpdater != null && nextParticipateTimeUpdater?.isDisposed == false) {
            nextParticipateTimeUpdater?.dispose()
        }

        // The interval emits once per second, so the first decrement comes one second after start.
        // Results are observed on the main thread, where views may be changed.
        nextParticipateTimeUpdater =
            Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation()).subscribe {

                    // Starting from 180, the label steps through 02:59 down to 00:00. The tick
                    // after reaching 0 takes the else branch, so the reset lands about a second
                    // after 00:00 is shown.
                    if (currentTime > 0) {
                        currentTime -= 1
                        updateNextParticipateText(currentTime)
                    } else {
                        // reset UI
                        requireView().findViewById<Button>(R.id.sendMessageButton).apply {
                            // Undoes what showConfirmField locked and relabels the send button, so
                            // the user can edit the number and ask for a new code.
                            this.isEnabled = true
                        }

                        requireView().findViewById<EditText>(R.id.phoneNumLabel).apply {
                            this.isEnabled = true
                        }

                        requireView().findViewById<Button>(R.id.sendMessageButton).apply {
                            this.text = "재발신"
                        }
                        requireView().findViewById<Button>(R.id.codeAuthButton).apply {
                            this.visibility = View.GONE
                        }

                        requireView().findViewById<EditText>(R.id.codeAuthInput).apply {
                            this.visibility = View.GONE
                        }

                        requireView().findViewById<TextView>(R.id.timerLabel).apply {
                            this.visibility = View.GONE
                        }
                        // Disposes the subscription from inside its own callback, so no further
                        // ticks arrive after the reset.
                        stopNextparticipateUpdater()
                    }

                }
    }

    fun stopNextparticipateUpdater() {
        // With nothing running, the null-safe call does nothing, so this can be called more than
        // once.
        nextParticipateTimeUpdater?.dispose()
        nextParticipateTimeUpdater = null
    }

    /**
     * Fills the labels and attaches all listeners. Each listener captures product, so its id goes
     * with every presenter call made from this screen.
     */
    override fun updateProduct(product: Product) {

        VellezoLogger.e("TETSTEST")
        requireView().findViewById<TextView>(R.id.brandNameLabel).apply {
            this.text = product.brandName
        }

        requireView().findViewById<TextView>(R.id.productNameLabel).apply {
            this.text = product.name
        }

        // Uses expirationText when it is present. Otherwise it builds the validity text from
        // product.duration, a number of days.
        with(product.expirationText) {
            if (this != null) {
                requireView().findViewById<TextView>(R.id.durationLabel).apply {
                    // this@with refers to expirationText here, because the inner apply rebinds
                    // this to the TextView.
                    this.text = "유효기간: ${this@with}"
                }
            } else {
                requireView().findViewById<TextView>(R.id.durationLabel).apply {
                    this.text = "유효기간: 구입 후 ${product.duration}일 이내"
                }
            }
        }
        requireView().findViewById<TextView>(R.id.descDetailLabel).apply {
            this.text = product.itemInfo
        }

        ImageLoader.downloadFileAsync(
            context!!, product.thumbnailUrl, requireView().findViewById<CircularImageView>(R.id.thumbnail)
        )

        requireView().findViewById<Button>(R.id.sendMessageButton).setOnClickListener {
            hideKeyboard()
            val phoneNum = requireView().findViewById<EditText>(R.id.phoneNumLabel).text
            // A blank number or one shorter than 9 characters gets a dialog and no request. This
            // matches the watcher, which enables the button only at 9 or more characters.
            if (phoneNum.isNullOrBlank() || phoneNum.length < 9) {
                VellezoDialog.Builder(context).apply {
                    setMessage("쿠폰을 받으실 분의\n전화번호를 입력해 주세요")
                    setSubmitButton("확인", null)
                }.create().show()
                return@setOnClickListener
            }

            // The terms checkbox must be checked before a code can be requested.
            if (!requireView().findViewById<CheckBox>(R.id.termsInput)!!.isChecked) {
                VellezoDialog.Builder(context).apply {
                    setMessage("개인정보 활용에 동의해 주세요")
                    setSubmitButton("확인", null)
                }.create().show()
                return@setOnClickListener
            }

            presenter.requestConfirmCode(product.id, requireView().findViewById<EditText>(R.id.phoneNumLabel).text.toString())
        }


        requireView().findViewById<TextView>(R.id.termsButton).setOnClickListener {
            presenter.showPrivacyPolicy()
        }

        requireView().findViewById<EditText>(R.id.phoneNumLabel).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(string: Editable?) {
                requireView().findViewById<Button>(R.id.sendMessageButton).apply {
                    // The send button tracks the length of the number: 8 characters leave it
                    // disabled and 9 enable it.
                    this.isEnabled = string != null && string.length >= 9
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        requireView().findViewById<EditText>(R.id.codeAuthInput).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(string: Editable?) {
                requireView().findViewById<Button>(R.id.codeAuthButton).apply {
                    // Only exactly 6 characters enable the verify button, so both 5 and 7 leave it
                    // disabled.
                    this.isEnabled = string != null && string.length == 6
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })



        requireView().findViewById<Button>(R.id.codeAuthButton).setOnClickListener {
            hideKeyboard()
            // The click handler checks the same six-character rule again before calling the
            // presenter.
            if (requireView().findViewById<EditText>(R.id.codeAuthInput).text.isNullOrBlank() || requireView().findViewById<EditText>(R.id.codeAuthInput).text.length != 6) {
                VellezoDialog.Builder(context).apply {
                    setMessage("인증번호를 입력해 주세요")
                    setSubmitButton("확인", null)
                }.create().show()
                return@setOnClickListener
            }


            val code = requireView().findViewById<EditText>(R.id.codeAuthInput).text.toString()
            // Sends the product id, the phone number still locked in its field, and the entered
            // code.
            presenter.checkConfirmCode(product.id,requireView().findViewById<EditText>(R.id.phoneNumLabel).text.toString(),code)
        }


        requireView().findViewById<Button>(R.id.purchaseButton).setOnClickListener {
            hideKeyboard()
            val code = requireView().findViewById<EditText>(R.id.codeAuthInput).text.toString()
            // Sends the same phone number and code that were verified. setEnablePurchaseButton
            // hides the code field but leaves its text in place.
            presenter.purchase(product.id,requireView().findViewById<EditText>(R.id.phoneNumLabel).text.toString(),code)
        }
    }

    override fun showPrivacyPolicy(message: String) {
        // Shows the presenter's message in a small dialog with a single confirm button.
        VellezoDialog.Builder(context).apply {
            setMessage(message)
            setSmall(true)
            setSubmitButton("확인", null)
        }.create().show()
    }


    fun hideKeyboard() {
        // Closes the soft keyboard for whichever view has focus. If no view has focus, nothing
        // happens.
        val view = this.activity!!.currentFocus

        view?.let { v ->
            (activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }
}
