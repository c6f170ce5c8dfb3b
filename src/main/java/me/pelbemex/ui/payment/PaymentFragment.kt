/*
 * Hosts a payment screen: it inflates a data-bound layout tied to the Koin view model, then places
 * a PaymentItemFragment for the inflow given in its arguments into a child container. It
 * implements the child's listener to toggle a bottom border, starts ContainerActivity with extras
 * for the balloon payment history screen, and relays one request code's activity results to child
 * item fragments.
 */
package me.pelbemex.ui.payment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import me.pelbemex.R
import me.pelbemex.databinding.FragmentPaymentBinding
import me.pelbemex.model.PaymentInflow
import me.pelbemex.model.PaymentItemType
import me.pelbemex.ui.ContainerActivity
import me.pelbemex.ui.core.BaseFragment
import me.pelbemex.ui.payment.history.PaymentHistoryFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentFragment : BaseFragment(), PaymentItemListener {

    override fun getViewModel(): PaymentViewModel = vm
    private val vm by viewModel<PaymentViewModel>()

    private var binding: FragmentPaymentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = DataBindingUtil.inflate<FragmentPaymentBinding>(inflater, R.layout.fragment_payment, container, false)
        binding = view
        view.vm = vm
        view.fragment = this
        // Setting the lifecycle owner lets LiveData bound in the layout push updates to the views.
        view.lifecycleOwner = this
        return view.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to PaymentInflow.ETC when arguments or the "EXTRA_INFLOW" entry are absent; a
        // stored value of another type fails the cast.
        val inflow = (arguments?.getSerializable("EXTRA_INFLOW") ?: PaymentInflow.ETC) as PaymentInflow

        val transaction = childFragmentManager.beginTransaction()

        // The item fragment lives in childFragmentManager, which is where onActivityResult looks
        // for it.
        transaction.add(R.id.fragmentContainer, PaymentItemFragment.newInstance(inflow))

        transaction.commit()
    }

    override fun showLastBorder(isShow: Boolean) {
        // Uses requireView, so this throws IllegalStateException if called while no view exists.
        if (isShow) requireView().findViewById<View>(R.id.vLastBorder).visibility = View.VISIBLE
        else requireView().findViewById<View>(R.id.vLastBorder).visibility = View.GONE
    }

    fun startPaymentHistoryFragment() {
        val fragmentClass = PaymentHistoryFragment::class.java
        // The bundle fixes the item type to BALLOON and travels as an extra, alongside the
        // fragment class name and toolbar title.
        val bundle = Bundle().apply {
            putString("PAYMENT_ITEM_TYPE_KEY", PaymentItemType.BALLOON.name)
        }
        val intent = Intent(activity, ContainerActivity::class.java).apply {
            putExtra("EXTRA_FRAGMENT_CLASS_NAME", fragmentClass.name)
            putExtra("EXTRA_BUNDLE", bundle)
            putExtra("EXTRA_TOOLBAR_TITLE", requireContext().getString(R.string.balloon_payment_history))
        }

        requireActivity().startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only request code 32459 is relayed, and every PaymentItemFragment child receives the
        // same arguments.
        if(requestCode == 32459) {
            // 하위 PaymentItemFragment에 결과 전달
            val frags = childFragmentManager.fragments
            for (f in frags) {
                if (f is PaymentItemFragment) {
                    f.onActivityResult(requestCode, resultCode, intent)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
