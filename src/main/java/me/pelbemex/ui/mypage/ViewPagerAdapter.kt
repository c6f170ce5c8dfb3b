/*
 * Supplies the two tabs of the my-page pager, a story fragment and a community fragment, with
 * their titles; BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page.
 */
package me.pelbemex.ui.mypage

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import me.pelbemex.ui.core.BaseFragment
import me.pelbemex.ui.mypage.community.MyCommunityFragment
import me.pelbemex.ui.mypage.story.MyStoryFragment

class ViewPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Built once per adapter, so every getItem call for a position returns the same fragment
     * instance.
     */
    private val fragments: Array<BaseFragment> by lazy {
        arrayOf(
            MyStoryFragment.newInstance(),
            MyCommunityFragment.newInstance()
        )
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        // Fixed at 2; it must match the array size and the titles in getPageTitle.
        return 2
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> "작품"
            1 -> "커뮤니티"
            else -> null
        }
    }

}
