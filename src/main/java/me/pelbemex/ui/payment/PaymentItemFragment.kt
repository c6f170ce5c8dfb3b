/*
 * Shows purchasable payment items in two lists, discounted and normal, and runs a Google Play
 * in-app purchase from a tap through consumption to a success screen. The inflow comes from a
 * deep-link extra or from the fragment arguments, and each value it takes is logged. A tap hands
 * the item to the billing manager, and this fragment is that manager's PurchasesUpdatedListener,
 * so results come back through onPurchasesUpdated into vm.inAppPurchaseSubject. Pending purchases
 * found at start go into the same subject. When vm.consumePurchase emits, the purchase is consumed
 * and matched to a loaded item by sku, and then the success screen is launched.
 */
package me.pelbemex.ui.payment

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import me.pelbemex.R
import me.pelbemex.common.isLazyInitialized
import me.pelbemex.common.value
import me.pelbemex.databinding.FragmentPaymentItemBinding
import me.pelbemex.model.PaymentInflow
import me.pelbemex.model.PaymentItem
import me.pelbemex.model.PaymentItemType
import me.pelbemex.model.PaymentMethod
import me.pelbemex.ui.ContainerActivity
import me.pelbemex.ui.core.BaseFragment
import me.pelbemex.ui.offerwall.OfferwallFragment
import me.pelbemex.ui.payment.history.PaymentHistoryFragment
import me.pelbemex.ui.payment.paymentSuccess.PaymentSuccessFragment
import org.jetbrains.anko.bundleOf
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentItemFragment : BaseFragment(), PurchasesUpdatedListener {
    private val vm: PaymentItemViewModel by viewModel()
    override fun getViewModel(): PaymentItemViewModel = vm

    private lateinit var binding: FragmentPaymentItemBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let { activity ->
            if (activity.intent != null && activity.intent.getBooleanExtra("is_deep_link_flag", false)) {
                val extras = activity?.intent?.extras
                if (extras?.getString("inflow") != null) {
                    val inflowFromDeepLink = extras.getString("inflow")
                    vm.paymentInflow.value = PaymentInflow.values().find {
                        it.name == inflowFromDeepLink?.toUpperCase()
                    }
                    // Unknown inflow from the deep link: log the raw value
                    if (vm.paymentInflow.value == null) {
                        vm.logData.value = Pair(
                            "select_payment", bundleOf(
                                "inflow" to inflowFromDeepLink
                            )
                        )
                    }
                    // Returning here skips the arguments fallback, so an unmatched deep-link
                    // inflow stays null instead of becoming ETC.
                    return
                }
            }
        }
        // Without an EXTRA_INFLOW argument the inflow defaults to ETC.
        vm.paymentInflow.value = (arguments?.getSerializable("EXTRA_INFLOW") ?: PaymentInflow.ETC) as PaymentInflow
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_item, container, false)
        binding.vm = vm
        binding.fragment = this
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only non-null inflows are logged here, which is why onCreate logs the raw deep-link
        // string itself when no enum matched.
        vm.paymentInflow.observe(viewLifecycleOwner) { paymentInflow ->
            paymentInflow?.let {
                vm.logData.value = Pair(
                    "select_payment", bundleOf(
                        "inflow" to it.value
                    )
                )
            }
        }

        disposables.add(vm.paymentItems.subscribe { paymentItems, error ->
            if (paymentItems.isNullOrEmpty() || error != null) return@subscribe
            val paymentItemsWithoutDiscount = mutableListOf<PaymentItem>()
            val paymentItemsWithDiscount = mutableListOf<PaymentItem>()
            // Items are split by isDiscount; for example, with A discounted and B and C not, the
            // normal list gets B and C and the discount list gets A.
            paymentItems.forEach {
                if (it.isDiscount()) {
                    paymentItemsWithDiscount.add(it)
                } else {
                    paymentItemsWithoutDiscount.add(it)
                }
            }

            lvNormalPaymentItem.apply {
                setItems(paymentItemsWithoutDiscount)
                onItemClickListener = this@PaymentItemFragment.onItemClickListener
            }

            lvDiscountPaymentItem.apply {
                setItems(paymentItemsWithDiscount)
                onItemClickListener = this@PaymentItemFragment.onItemClickListener
            }

            // The parent is told to hide its last border only when there are no discounted items
            // and it implements PaymentItemListener.
            if (paymentItemsWithDiscount.isEmpty() && parentFragment is PaymentItemListener) {
                (parentFragment as PaymentItemListener).showLastBorder(false)
            }
        })

        vm.showProgress.observe(viewLifecycleOwner) {
            // The dialog is shown or dismissed only when its current state differs from the
            // requested one, so repeated values have no effect.
            if (it && !progressDialog.isShowing) {
                progressDialog.show()
            } else if (!it && progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        }

        disposables.add(
            mBillingManager.checkPurchases()
                .doOnError {
                    // Marking the check as done on error as well as on success means the check
                    // counts as finished whatever the outcome.
                    vm.checkPurchases.onSuccess(true)
                }
                .subscribe { purchase, error ->
                    if (error != null) return@subscribe
                    // A pending purchase goes into the same subject as a new one, so both take the
                    // same path afterwards.
                    vm.inAppPurchaseSubject.onNext(purchase)
                    vm.checkPurchases.onSuccess(true)
                }
        )

        // The chain consumes the purchase, hides the progress dialog, then waits for the payment
        // items before looking up the item whose bundleId equals the purchase sku.
        disposables.add(
            vm.consumePurchase
                .flatMapSingle { purchase -> mBillingManager.consume(purchase) }
                .doOnNext { vm.showProgress.value = false }
                // The success screen needs the loaded items, which may arrive after the verify.
                .flatMapSingle { purchase -> vm.paymentItems.map { purchase } }
                .doOnError {
                    vm.showProgress.value = false
                }
                .subscribe {
                    it?.let {
                        // If no loaded item has this sku, nothing happens and the activity stays
                        // open.
                        vm.paymentItems.value?.find { paymentItem ->
                            paymentItem.bundleId == it.sku
                        }?.let {  paymentItem ->
                            val bundleToSend = Bundle().apply {
                                putSerializable("EXTRA_INFLOW", vm.paymentInflow.value ?: PaymentInflow.ETC)
                                putString("EXTRA_TRANSACTION_ID", it.orderId)
                                putSerializable("EXTRA_PAYMENT_ITEM", paymentItem)
                            }
                            Intent(activity, ContainerActivity::class.java)
                                .run {
                                    putExtra("EXTRA_BUNDLE", bundleToSend)
                                    putExtra("EXTRA_BORDER_VISIBILITY", false)
                                    putExtra("EXTRA_FRAGMENT_CLASS_NAME", PaymentSuccessFragment::class.java.name)

                                    // The activity is finished after the success screen starts, so
                                    // going back does not return to this list.
                                    activity?.startActivity(this)
                                    activity?.finish()
                                }
                        }
                    }
                }
        )

    }

    /**
     * Both getters look up the view on every access through requireView, so they are valid only
     * while the view exists.
     */
    private val lvDiscountPaymentItem: PaymentItemListView
        get() = requireView().findViewById(R.id.lvDiscountPaymentItem)

    private val lvNormalPaymentItem: PaymentItemListView
        get() = requireView().findViewById(R.id.lvNormalPaymentItem)

    /**
     * Every tap uses the Google method, so it always goes through the billing manager.
     */
    private val onItemClickListener = { paymentItem: PaymentItem ->
        startPayment(PaymentMethod.GOOGLE.getMethod(), paymentItem)
    }

    fun startOfferwall() {
        val bundleToSend = Bundle().apply {
            putString("type", "episode")
        }
        vm.logData.value = Pair("select_offerwall", bundleToSend)
        // The same Bundle object is then put into the intent, so the offerwall screen receives it
        // empty.
        bundleToSend.clear()

        val title = getString(R.string.offerwall)
        val intent = Intent(activity, ContainerActivity::class.java)
            .apply {
                putExtra("EXTRA_BUNDLE", bundleToSend)
                putExtra("EXTRA_TOOLBAR_TITLE", title)
                putExtra("EXTRA_FRAGMENT_CLASS_NAME", OfferwallFragment::class.java.name)
            }

        startActivity(intent)
    }

    fun startCoinHistory() {
        val bundleToSend = Bundle().apply {
            // The history screen is filtered by the COIN type name under PAYMENT_ITEM_TYPE_KEY.
            putString("PAYMENT_ITEM_TYPE_KEY", PaymentItemType.COIN.name)
        }
        val intent = Intent(activity, ContainerActivity::class.java)
            .apply {
                putExtra("EXTRA_FRAGMENT_CLASS_NAME", PaymentHistoryFragment::class.java.name)
                putExtra("EXTRA_BUNDLE", bundleToSend)
                putExtra("EXTRA_TOOLBAR_TITLE", context!!.getString(R.string.title_coin_history))
            }

        activity!!.startActivity(intent)
    }

    private fun startPayment(method: String, item: PaymentItem) {
        // For Google the item is pushed into the billing manager's paymentItem subject; any other
        // method finishes the activity and opens a web container whose query carries the method,
        // item id, price, description and whether the offerwall button is shown.
        if (method == PaymentMethod.GOOGLE.getMethod()) {
            mBillingManager.paymentItem.onNext(item)
        } else {
            activity!!.finish()
            startWebContainer("/imp-payment/?method=$method&item_id=${item.id}&price=${item.price}&description=${item.description}&is_from_offerwall=${vm.showOfferwallButton.value}")
        }
    }

    /**
     * Created lazily on first use with this fragment as the purchase listener; onDestroy checks
     * isLazyInitialized so that it does not create a manager only to destroy it.
     */
    internal val mBillingManager: BillingManager by lazy {
        BillingManager(activity!!, this)
    }

    /**
     * Not cancelable, so the user cannot dismiss it; it closes only when showProgress becomes
     * false.
     */
    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog(context!!).apply {
            setCancelable(false)
            setTitle(getString(R.string.title_alert))
            setMessage(getString(R.string.payment_progress_message))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with request code 32459 are not passed to the superclass; all others are.
        if (requestCode != 32459) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Cancellation is ignored; an OK result with at least one purchase forwards only the first
        // one; any other case, including OK with a null or empty list, shows an error with the
        // response code and the first order id, if there is one.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Nothing to report when the user cancels
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases?.firstOrNull() != null) {
            vm.inAppPurchaseSubject.onNext(purchases.first())
        } else {
            vm.errorMessage.value = context?.getString(
                R.string.payment_error_message,
                "BillingResponseCode\ncode: ${billingResult.responseCode}\npurchase: ${purchases?.firstOrNull()?.orderId}"
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroying only an existing manager avoids building one during teardown.
        if (::mBillingManager.isLazyInitialized) {
            mBillingManager.destroy()
        }
    }

    companion object {
        /**
         * Stores the inflow under EXTRA_INFLOW, the key that onCreate reads when there is no deep
         * link.
         */
        fun newInstance(inflow: PaymentInflow) =
            PaymentItemFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("EXTRA_INFLOW", inflow)
                }
            }
    }
}
