/*
 * Shows the failed-payment screen and binds itself into the layout so the layout can call
 * paymentFailConfirm. On confirm it closes the hosting activity. Only when the payment came from
 * the offerwall inflow does it also reopen the payment screen inside ContainerActivity.
 */
package me.pelbemex.ui.payment.paymentFail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import me.pelbemex.R
import me.pelbemex.databinding.FragmentPaymentFailBinding
import me.pelbemex.model.PaymentInflow
import me.pelbemex.ui.ContainerActivity
import me.pelbemex.ui.core.BaseFragment
import me.pelbemex.ui.payment.PaymentFragment

class PaymentFailFragment : BaseFragment() {

    private lateinit var binding: FragmentPaymentFailBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_fail, container, false)
        binding.fragment = this
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun paymentFailConfirm() {
        // The activity is finished before the new one starts, so going back does not return to
        // this failure screen. The fragment is still attached at this point, so getString and
        // startActivity below still work.
        activity!!.finish()
        // A missing argument falls back to ETC, and ETC matches no branch. So for every inflow
        // other than OFFERWALL, confirming only closes the screen.
        when (arguments?.getSerializable("EXTRA_INFLOW") ?: PaymentInflow.ETC)  {
            PaymentInflow.OFFERWALL -> {
                // OFFERWALL is passed on again, so the reopened payment screen keeps the same
                // inflow and its confirm flow.
                val args =
                    Bundle().apply {
                        putSerializable("EXTRA_INFLOW",
                            PaymentInflow.OFFERWALL
                        )
                    }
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
