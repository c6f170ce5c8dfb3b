/*
 * Shows the successful-payment screen and feeds the view model from the fragment arguments once. A
 * passed transaction id and PaymentItem are shown directly, and the item is credited to the
 * locally stored user. An import id plus an item id are pushed into the view model's verifyIds
 * subject, which starts server verification. Confirming closes the activity and, for the offerwall
 * inflow only, reopens the payment screen.
 */
package me.pelbemex.ui.payment.paymentSuccess

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import me.pelbemex.R
import me.pelbemex.databinding.FragmentPaymentSuccessBinding
import me.pelbemex.model.PaymentInflow
import me.pelbemex.model.PaymentItem
import me.pelbemex.ui.ContainerActivity
import me.pelbemex.ui.core.BaseFragment
import me.pelbemex.ui.payment.PaymentFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentSuccessFragment : BaseFragment() {
    private val vm: PaymentSuccessViewModel by viewModel()
    override fun getViewModel(): PaymentSuccessViewModel = vm

    private lateinit var binding: FragmentPaymentSuccessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // isInitialized turns true only after the view model has stored the new balance. A
        // recreated fragment sharing the same view model therefore skips the arguments and does
        // not credit the balloons twice.
        if (vm.isInitialized.value == true) {
            return
        }

        val args = arguments!!

        // A missing or empty id leaves any existing transactionId untouched.
        val transactionId = args.getString("EXTRA_TRANSACTION_ID") ?: ""
        if (transactionId.isNotEmpty()) {
            vm.transactionId.value = transactionId
        }

        val paymentItem = args.getSerializable("EXTRA_PAYMENT_ITEM")
        if (paymentItem is PaymentItem) {
            vm.paymentItem.value = paymentItem
            vm.updatePayment()
        }

        // Verification needs both a non-empty EXTRA_IMP_ID and a non-zero EXTRA_ITEM_ID. getInt
        // returns 0 for a missing key, so an absent item id also stops here.
        val impId = args.getString("EXTRA_IMP_ID") ?: return
        if (impId.isEmpty()) {
            return
        }
        val itemId = args.getInt("EXTRA_ITEM_ID")
        if (itemId == 0) {
            return
        }

        // A SingleSubject takes only its first value, and any later onSuccess is ignored. The
        // subscription made in the view model's init block then sends the verify request.
        vm.verifyIds.onSuccess(Pair(impId, itemId))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_success, container, false)
        binding.vm = vm
        binding.fragment = this
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun paymentSuccessConfirm() {
        activity!!.finish()
        // Same confirm flow as the failure screen: any inflow other than OFFERWALL only closes the
        // activity.
        when (arguments?.getSerializable("EXTRA_INFLOW") ?: PaymentInflow.ETC)  {
            PaymentInflow.OFFERWALL -> {
                val args = Bundle().apply { putSerializable("EXTRA_INFLOW", PaymentInflow.OFFERWALL)}
                val intent =
                    Intent(activity, ContainerActivity::class.java).apply {
                        putExtra("EXTRA_BUNDLE", args)
                        putExtra("EXTRA_FRAGMENT_CLASS_NAME", PaymentFragment::class.java.name)
                        putExtra("EXTRA_TOOLBAR_TITLE", getString(R.string.payment_title))
                        putExtra("EXTRA_BORDER_VISIBILITY", false)
                    }
                startActivity(intent)
            }
        }
    }
}
