// Stand-in for epoxy-paging (com.airbnb.android:epoxy-paging, not served beside the served epoxy and
// epoxy-databinding 3.11.0): an EpoxyController that builds one model per item of a paging 2 PagedList.
package com.airbnb.epoxy.paging

import androidx.paging.AsyncPagedListDiffer
import androidx.paging.PagedList
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder

/**
 * Item models are cached per position and rebuilt only for items that changed (as [itemDiffCallback]
 * tells); binding a model loads the pages around its item. A null item is a placeholder not loaded yet.
 */
abstract class PagedListEpoxyController<T>(itemDiffCallback: DiffUtil.ItemCallback<T>) : EpoxyController() {
    private val modelCache = ArrayList<EpoxyModel<*>?>()

    private val differ = AsyncPagedListDiffer(object : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) {
            repeat(count) { modelCache.add(position, null) }
            requestModelBuild()
        }

        override fun onRemoved(position: Int, count: Int) {
            repeat(count) { modelCache.removeAt(position) }
            requestModelBuild()
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            modelCache.add(toPosition, modelCache.removeAt(fromPosition))
            requestModelBuild()
        }

        override fun onChanged(position: Int, count: Int, payload: Any?) {
            for (i in position until position + count) modelCache[i] = null
            requestModelBuild()
        }
    }, AsyncDifferConfig.Builder(itemDiffCallback).build())

    fun submitList(newList: PagedList<T>?) {
        differ.submitList(newList)
    }

    abstract fun buildItemModel(currentPosition: Int, item: T?): EpoxyModel<*>

    /** Adds the item models; override to add models around them. */
    open fun addModels(models: List<EpoxyModel<*>>) {
        add(models)
    }

    final override fun buildModels() {
        val list = differ.currentList
        val models = modelCache.indices.map { i ->
            modelCache[i] ?: buildItemModel(i, if (list != null && i < list.size) list[i] else null).also { modelCache[i] = it }
        }
        addModels(models)
    }

    override fun onModelBound(holder: EpoxyViewHolder, boundModel: EpoxyModel<*>, position: Int, previouslyBoundModel: EpoxyModel<*>?) {
        val index = modelCache.indexOfFirst { it === boundModel }
        val list = differ.currentList
        if (index >= 0 && list != null && index < list.size) list.loadAround(index)
    }
}
