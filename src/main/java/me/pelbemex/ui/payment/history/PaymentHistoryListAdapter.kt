/*
 * Renders paged payment history rows through data binding. The diff callback treats rows with
 * equal ids as the same item and redraws a row only when the whole items are not equal.
 * createBinding inflates the row layout, and bind gives that binding the item at a position.
 */
package me.pelbemex.ui.payment.history

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil

import me.pelbemex.R
import me.pelbemex.databinding.ItemPaymentHistoryBinding
import me.pelbemex.model.PaymentHistory
import me.pelbemex.ui.core.DataBoundPagedListAdapter

class PaymentHistoryListAdapter : DataBoundPagedListAdapter<PaymentHistory, ViewDataBinding>(object : DiffUtil.ItemCallback<PaymentHistory>() {
    override fun areItemsTheSame(oldItem: PaymentHistory, newItem: PaymentHistory): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: PaymentHistory, newItem: PaymentHistory): Boolean {
        return oldItem == newItem
    }
}) {

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val binding = DataBindingUtil.inflate<ItemPaymentHistoryBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_payment_history,
                parent,
                false
        )
        return binding
    }

    override fun bind(binding: ViewDataBinding, position: Int) {
        // The list config enables placeholders, so a row not yet loaded can yield a null item
        // here, which is bound as it is.
        val item = getItem(position)
        // A binding of any other type is left untouched.
        if (binding is ItemPaymentHistoryBinding) {
            binding.item = item
        }
    }
}
