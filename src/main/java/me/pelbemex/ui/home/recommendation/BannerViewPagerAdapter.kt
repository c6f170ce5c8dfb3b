/*
 * Supplies banner pages to a ViewPager. Each page is inflated from a data-bound layout and filled
 * with one banner, the shared corner radius and the thumbnail type, then attached to the
 * container. The inflated root view is itself the key object returned to the pager, so
 * isViewFromObject compares by that view and destroyItem removes that same view.
 */
package me.pelbemex.ui.home.recommendation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import me.pelbemex.R
import me.pelbemex.databinding.ItemBannerBinding
import me.pelbemex.model.Banner
import me.pelbemex.model.ThumbnailType

class BannerViewPagerAdapter(private val context: Context,
                             private val items: List<Banner>,
                             private val bannerRadius: Float,
                             private val bannerThumbnailType: ThumbnailType,
                             private val itemClickListener: ((Banner, Int) -> Unit)?) :
    PagerAdapter() {

    override fun instantiateItem(
        container: ViewGroup,
        position: Int
    ): Any {
        val item = items[position]
        // attachToRoot is false so that the addView call below attaches the page exactly once.
        val binding = DataBindingUtil.inflate<ItemBannerBinding>(
            LayoutInflater.from(context),
            R.layout.item_banner,
            container,
            false
        )
        binding.item = item
        binding.radius = bannerRadius
        binding.thumbnailType = bannerThumbnailType
        // The listener receives both the banner and its page index; when the listener is null, a
        // click does nothing.
        binding.root.setOnClickListener { itemClickListener?.invoke(item, position) }
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The object passed in is the root view that instantiateItem returned.
        container.removeView(obj as View?)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj as View
    }

    override fun getCount(): Int {
        return items.size
    }

}
