/*
 * Shows the recommendation tab for one story type: a banner carousel that advances by itself and a
 * vertical list of curation sections, and turns taps on them into in-app web paths. onCreate reads
 * the story type from the arguments, pushes it into the view model and observes banners and
 * curation; the observers fill views through requireView, so data must arrive after the view
 * exists. One Handler and one Runnable move the banner pager every 3000 ms. Posts start on resume,
 * on banner load and on idle scroll, and are cleared on pause, drag, settle and view destruction.
 * Navigation helpers also write analytics events into vm.logData as name/Bundle pairs.
 */
package me.pelbemex.ui.home.recommendation

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import me.pelbemex.R
import me.pelbemex.common.MeasuredViewPager
import me.pelbemex.common.dp2Px
import me.pelbemex.common.toJson
import me.pelbemex.common.toUrlEncoded
import me.pelbemex.databinding.FragmentRecommendationBinding
import me.pelbemex.model.Banner
import me.pelbemex.model.CurationSection
import me.pelbemex.model.CurationType
import me.pelbemex.model.StoryType
import me.pelbemex.model.ThumbnailType
import me.pelbemex.ui.core.BaseFragment
import me.pelbemex.ui.home.HomeViewModel
import me.relex.circleindicator.CircleIndicator
import org.koin.androidx.viewmodel.ext.android.viewModelByClass
import org.threeten.bp.format.DateTimeFormatter

class RecommendationFragment : BaseFragment() {

    private lateinit var binding: FragmentRecommendationBinding
    /**
     * Caches the inflated view so later onCreateView calls return the same view, and binding is
     * assigned only on the first inflation.
     */
    private var rootView: View? = null
    /**
     * Shared with the parent fragment; parentFragment!! throws if this fragment is not nested.
     */
    private val homeViewModel by viewModelByClass(HomeViewModel::class, from = { parentFragment!! })
    internal val vm by viewModelByClass(RecommendationViewModel::class)
    /**
     * A Handler built with no arguments uses the looper of the thread that first reads it; the
     * lazy read happens in lifecycle and observer code.
     */
    internal val bannerHandler by lazy { Handler() }
    /**
     * Moves one page forward and wraps to the first page after the last. With 3 banners,
     * currentItem 2 gives 2+1 == 3, so it goes to 0; currentItem 1 goes to 2. It does not post
     * itself again: the next post comes from the IDLE branch of the page listener once the change
     * settles.
     */
    internal val bannerRunnable by lazy {
        Runnable {
            // Returns before requireView below, which would throw once the view is gone.
            view?.findViewById<MeasuredViewPager>(R.id.viewPager) ?: return@Runnable

            val banners = vm.banners.value
            if (banners.isNullOrEmpty()) {
                return@Runnable
            }

            val bannerSize = banners.size
            val viewPager = requireView().findViewById<MeasuredViewPager>(R.id.viewPager)
            when {
                bannerSize == viewPager.currentItem + 1 -> viewPager.currentItem = 0
                else -> viewPager.currentItem = viewPager.currentItem + 1
            }
        }
    }

    override fun getViewModel() = vm

