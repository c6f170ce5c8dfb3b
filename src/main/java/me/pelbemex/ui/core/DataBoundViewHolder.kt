package me.pelbemex.ui.core

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A view holder that keeps the binding of its row. V is covariant, so a holder of any binding
 * passes where DataBoundViewHolder<out ViewDataBinding> is expected.
 */
class DataBoundViewHolder<out V : ViewDataBinding>(val binding: V) : RecyclerView.ViewHolder(binding.root)
