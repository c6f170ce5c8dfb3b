/*
 * Shows a paged list of stories in which items whose viewType is BANNER render as a banner pager
 * that advances by itself, and all other items render as story rows. getItemViewType maps items to
 * type 0 or 1, createBinding inflates the matching layout, and bind either sets the story or sets
 * up the pager. For the pager, bind posts a runnable on bannerHandler after 3000 ms.
 * bannerViewPagerPosition carries the pager page across rebinds and recycling. The host must call
 * onResume, onPause and onDestroyView to start or stop the pending advances.
 */
package me.pelbemex.ui.home.storyList

import android.os.Handler
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager.widget.ViewPager
import me.pelbemex.R
import me.pelbemex.databinding.ItemStoryListBannerBinding
import me.pelbemex.databinding.ItemStoryListBinding
import me.pelbemex.model.Banner
import me.pelbemex.model.Story
import me.pelbemex.model.StoryViewType
import me.pelbemex.model.ThumbnailType
import me.pelbemex.ui.core.DataBoundPagedListAdapter
import me.pelbemex.ui.core.DataBoundViewHolder
import me.pelbemex.ui.home.recommendation.BannerViewPagerAdapter
import android.view.LayoutInflater

class StoryListAdapter(private val banners: List<Banner>) : DataBoundPagedListAdapter<Story, ViewDataBinding>(
        object : DiffUtil.ItemCallback<Story>() {
            override fun areItemsTheSame(oldItem: Story, newItem: Story): Boolean {
                return oldItem.id == newItem.id
            }

            /**
             * Only title, isUp and isRead are compared. A change in any other field does not count
             * as a content change, so the row is not rebound.
             */
            override fun areContentsTheSame(oldItem: Story, newItem: Story): Boolean {
                return oldItem.title == newItem.title &&
                        oldItem.isUp == newItem.isUp &&
                        oldItem.isRead == newItem.isRead
            }
        }
) {
    // Each BannerViewPagerAdapter receives the value this field holds at bind time. Setting a new
    // listener later does not reach a pager that is already bound.
    private var bannerClickListener: ((Banner, Int) -> Unit)? = null

    // The no-argument Handler uses the looper of the thread that builds the adapter.
    // removeCallbacksAndMessages(null) on it drops every pending banner advance.
    private val bannerHandler = Handler()

    private var bannerRunnable: Runnable? = null

    // Holds the page the banner showed at its last idle state or recycle, so a rebind restores
    // that page instead of starting at 0.
    private var bannerViewPagerPosition = 0

    fun setBannerClickListener(bannerClickListener: ((Banner, Int) -> Unit)?) {
        this.bannerClickListener = bannerClickListener
    }

    override fun getItemViewType(i: Int): Int {
        val item = getItem(i)
        // Null placeholder items get type 1 and are inflated as story rows.
        return if (item?.viewType == StoryViewType.BANNER) 0 else 1
    }

    override fun createBinding(parent: ViewGroup, i: Int): ViewDataBinding {
        return when (i) {
            0 -> DataBindingUtil.inflate<ItemStoryListBannerBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_story_list_banner,
                    parent,
                    false
            )
            else -> {
                val binding = DataBindingUtil.inflate<ItemStoryListBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_story_list,
                        parent,
                        false
                )
                // binding.item is read at click time, so a reused row reports its current story.
                // Nothing is emitted while item is null.
                binding.root.setOnClickListener {
                    binding.item?.apply {
                        itemClickSubject.onNext(this)
                    }
                }
                binding
            }
        }
    }

    override fun bind(binding: ViewDataBinding, i: Int) {
        val item = getItem(i)
        when (binding) {
            is ItemStoryListBannerBinding -> {
                // Cancels any advance scheduled by an earlier bind before a new runnable replaces
                // it.
                bannerHandler.removeCallbacksAndMessages(null)
                // Auto-advances the banner pager, wrapping around after the last banner
                bannerRunnable = Runnable {
                    // With 3 banners at index 2, 2 + 1 == 3, so the pager wraps back to 0.
                    if (banners.size == binding.viewPager.currentItem + 1) {
                        binding.viewPager.currentItem = 0
                    } else {
                        binding.viewPager.currentItem = binding.viewPager.currentItem + 1
                    }
                }
                binding.viewPager.clipToPadding = false
                // Drops the listener added by a previous bind, so repeated binds don't stack
                // listeners that each post advances.
                binding.viewPager.clearOnPageChangeListeners()
                binding.viewPager.adapter = BannerViewPagerAdapter(
                        binding.viewPager.context,
                        banners,
                        0f,
                        ThumbnailType.BANNER_SECTION,
                        bannerClickListener
                )
                binding.viewPager.currentItem = bannerViewPagerPosition
                binding.indicator.setViewPager(binding.viewPager)
                binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {
                        when (state) {
                            // Dragging or settling stops the auto-advance. Each move then ends in
                            // IDLE, which saves the position and posts the next advance, so the
                            // cycle keeps itself going.
                            ViewPager.SCROLL_STATE_DRAGGING,
                            ViewPager.SCROLL_STATE_SETTLING -> {
                                bannerHandler.removeCallbacksAndMessages(null)
                            }
                            ViewPager.SCROLL_STATE_IDLE -> {
                                bannerViewPagerPosition = binding.viewPager.currentItem
                                bannerHandler.postDelayed(bannerRunnable, 3000)
                            }
                        }
                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                    }

                    override fun onPageSelected(position: Int) {

                    }
                })
                // Schedules the first advance. Later advances come from the IDLE branch above.
                bannerHandler.postDelayed(bannerRunnable, 3000)
            }
            is ItemStoryListBinding -> {
                binding.item = item
            }
        }

    }

    fun onResume() {
        // Does nothing after onDestroyView or the banner's recycling has set the runnable to null.
        bannerRunnable?.apply {
            bannerHandler.postDelayed(this, 3000)
        }
    }

    fun onPause() {
        bannerHandler.removeCallbacksAndMessages(null)
    }

    fun onDestroyView() {
        bannerHandler.removeCallbacksAndMessages(null)
        bannerRunnable = null
    }

    override fun onViewRecycled(holder: DataBoundViewHolder<out ViewDataBinding>) {
        super.onViewRecycled(holder)
        (holder.binding as? ItemStoryListBannerBinding)?.apply {
            // Saves the page before the holder is reused and stops advances for a pager that is no
            // longer shown.
            bannerViewPagerPosition = viewPager.currentItem
            bannerRunnable = null
            bannerHandler.removeCallbacksAndMessages(null)
        }
    }
}
