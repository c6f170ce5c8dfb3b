/*
 * Shows the home screen as a tab strip over a pager, with one page per section of a single story
 * type. The story type goes from newInstance through the arguments bundle to onCreate, which asks
 * HomeViewModel to load sections. Once the view exists, each non-empty emission of the sections
 * LiveData builds the tabs and a new pager adapter. The data binding receives both the view model
 * and this fragment as variables.
 */
package me.pelbemex.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import kotlinx.android.synthetic.main.fragment_home.*

import me.pelbemex.R
import me.pelbemex.databinding.FragmentHomeBinding
import me.pelbemex.model.BottomNavigationTab
import me.pelbemex.model.StoryType
import me.pelbemex.ui.MainActivity
import me.pelbemex.ui.core.BaseFragment
import me.pelbemex.ui.home.recommendation.RecommendationFragment
import me.pelbemex.ui.home.storyList.StoryListFragment
import me.pelbemex.ui.offerwall.OfferwallActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : BaseFragment() {
    /**
     * Koin supplies the view model lazily on first use, scoped to this fragment.
     */
    private val vm: HomeViewModel by viewModel()
    override fun getViewModel(): HomeViewModel = vm
    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var binding: FragmentHomeBinding

    companion object {
        fun newInstance(storyType: StoryType): HomeFragment {
            val instance = HomeFragment()
            val args = Bundle()

            // Stores the enum's name because the bundle holds a String; onCreate turns it back
            // with valueOf.
            args.putString("STORY_TYPE_KEY", storyType.name)
            instance.arguments = args

            return instance
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments or no key, ORIGINAL is loaded. A stored name that is not a StoryType
        // constant makes valueOf throw.
        arguments?.getString("STORY_TYPE_KEY")?.let {
            vm.loadSections(StoryType.valueOf(it))
        } ?: vm.loadSections(StoryType.ORIGINAL)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner drops this observer when the view is destroyed, even
        // though the fragment lives on.
        vm.sections.observe(viewLifecycleOwner, Observer {
            // An empty map, for example before any fetch has filled the database, builds nothing.
            if (it.isEmpty()) return@Observer

            // The map is keyed by section id, so pages follow each section's order field and not
            // the map's iteration order.
            val sortedSections = it.values.sortedBy { s ->
                s.order
            }

            sortedSections.forEach { section ->
                tabLayout
                    .newTab()
                    .also { tab ->
                        tab.text = section.name
                    }
                    .let { tab ->
                        tabLayout.addTab(tab)
                    }
            }

            // The child fragment manager is used because the pages are fragments nested inside
            // this one.
            viewPager.adapter = HomeViewPagerAdapter(childFragmentManager, sortedSections)
            tabLayout.setupWithViewPager(viewPager)
        })
    }

    fun scrollToTop() {
        val pager = viewPager
        // FragmentPagerAdapter tags its pages as "android:switcher:<pagerId>:<position>"
        val currentFragment = childFragmentManager.findFragmentByTag("android:switcher:${R.id.viewPager}:${pager.currentItem}")

        // Only these two page types can scroll. A null result or any other fragment leaves the
        // call doing nothing.
        if (currentFragment is StoryListFragment) {
            currentFragment.scrollToTop()
        } else if (currentFragment is RecommendationFragment) {
            currentFragment.scrollToTop()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        binding.vm = vm
        binding.fragment = this
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = this

        return binding.root
    }

    fun startNotificationContainer() {
        // Clears the stored new-notification flag before the notifications page opens.
        vm.updateUserHasNewNotification(false)
        startWebContainer("/notifications")
    }

    fun startOfferwallContainer() {
        startActivity(Intent(activity, OfferwallActivity::class.java))

        // Records a "select_offerwall" event with type "home" after the offerwall activity is
        // started.
        vm.logData.value = Pair("select_offerwall", Bundle().apply {
            putString("type", "home")
        })
    }

    fun selectTab2Studio() {
        // Hosts other than MainActivity leave this call doing nothing.
        if (activity is MainActivity) {
            (activity as MainActivity).selectTab(BottomNavigationTab.MYPAGE)
        }
    }
}
