/*
 * Turns a paged list of MyStory into the rows of the story screen: a header with a create button,
 * one row per story, then either a loading row or an empty-state row. The diff callback treats
 * stories with equal ids as the same row and rebinds a row only when one of the compared display
 * fields changes. setUser and setInitialized only store state, so a model build has to be
 * requested afterward before the change shows. Clicks on the header and on loaded stories go to
 * AdapterCallback.
 */
package me.pelbemex.ui.mypage.story

import android.content.Context

import androidx.recyclerview.widget.DiffUtil

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging.PagedListEpoxyController

import me.pelbemex.VhLoadingBindingModel_
import me.pelbemex.VhMyPageHeaderBindingModel_
import me.pelbemex.VhMyStoryEmptyBindingModel_
import me.pelbemex.VhMyStoryListBindingModel_
import me.pelbemex.model.MyStory
import me.pelbemex.model.dto.UserDto

class MyStoryController(
        private val context: Context,
        private val callbacks: AdapterCallback
) : PagedListEpoxyController<MyStory>(
        itemDiffCallback = object : DiffUtil.ItemCallback<MyStory>() {
            /**
             * Only these fields are compared, and the cover image only by its key, so a change
             * elsewhere does not rebind the row.
             */
            override fun areContentsTheSame(oldItem: MyStory, newItem: MyStory): Boolean {
                return oldItem.title == newItem.title
                        && oldItem.isActive == newItem.isActive
                        && oldItem.summary == newItem.summary
                        && oldItem.tags == newItem.tags
                        && oldItem.isSafety == newItem.isSafety
                        && oldItem.coverImage?.key == newItem.coverImage?.key
            }

            override fun areItemsTheSame(oldItem: MyStory, newItem: MyStory): Boolean {
                return oldItem.id == newItem.id
            }
        }
) {
    private var user: UserDto? = null
    private var isInitialized: Boolean = false

    fun setUser(user: UserDto?) {
        this.user = user
    }

    fun setInitialized(isInitialized: Boolean) {
        this.isInitialized = isInitialized
    }

    override fun addModels(models: List<EpoxyModel<*>>) {
        // The header is added before super.addModels, so it stays first in the list whether or not
        // stories exist.
        VhMyPageHeaderBindingModel_().apply {
            id("header")
            clickListener { _ -> callbacks.onClickCreateButton() }
            text(context.getString(2131821269))
            user(user)
        }.addTo(this)
        super.addModels(models)

        // The loading row takes precedence, so an empty list shows the spinner, not the empty row,
        // until initialization is set.
        if(!isInitialized) {
            VhLoadingBindingModel_().apply { id("progress") }.addTo(this)
        }
        else if(models.isEmpty()) {
            VhMyStoryEmptyBindingModel_().apply { id("empty") }.addTo(this)
        }
    }

    override fun buildItemModel(currentPosition: Int, item: MyStory?): EpoxyModel<*> {
        // A null item is a placeholder for a row not loaded yet; its id comes from its position,
        // so position 5 gets -5, and it has no click listener.
        return if (item == null) {
            VhMyStoryListBindingModel_()
                    .id(-currentPosition)
        } else {
            VhMyStoryListBindingModel_()
                    .id(item.id)
                    .item(item)
                    .clickListener { _ -> callbacks.onClickItem(item) }
        }
    }

    interface AdapterCallback {
        fun onClickItem(item: MyStory)
        /**
         * マイページのヘッダに出す新規作成ボタン
         */
        fun onClickCreateButton()
    }
}
