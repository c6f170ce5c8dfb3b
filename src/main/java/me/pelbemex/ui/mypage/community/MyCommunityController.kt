/*
 * Builds the Epoxy rows for the community list from a paged list of Community items. It shows a
 * header with a create button and the user, then one row per item, then a loading row or an
 * empty-state row. The diff callback matches rows by id and redraws a row only when content,
 * picture key, like count, liked flag or fixed flag differ. Clicks go to AdapterCallback, and
 * setUser and isInitialized need a separate model build request to take effect.
 */
package me.pelbemex.ui.mypage.community

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.DiffUtil

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging.PagedListEpoxyController

import me.pelbemex.R
import me.pelbemex.VhLoadingBindingModel_
import me.pelbemex.VhMyPageHeaderBindingModel_
import me.pelbemex.VhMyStoryEmptyBindingModel_
import me.pelbemex.model.Community
import me.pelbemex.model.dto.UserDto

class MyCommunityController(
    private val context: Context,
    private val callbacks: AdapterCallback
) : PagedListEpoxyController<Community>(
    itemDiffCallback = object : DiffUtil.ItemCallback<Community>() {
        /**
         * Only these fields are compared, so changes to other Community fields do not redraw a
         * row.
         */
        override fun areContentsTheSame(oldItem: Community, newItem: Community) =
            oldItem.content == newItem.content
                    && (oldItem.picture?.key == newItem.picture?.key)
                    && oldItem.likeCount == newItem.likeCount
                    && oldItem.isLiked == newItem.isLiked
                    && oldItem.isFixed == newItem.isFixed


        override fun areItemsTheSame(oldItem: Community, newItem: Community) =
            oldItem.id == newItem.id
    }
) {

    // While this is false, a loading row follows the items. Once it is true, an empty list shows
    // the empty-state row instead.
    var isInitialized = false

    private var user: UserDto? = null

    fun setUser(user: UserDto?) {
        this.user = user
    }

    // models holds the rows made by buildItemModel, so the header always comes first and the
    // status row last.
    override fun addModels(models: List<EpoxyModel<*>>) {
        VhMyPageHeaderBindingModel_()
            .id("header")
            .clickListener { callbacks.onClickCreateButton() }
            .text(context.getString(R.string.community_my_header))
            .user(user)
            .addTo(this)

        super.addModels(models)

        if (!isInitialized) {
            VhLoadingBindingModel_()
                .id("progress")
                .addTo(this)
        } else if (models.isEmpty()) {
            VhMyStoryEmptyBindingModel_()
                .id("empty")
                .addTo(this)
        }
    }

    override fun buildItemModel(currentPosition: Int, item: Community?): EpoxyModel<*> {
        // A null item is a position that has not loaded yet. It gets the id -currentPosition, for
        // example -5 at position 5, and no data or listeners.
        return if (item == null) {
            VhMyCommunityListBindingModel_()
                .id(-currentPosition)
        } else {
            VhMyCommunityListBindingModel_()
                .id(item.id)
                .item(item)
                .clickListener { callbacks.onClickItem(item) }
                .dotClickListener { callbacks.onClickMenu(item) }
                .likeClickListener { callbacks.onClickLike(item) }
        }
    }

    interface AdapterCallback {

        fun onClickItem(item: Community)

        fun onClickLike(item: Community)

        fun onClickMenu(item: Community)

        fun onClickCreateButton()

    }
}
