/*
 * The paging version of DataBoundListAdapter, taking a PagedList instead of a plain list. It has
 * the same createBinding and bind contract and flushes bindings the same way. It adds a shared
 * stream that item clicks can be published to.
 */
package me.pelbemex.ui.core

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import io.reactivex.subjects.PublishSubject

/**
 * All instances share the three-thread diff pool of DataBoundListAdapter, which lives as long as
 * the process.
 */
abstract class DataBoundPagedListAdapter<T, V: ViewDataBinding>(diffCallback: DiffUtil.ItemCallback<T>) :
    PagedListAdapter<T, DataBoundViewHolder<V>>(
        AsyncDifferConfig.Builder(diffCallback)
            .setBackgroundThreadExecutor(diffExecutor)
            .build()
    ) {

    /**
     * A hot subject, so subscribers only receive clicks made after they subscribe; nothing in this
     * class emits to it, so a subclass must call onNext.
     */
    val itemClickSubject by lazy { PublishSubject.create<T>() }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder<V> {
        val binding = createBinding(parent, viewType)
        return DataBoundViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DataBoundViewHolder<V>, position: Int) {
        // bind receives a position, not an item, so a subclass looks the item up itself; with
        // paging placeholders, getItem can return null there.
        bind(holder.binding, position)
        holder.binding.executePendingBindings()
    }

    protected abstract fun createBinding(parent: ViewGroup, viewType: Int): V

    protected abstract fun bind(binding: V, position: Int)
}
