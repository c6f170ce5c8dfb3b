/*
 * A ListAdapter base whose diffs run on diffExecutor and whose rows are data-binding objects.
 * Subclasses supply createBinding to inflate a binding for a view type and bind to fill it for a
 * position. The adapter wraps each binding in a DataBoundViewHolder and flushes the binding after
 * each bind.
 */
package me.pelbemex.ui.core

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import java.util.concurrent.Executors

/** The three-thread diff pool that every data-bound list adapter, paged or not, shares. */
internal val diffExecutor = Executors.newFixedThreadPool(3)

/**
 * All adapter instances share one three-thread pool for diffing.
 */
abstract class DataBoundListAdapter<T, V: ViewDataBinding>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, DataBoundViewHolder<V>>(
        AsyncDifferConfig.Builder(diffCallback)
            .setBackgroundThreadExecutor(diffExecutor)
            .build()
    ) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder<V> {
        val binding = createBinding(parent, viewType)
        return DataBoundViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DataBoundViewHolder<V>, position: Int) {
        bind(holder.binding, position)
        // Applies the bound values right away, so a recycled row is not measured or drawn with the
        // old item's data.
        holder.binding.executePendingBindings()
    }

    protected abstract fun createBinding(parent: ViewGroup, viewType: Int): V

    protected abstract fun bind(binding: V, position: Int)
}
