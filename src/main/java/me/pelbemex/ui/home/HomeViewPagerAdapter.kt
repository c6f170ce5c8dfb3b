/*
 * Turns an ordered section list into pager pages. A section whose type is "recommendation" becomes
 * a RecommendationFragment for its story type, and any other section becomes a StoryListFragment.
 * Page count and titles come straight from the list, so tabs follow list order.
 */
package me.pelbemex.ui.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import me.pelbemex.model.Section
import me.pelbemex.ui.home.recommendation.RecommendationFragment
import me.pelbemex.ui.home.storyList.StoryListFragment

class HomeViewPagerAdapter(fm: FragmentManager, private val items: List<Section>) : FragmentPagerAdapter(fm) {
    /**
     * FragmentPagerAdapter calls this only when no fragment exists yet for the position.
     */
    override fun getItem(position: Int): Fragment {
        val section = items[position]

        return if (section.type == "recommendation") {
            RecommendationFragment.newInstance(section.storyType)
        } else {
            StoryListFragment.newInstance(section)
        }
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return items[position].name
    }
}
