/*
 * Shows one section's stories in a paged list with swipe-to-refresh, and opens story or web pages
 * when an item or banner is tapped. The fragment reads the section id from its arguments and gives
 * it to its view model. It then observes the view model's paged stories and submits them to the
 * adapter, skipping empty lists and lists holding only a banner. Refresh state moves through
 * refreshWithSwipe: a swipe emits true, a delivered list emits false, and a subscriber mirrors
 * each value onto the indicator. Taps also post analytics bundles to the view model's logData,
 * built from the parent's sections and user.
 */
package me.pelbemex.ui.home.storyList

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import me.pelbemex.R
import me.pelbemex.databinding.FragmentStoryListBinding
import me.pelbemex.model.Banner
import me.pelbemex.model.Section
import me.pelbemex.model.StoryViewType
import me.pelbemex.ui.core.BaseFragment
import me.pelbemex.ui.home.HomeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModelByClass
import org.threeten.bp.format.DateTimeFormatter

class StoryListFragment : BaseFragment() {

    // Properties

    private val homeViewModel by viewModelByClass(HomeViewModel::class, from = { parentFragment!! })
    private val vm by viewModelByClass(StoryListViewModel::class)
    /**
     * Lazy so the adapter is built after vm resolves, with the view model's banner source handed
     * in at construction.
     */
    private val adapter by lazy { StoryListAdapter(vm.banners) }

    override fun getViewModel(): StoryListViewModel = vm

    companion object {
        fun newInstance(section: Section): StoryListFragment {
            return StoryListFragment().apply {
                arguments = Bundle().apply {
                    // onCreate reads this key with !!, so instances made without newInstance crash
                    // there.
                    putInt("SECTION_ID_KEY", section.id)
                }
            }
        }
    }

    // Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vm.sectionId.onSuccess(arguments!!.getInt("SECTION_ID_KEY"))
        adapter.itemClickSubject.subscribe { story ->
            startStoryDetailContainer(story.id, false)
        }.also { disposables.add(it) }
        // Keeps the list pinned to the top when items are inserted at position 0 or moved there,
        // as happens when a refresh brings newer stories; it only scrolls when a first item exists
        // and the view is alive.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                val firstStoryItem = adapter.currentList?.getOrNull(0)
                if (positionStart == 0 && firstStoryItem != null) {
                    view?.findViewById<RecyclerView>(R.id.rvStoryList)
                            ?.layoutManager?.scrollToPosition(0)
                }
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount)
                val firstStoryItem = adapter.currentList?.getOrNull(0)
                if (toPosition == 0 && firstStoryItem != null) {
                    view?.findViewById<RecyclerView>(R.id.rvStoryList)
                            ?.layoutManager?.scrollToPosition(0)
                }
            }
        })
        adapter.setBannerClickListener { banner, index ->
            logSelectBanner(banner, index)
            // A banner URL ending in /stories/ plus digits opens story detail, e.g.
            // ".../stories/42" gives 42; any other URL opens the external web container. Digits
            // too large for Int make toIntOrNull return null, so nothing opens.
            val matchStoryId = "/stories/([0-9]+)$".toRegex().find(banner.url)
            if (matchStoryId == null) {
                startExternalWebContainer(banner.url)
            } else {
                matchStoryId.value.replace("/stories/", "").toIntOrNull()?.let {
                    startStoryDetailContainer(it, true)
                }
            }
        }

        vm.stories.observe(this, Observer { storyPagedList ->
            if (storyPagedList.size <= 0) {
                return@Observer
            }
            // 로드 중 배너 때문에 stories size 가 1 일 때는 화면을 갱신할 필요 없음
            if (storyPagedList.size == 1 && storyPagedList[0]!!.viewType == StoryViewType.BANNER) {
                return@Observer
            }
            // Reached only with at least one non-banner-only list, so the adapter never shows a
            // lone loading banner.
            adapter.submitList(storyPagedList)
            val swipeLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)
            // Clears the indicator only when a swipe started it; the false value reaches the view
            // through the refreshWithSwipe subscriber.
            if (swipeLayout.isRefreshing)
                vm.refreshWithSwipe.onNext(false)
        })

        vm.refreshWithSwipe
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    view?.findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = it
                }
                .also { disposables.add(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val b = DataBindingUtil.inflate<FragmentStoryListBinding>(
                LayoutInflater.from(context),
                R.layout.fragment_story_list,
                container,
                false)
        b.vm = vm
        b.lifecycleOwner = this
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.rvStoryList).adapter = adapter
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener {
            // Before the view model reports initialization, a swipe just cancels the indicator
            // instead of requesting a refresh.
            if (vm.isInitialized.value == null) {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
            } else {
                vm.refreshWithSwipe.onNext(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        adapter.onResume()
    }

    override fun onPause() {
        super.onPause()
        adapter.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter.onDestroyView()
    }

    // Functions

    fun scrollToTop() {
        with(requireView().findViewById<RecyclerView>(R.id.rvStoryList)) {
            val layoutManager = layoutManager as LinearLayoutManager
            // Near the top it smooth-scrolls directly; farther down it jumps to position 20 first,
            // then smooth-scrolls after 100 ms, so the animation covers at most about 20 items.
            // The delayed call looks the view up again and does nothing if it is gone.
            if (layoutManager.findFirstVisibleItemPosition() <= 20) {
                smoothScrollToPosition(0)
            } else {
                scrollToPosition(20)
                Handler().postDelayed({
                    view?.findViewById<RecyclerView>(R.id.rvStoryList)?.smoothScrollToPosition(0)
                }, 100L)
            }
        }
    }

    private fun startStoryDetailContainer(storyId: Int, isBanner: Boolean) {
        // Navigation happens first, so the early returns below skip only the log.
        // sectionId.value!! depends on onCreate having set it.
        startWebContainer("/stories/$storyId")
        val sections = homeViewModel.sections.value ?: return
        val sctn = sections[vm.sectionId.value!!] ?: return
        val user = homeViewModel.user.value ?: return
        // Path joins a home prefix, the section's story type text, its name and its id in
        // parentheses; banner taps append one more segment.
        var path = "홈/${sctn.storyType.text}/${sctn.name}(${sctn.id})"
        if (isBanner) {
            path = "$path/배너"
        }
        val data = Bundle()
        data.putInt("story_id", storyId)
        data.putString("path", path)
        data.putInt("user_id", user.id)
        data.putString("user_created", user.created.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
        vm.logData.value = Pair("story_inflow", data)
    }

    private fun logSelectBanner(banner: Banner, index: Int) {
        val sections = homeViewModel.sections.value ?: return
        val sctn = sections[vm.sectionId.value!!] ?: return
        // Unlike the story inflow path, this omits the home prefix and the section id.
        val path = "${sctn.storyType.text}/${sctn.name}"
        val data = Bundle()
        data.putString("path", path)
        data.putInt("item_id", banner.id)
        data.putInt("index", index)
        vm.logData.value = Pair("select_banner", data)
    }
}
