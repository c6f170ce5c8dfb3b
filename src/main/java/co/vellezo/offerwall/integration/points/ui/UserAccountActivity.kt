/*
 * Hosts a two-page account screen: a custom toolbar view with a back button and a title, a tab
 * strip, and a view pager whose pages come from the inner adapter. Tabs and pager are kept in step
 * both ways. Swiping is passed to the tabs through a page-change listener on the pager, and
 * tapping is passed to the pager through a tab-selected listener. The selected tab's label is
 * drawn bold and unselected ones go back to normal. The toolbar view must be inflated before
 * setActionBarTitle runs, because the title label lives inside it.
 */
package co.vellezo.offerwall.integration.points.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import co.vellezo.offerwall.R
import co.vellezo.offerwall.ui.base.BaseActivity
import co.vellezo.offerwall.utils.RewardTypeManager
import co.vellezo.offerwall.utils.setupActionBar
import com.google.android.material.tabs.TabLayout

class UserAccountActivity : BaseActivity() {
    private lateinit var pagerAdapter: ContentsPagerAdapter
    /**
     * Holds the inflated custom toolbar; it stays null until the setupActionBar block runs, so
     * title updates made before then do nothing.
     */
    var toolbar: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so that the views created afterwards use it.
        setTheme(R.style.VellezoAppTheme_NoActionBar)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_account)

        setupActionBar(R.id.toolbar) {
            setDisplayShowCustomEnabled(true)
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowTitleEnabled(false)

            toolbar = layoutInflater.inflate(R.layout.toolbar_base, null).apply {
                findViewById<ImageButton>(R.id.btn_back).setOnClickListener { finish() }
            }
            setCustomView(toolbar,
                    ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER))
        }

        setActionBarTitle("마이 페이지")

        // With a top-priority reward type, the first tab label is that type's name followed by the
        // history label; without one, only the label is used.
        val firstTabName = RewardTypeManager.getTopPriorityRewardType()?.let { "${it.name} 적립내역" } ?: "적립내역"
        val firstTabView = createTabView(firstTabName)
        // The first tab is selected as soon as it is added, before the listener below exists, so
        // its bold style has to be set here by hand.
        firstTabView.findViewById<TextView>(R.id.txt_name)?.setTypeface(null, Typeface.BOLD)

        findViewById<TabLayout>(R.id.tabLayout).addTab(findViewById<TabLayout>(R.id.tabLayout).newTab().apply {
            customView = firstTabView
        })
        findViewById<TabLayout>(R.id.tabLayout).addTab(findViewById<TabLayout>(R.id.tabLayout).newTab().apply {
            customView = createTabView("쿠폰 지급내역")

        })

        // The page count comes from the tab count, two here, which matches the two cases handled
        // in getItem.
        pagerAdapter = ContentsPagerAdapter(supportFragmentManager, findViewById<TabLayout>(R.id.tabLayout).tabCount)
        findViewById<ViewPager>(R.id.contentPager).adapter = pagerAdapter
        findViewById<ViewPager>(R.id.contentPager).addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(findViewById<TabLayout>(R.id.tabLayout)))

        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                findViewById<ViewPager>(R.id.contentPager).currentItem = tab!!.position
                tab.customView?.findViewById<TextView>(R.id.txt_name)?.setTypeface(null, Typeface.BOLD)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.txt_name)?.setTypeface(null, Typeface.NORMAL)
            }
        })
    }

    fun setActionBarTitle(title: String) {
        try {
            toolbar?.findViewById<TextView>(R.id.lbl_title)?.text = title
        } catch (e: Exception) {
        }
    }

    /**
     * Each call inflates a fresh custom_tab layout, so every tab owns its own label view.
     */
    private fun createTabView(tabName: String): View {
        val tabView = LayoutInflater.from(this).inflate(R.layout.custom_tab, null)
        val txtName = tabView.findViewById(R.id.txt_name) as TextView
        txtName.text = tabName

        return tabView
    }

    /**
     * Maps page 0 to the points history list and page 1 to the purchase list; any other index
     * throws.
     */
    inner class ContentsPagerAdapter(fm: FragmentManager, private val mPageCount: Int) : FragmentStatePagerAdapter(fm) {

        override fun getItem(i: Int): Fragment {
            when (i) {
                0 -> return PointsHistoryListFragment()
                1 -> return PurchaseListFragment()
            }
            throw IndexOutOfBoundsException("page $i")
        }

        override fun getCount(): Int = mPageCount
    }
}
