/*
 * Shows one payment type's history in a RecyclerView. onCreate subscribes the adapter to the view
 * model's paged list and then sets the item type from the arguments, which starts the first load.
 * The layout binds to the view model, the fragment and the view lifecycle.
 */
package me.pelbemex.ui.payment.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import me.pelbemex.R
import me.pelbemex.databinding.FragmentPaymentHistoryBinding
import me.pelbemex.model.PaymentItemType
import me.pelbemex.ui.core.BaseFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentHistoryFragment : BaseFragment() {
    private lateinit var binding: FragmentPaymentHistoryBinding
    private val vm: PaymentHistoryViewModel by viewModel()
    private val adapter by lazy { PaymentHistoryListAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment, not the view, is the lifecycle owner here, so this subscription survives
        // view recreation until the fragment is destroyed.
        vm.paymentHistoryItems.observe(this, Observer {
            adapter.submitList(it)
        })

        // A missing argument falls back to COIN, while a string that matches no enum name makes
        // valueOf throw.
        vm.paymentItemType.value = arguments?.getString("PAYMENT_ITEM_TYPE_KEY")
                ?.let { PaymentItemType.valueOf(it) } ?: PaymentItemType.COIN
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_history, container, false)
        binding.vm = vm
        binding.fragment = this
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<RecyclerView>(R.id.rvHistoryList).adapter = adapter
    }

    override fun getViewModel(): PaymentHistoryViewModel = vm

    override fun onDestroyView() {
        // The adapter lives as long as the fragment, so it is detached here to drop the destroyed
        // view's hold on it.
        binding.root.findViewById<RecyclerView>(R.id.rvHistoryList)?.adapter = null
        super.onDestroyView()
    }
}