    companion object {
        fun newInstance(storyType: StoryType): RecommendationFragment {
            val fragment = RecommendationFragment()
            val bundle = Bundle().apply {
                // Stored by enum name; onCreate reads it back with StoryType.valueOf under the
                // same key.
                putString("STORY_TYPE_KEY", storyType.name)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this argument no story type is set and neither observer is registered.
        arguments?.getString("STORY_TYPE_KEY")?.let { storyType ->
            vm.storyType.onSuccess(StoryType.valueOf(storyType))

            vm.banners.observe(this, Observer { banners ->
                val adapterContext = requireContext()
                // With clipToPadding off and 16dp side padding, neighbouring pages peek in at both
                // edges. The page gap is half the padding; for example, 32 px of padding gives a
                // 16 px gap.
                requireView().findViewById<MeasuredViewPager>(R.id.viewPager).run {
                    clipToPadding = false
                    val margin = dp2Px(16f, adapterContext).toInt()
                    setPadding(margin, 0, margin, 0)
                    pageMargin = margin / 2
                    adapter = BannerViewPagerAdapter(adapterContext, banners, 4f, ThumbnailType.BANNER_RECOMMENDATION, { banner, bannerIndex ->
                        logSelectBanner(banner, bannerIndex)

                        // A URL ending in "/stories/<digits>" opens story detail, and any other
                        // URL opens the external web container. For ".../stories/123" the match is
                        // "/stories/123", which gives 123. If the digits do not fit in an Int,
                        // toIntOrNull returns null and nothing opens.
                        val storyIdRegex = Regex("/stories/([0-9]+)$")
                        val storyIdMatchResult = storyIdRegex.find(banner.url)
                        if (storyIdMatchResult == null) {
                            startExternalWebContainer(banner.url)
                        } else {
                            val storyId = storyIdMatchResult.value.replace("/stories/", "").toIntOrNull()
                            if (storyId != null) {
                                startStoryDetailContainer(storyId, "배너")
                            }
                        }
                    })

                    requireView().findViewById<CircleIndicator>(R.id.indicator).setViewPager(this)
                    // Clears any queued post first, so only one advance is pending. When the
                    // fragment is not resumed, onResume starts the cycle instead.
                    if (isResumed) {
                        bannerHandler.removeCallbacksAndMessages(null)
                        bannerHandler.postDelayed(bannerRunnable, 3000)
                    }
                    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                        override fun onPageSelected(position: Int) {}

                        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                        // A drag or settle cancels the pending advance so it does not jump during
                        // a swipe. Reaching IDLE, including after an animated automatic page
                        // change, schedules the next advance and keeps the loop running.
                        override fun onPageScrollStateChanged(state: Int) {
                            when (state) {
                                ViewPager.SCROLL_STATE_IDLE -> {
                                    bannerHandler.postDelayed(bannerRunnable, 3000)
                                }
                                ViewPager.SCROLL_STATE_DRAGGING, ViewPager.SCROLL_STATE_SETTLING -> {
                                    bannerHandler.removeCallbacksAndMessages(null)
                                }
                            }
                        }
                    })
                }
            })

            // Each emission appends section views to the container.
            vm.curation.observe(this, Observer { curation ->
                // Sections without any content are skipped
                curation.sections.filterNot {

                    // User-list sections need users and live sections need lives. Any other
                    // section is kept if it has stories or children.
                    when {
                        it.viewType == "UR" -> it.users.isEmpty()
                        it.viewType == "LU" -> it.lives.isEmpty()
                        else -> it.stories.isEmpty() && it.children.isEmpty()
                    }

                }.forEach {
                    // Only sections flagged hasAd receive the story ad.
                    val storyAd = if (it.hasAd) vm.storyAd else null
                    // curationType must already hold a value when curation emits, or the !!
                    // throws.
                    val sectionView = CurationSectionView(requireContext(), it, vm.curationType.value!!, storyAd, ::startMoreRecommendation, ::startSectionDetailContainer)
                    requireView().findViewById<LinearLayout>(R.id.sectionContainer).addView(sectionView)
                }
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (rootView == null) {
            binding = DataBindingUtil.inflate<FragmentRecommendationBinding>(inflater, R.layout.fragment_recommendation, container, false).apply {
                setVm(this@RecommendationFragment.vm)
                setFragment(this@RecommendationFragment)
                setLifecycleOwner(this@RecommendationFragment)
            }
            rootView = binding.root
        }
        return rootView!!
    }

    internal fun logSelectBanner(banner: Banner, index: Int) {
        // Set in onCreate. The path becomes "<menu text>/추천".
        val menu = vm.storyType.value!!
        val selectBannerPath = "${menu.text}/추천"

        vm.logData.value = Pair("select_banner", Bundle().apply {
            putString("path", selectBannerPath)
            putInt("item_id", banner.id)
            putInt("index", index)
        })
    }

    /**
     * UR and LU sections open the user page, and LU adds the live flag. Other sections open the
     * story, using the section name as the logged category.
     */
    internal fun startSectionDetailContainer(view: CurationSectionView, id: Int, storyAdId: Int?) {
        val curationSection = view.curationSection

        when (curationSection.viewType) {
            "UR", "LU" -> {
                startUserDetailContainer(id, curationSection.viewType == "LU")
            }
            else -> {
                startStoryDetailContainer(id, view.getSectionName(), storyAdId)
            }
        }
    }

    /**
     * Builds "<base>/<sectionId>?title=…&view_type=…&section_type=…&sub_sections=…" and adds
     * sub_section_index unless it is -1. For example, an OTR curation section with id 5 and
     * children 7 and 8 gives "/curations/7?…&section_type=OT…", because the first child's id takes
     * the place of the section id.
     */
    internal fun startMoreRecommendation(curationSection: CurationSection, curationType: CurationType, subSectionIndex: Int) {
        val subSectionsData = curationSection.children.map { mapOf("id" to it.id, "name" to it.name) }
        // Children become a list of id/name maps, which is serialized to JSON and then URL-encoded
        // so it fits in one query value.
        val subSections = subSectionsData.toJson().toUrlEncoded()

        val sectionType = when (curationType) {
            CurationType.OTR -> "OT"
            else -> "ST"
        }
        val sectionId = when {
            curationSection.children.isEmpty() -> curationSection.id
            else -> curationSection.children.first().id
        }
        val moreRecommendationPathStringBuilder = when (curationSection.viewType) {
            "UR" -> StringBuilder("/user-list/${sectionId}")
            "LU" -> StringBuilder("/lives/${sectionId}")
            else -> StringBuilder("/curations/${sectionId}")
        }.apply {
            // Only the title and sub_sections are encoded; moreViewType and the section type are
            // appended as they are.
            append("?" + "title=${curationSection.name.toUrlEncoded()}")
            append("&" + "view_type=${curationSection.moreViewType}")
            append("&" + "section_type=${sectionType}")
            append("&" + "sub_sections=${subSections}")
            if (subSectionIndex != -1) {
                append("&" + "sub_section_index=${subSectionIndex}")
            }
        }

        startWebContainer(moreRecommendationPathStringBuilder.toString())
    }

    private fun startUserDetailContainer(userId: Int, isLive: Boolean) {
        val userDetailPathStringBuilder = StringBuilder("/users/${userId}").apply {
            if (isLive) {
                append("?live=true")
            }
        }
        startWebContainer(userDetailPathStringBuilder.toString())
    }

    /**
     * No query is added when storyAdId is null or -1. The story_inflow event is logged only when
     * the parent's story type and user are both loaded; its path is "홈/<menu>/추천/<category>", and
     * the user's creation time is formatted as ISO offset date-time.
     */
    private fun startStoryDetailContainer(storyId: Int, category: String, storyAdId: Int? = null) {
        val storyDetailPathStringBuilder = StringBuilder("/stories/${storyId}").apply {
            if (storyAdId != null && storyAdId != -1) {
                append("?story_ad_id=$storyAdId")
            }
        }
        startWebContainer(storyDetailPathStringBuilder.toString())

        val menu = homeViewModel.storyType.value
        val user = homeViewModel.user.value

        if (menu != null && user != null) {
            val storyInflowPath = "홈/${menu.text}/추천/$category"
            vm.logData.value = Pair("story_inflow", Bundle().apply {
                putInt("story_id", storyId)
                putString("path", storyInflowPath)
                putInt("user_id", user.id)
                putString("user_created", user.created.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
            })
        }
    }

    /**
     * VISIBLE becomes GONE; any other state, including INVISIBLE, becomes VISIBLE.
     */
    fun switchCopyRightVisibility() {
        when (requireView().findViewById<LinearLayout>(R.id.copyRightMoreInformationContainer).visibility) {
            View.VISIBLE -> requireView().findViewById<LinearLayout>(R.id.copyRightMoreInformationContainer).visibility = View.GONE
            else -> requireView().findViewById<LinearLayout>(R.id.copyRightMoreInformationContainer).visibility = View.VISIBLE
        }
    }

    fun scrollToTop() {
        // Does nothing when the view or scroll view is missing.
        view?.findViewById<NestedScrollView>(R.id.scrollView)?.smoothScrollTo(0, 0)
    }

    override fun onResume() {
        super.onResume()

        // Restarts the auto-advance cycle that onPause stopped.
        bannerHandler.postDelayed(bannerRunnable, 3000)
    }

    override fun onPause() {
        super.onPause()

        // Passing null removes every queued runnable and message on this handler, so the pager
        // stops advancing while paused.
        bannerHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The view, and with it the pager, is going away, so pending advances are dropped. The
        // runnable would otherwise return early on its view check.
        bannerHandler.removeCallbacksAndMessages(null)
    }

}
