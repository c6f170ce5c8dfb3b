/*
 * Builds one curation section: it inflates a header bound to the section, adds a row of child tabs
 * when the section has children, and fills a section container with items laid out by the
 * section's viewType string. Tab selection is shared state: the children container's tag holds the
 * selected TextView, selectedChildrenIdx holds its index, and the chosen child id is saved in
 * SharedPreferences per section id so the same tab is picked again next time. Every story layout
 * goes through initStorySection, which clears the container before a per-type builder adds rows,
 * while live and user layouts are built once from init. Item and "more" taps go out through the
 * two constructor callbacks, with an ad id passed only for an ad story at index 0.
 */
package me.pelbemex.ui.home.recommendation

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.appboy.Appboy

import me.pelbemex.BR
import me.pelbemex.R
import me.pelbemex.common.dp2Px
import me.pelbemex.databinding.ItemLiveLuBinding
import me.pelbemex.databinding.ItemStoryRrBinding
import me.pelbemex.databinding.ItemStoryRrMoreBinding
import me.pelbemex.databinding.ItemStoryRsBinding
import me.pelbemex.databinding.ItemStorySrBinding
import me.pelbemex.databinding.ItemUserUrNormalBinding
import me.pelbemex.databinding.ItemUserUrRankBinding
import me.pelbemex.databinding.ViewCurationNormalBinding
import me.pelbemex.databinding.ViewCurationScrollBinding
import me.pelbemex.databinding.ViewCurationSectionBinding
import me.pelbemex.model.CurationSection
import me.pelbemex.model.CurationSectionChildren
import me.pelbemex.model.CurationType
import me.pelbemex.model.Live
import me.pelbemex.model.Story
import me.pelbemex.model.StoryAd
import me.pelbemex.model.UserInfo

/**
 * Has no (Context, AttributeSet) constructor, so it can't be inflated from XML, hence the lint
 * suppression. itemMoreClickListener receives the section, its type and the selected child index
 * (-1 when there is none). itemClickListener receives this view, the tapped story id and the ad
 * id, or null when the story isn't the ad.
 */
@SuppressLint("ViewConstructor")
class CurationSectionView(
        context: Context,
        val curationSection: CurationSection,
        private val curationType: CurationType,
        private val storyAd: StoryAd?,
        private val itemMoreClickListener: (CurationSection, CurationType, Int) -> Unit,
        val itemClickListener: (CurationSectionView, Int, Int?) -> Unit
) : LinearLayout(context) {
    /**
     * Index into curationSection.children of the selected tab, or -1 when the section has no
     * children; getSectionName and the "more" callbacks read it.
     */
    private var selectedChildrenIdx = -1
    /**
     * Lazy so the preferences file is opened only on first use, which is inside init when the
     * section state is first read or written.
     */
    private val pref: SharedPreferences by lazy { context.getSharedPreferences("PREFS_KEY", Context.MODE_PRIVATE) }

    init {
        // Inflated with attachToParent false and added by hand on the next lines; root must be
        // attached before any findViewById below, or those lookups return null.
        ViewCurationSectionBinding.inflate(LayoutInflater.from(context), this, false).run {
            item = curationSection
            addView(root)

            val hasChildren = curationSection.children.isNotEmpty()
            setHasChildren(hasChildren)

            // Selects a tab: it bolds the new TextView, records it in the container tag, saves the
            // child id, rebuilds the story area with that child's stories (no ad story prepended),
            // then resets the previously selected tab to normal weight and 60% black.
            val selectChildren = fun(child: CurationSectionChildren, selectChildrenView: TextView, index: Int) {
                val selectedChildrenView: TextView? = findViewById<LinearLayout>(R.id.childrenContainer).tag as? TextView
                // Tapping the tab that is already selected does nothing, so the section isn't
                // rebuilt.
                if (selectedChildrenView != null && selectedChildrenView == selectChildrenView) return

                selectChildrenView.run {
                    setTypeface(null, Typeface.BOLD)
                    setTextColor(ResourcesCompat.getColor(context.resources, R.color.black_alpha_87, null))
                }
                findViewById<LinearLayout>(R.id.childrenContainer).tag = selectChildrenView

                // Key example: section id 12 gives "CURATION_12_SELECTED_CHILDREN_SECTION_ID";
                // sections with the same id share one saved choice.
                pref.edit().putInt(String.format("CURATION_%d_SELECTED_CHILDREN_SECTION_ID", curationSection.id),
                        child.id).apply()
                selectedChildrenIdx = index
                initStorySection(viewType = curationSection.viewType, stories = child.stories)

                selectedChildrenView?.run {
                    setTypeface(null, Typeface.NORMAL)
                    setTextColor(ResourcesCompat.getColor(context.resources, R.color.black_alpha_60, null))
                }
            }

            // -1 is the default when no choice has been saved for this section id.
            val savedId = pref.getInt(String.format("CURATION_%d_SELECTED_CHILDREN_SECTION_ID", curationSection.id), -1)
            curationSection.children.forEachIndexed { index, child ->
                TextView(context).also {
                    it.text = child.name
                    it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                    it.setTextColor(ResourcesCompat.getColor(context.resources, R.color.black_alpha_60, null))

                    // Index 0 is always selected first, so selectedChildrenIdx is never -1 once a
                    // section has children. If the saved id matches, say, the child at index 2,
                    // that tab is selected next and index 0 goes back to normal. selectChildren
                    // runs here before the TextView gets its padding or is added to the container.
                    if (index == 0 || savedId == child.id) {
                        selectChildren(child, it, index)
                    }
                }.apply {
                    layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    ).also {
                        // 8dp gap to the right of each tab, converted to pixels for this device.
                        it.setMargins(0, 0, dp2Px(8f, context).toInt(), 0)
                    }
                    val verticalPadding = dp2Px(4f, context).toInt()
                    setPadding(0, verticalPadding, 0, verticalPadding)
                    // Later taps rebuild the story area with the child's stories only, without the
                    // ad story that init adds below.
                    setOnClickListener {
                        selectChildren(child, this, index)
                    }
                }.also {
                    findViewById<LinearLayout>(R.id.childrenContainer).addView(it)
                }
            }

            // The subject text and the info icon share one listener that logs the section's button
            // event through Appboy; with no event they get no listener.
            curationSection.btnInfoEvent?.let { buttonEvent ->
                val infoListener = View.OnClickListener { Appboy.getInstance(context).logCustomEvent(buttonEvent) }
                findViewById<TextView>(R.id.tvSubject).setOnClickListener(infoListener)
                findViewById<ImageView>(R.id.ivInfo).setOnClickListener(infoListener)
            }


            // Reads selectedChildrenIdx at tap time, so the callback gets the tab selected at that
            // moment.
            findViewById<TextView>(R.id.tvMore).setOnClickListener { itemMoreClickListener(curationSection, curationType, selectedChildrenIdx) }

            // The ad story, when present, is placed first; the story builders treat only index 0
            // as a possible ad.
            val filteredStories: MutableList<Story> = mutableListOf()
            storyAd?.story?.let {
                filteredStories.add(it)
            }
            if (hasChildren) {
                // Safe to index because a child was selected above; this rebuild replaces what
                // selectChildren drew, now with the ad story prepended.
                filteredStories.addAll(curationSection.children[selectedChildrenIdx].stories)
            } else {
                filteredStories.addAll(curationSection.stories)
            }
            // LU and UR sections draw lives and users and never use filteredStories.
            when (curationSection.viewType) {
                "LU" -> {
                    initLuViewType(curationSection.lives)
                }
                "UR" -> {
                    initUrViewType(curationSection.users)
                }
                else -> {
                    initStorySection(viewType = curationSection.viewType, stories = filteredStories)
                }
            }
        }
    }

    /**
     * Adds one item per live to the scroll container, flagging the first and last so the item
     * layout can style the ends; the item also gets this view as its view variable.
     */
    private fun initLuViewType(lives: List<Live>) {
        ViewCurationScrollBinding.inflate(LayoutInflater.from(context), this, false).run {
            scrollContainer.let { llContainer ->
                lives.forEachIndexed { index, live ->
                    ItemLiveLuBinding.inflate(LayoutInflater.from(context), this@CurationSectionView, false).run {
                        this.live = live
                        isFirst = index == 0
                        isLast = index == lives.size - 1
                        view = this@CurationSectionView
                        llContainer.addView(root)
                    }
                }
            }
            findViewById<FrameLayout>(R.id.sectionContainer).addView(root)
        }
    }

    private fun initRsViewType(stories: List<Story>) {
        ViewCurationNormalBinding.inflate(LayoutInflater.from(context), this, false).run {
            container.let { llContainer ->
                stories.forEachIndexed { index, story ->
                    val isStoryAd = index == 0 && story.id == storyAd?.story?.id
                    ItemStoryRsBinding.inflate(LayoutInflater.from(context), this@CurationSectionView, false).run {
                        root.setOnClickListener {
                            // The ad id is sent only for the ad item; other stories pass null.
                            itemClickListener(this@CurationSectionView, story.id, if (isStoryAd) storyAd!!.id else null)
                        }
                        item = story
                        this.curationType = this@CurationSectionView.curationType
                        isLast = index == stories.size - 1
                        this.isStoryAd = isStoryAd
                        llContainer.addView(root)
                    }
                }
            }
            findViewById<FrameLayout>(R.id.sectionContainer).addView(root)
        }
    }

    private fun initCpViewType(stories: List<Story>) {
        // The pink gradient is set on the shared section container itself, so it sits behind the
        // scroll layout built next.
        findViewById<FrameLayout>(R.id.sectionContainer).setBackgroundResource(R.drawable.gradient_strong_pink)
        initScrollViewType(stories, R.layout.item_story_cp)
    }

    /**
     * Shared by the CP and WF layouts: viewResId picks the item layout, and each variable is set
     * by BR id, so a layout that lacks one of these variables just doesn't receive it.
     */
    private fun initScrollViewType(stories: List<Story>, viewResId: Int) {
        ViewCurationScrollBinding.inflate(LayoutInflater.from(context), this, false).run {
            scrollContainer.let { llContainer ->
                stories.forEachIndexed { index, story ->
                    val isStoryAd = index == 0 && story.id == storyAd?.story?.id
                    DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), viewResId, this@CurationSectionView, false)
                            .apply {
                                root.setOnClickListener {
                                    itemClickListener(this@CurationSectionView, story.id, if (isStoryAd) storyAd!!.id else null)
                                }
                                setVariable(BR.item, story)
                                setVariable(BR.isFirst, index == 0)
                                setVariable(BR.isLast, index == stories.size - 1)
                                setVariable(BR.curationType, curationType)
                                setVariable(BR.isStoryAd, isStoryAd)
                                llContainer.addView(root)
                            }
                }
            }
            findViewById<FrameLayout>(R.id.sectionContainer).addView(root)
        }
    }

    private fun initSrViewType(stories: List<Story>) {
        ViewCurationNormalBinding.inflate(LayoutInflater.from(context), this, false).run {
            container.let { llContainer ->
                stories.forEachIndexed { index, story ->
                    val isStoryAd = index == 0 && story.id == storyAd?.story?.id
                    DataBindingUtil.inflate<ItemStorySrBinding>(LayoutInflater.from(context), R.layout.item_story_sr, this@CurationSectionView, false)
                            .apply {
                                root.setOnClickListener {
                                    itemClickListener(this@CurationSectionView, story.id, if (isStoryAd) storyAd!!.id else null)
                                }
                                // Example: stories [ad, A, B] give ranks 0, 1, 2, while [A, B]
                                // with no matching ad give 1, 2.
                                setVariable(BR.item, story)
                                // When the ad story sits at index 0, the story at index 1 is shown
                                // with rank 1.
                                setVariable(BR.rank, if (stories.firstOrNull()?.id == storyAd?.story?.id) index else index + 1)
                                setVariable(BR.curationType, curationType)
                                setVariable(BR.isStoryAd, isStoryAd)
                                llContainer.addView(root)
                            }
                }
            }
            findViewById<FrameLayout>(R.id.sectionContainer).addView(root)
        }
    }

    /**
     * Clears the container first so a tab change replaces the old rows instead of adding to them;
     * an unmatched viewType leaves the container empty.
     */
    internal fun initStorySection(viewType: String, stories: List<Story>) {
        findViewById<FrameLayout>(R.id.sectionContainer).removeAllViews()
        when (viewType) {
            "CP" -> {
                initCpViewType(stories)
            }
            "SR" -> {
                initSrViewType(stories)
            }
            "RR" -> {
                initRrViewType(stories)
            }
            "RS" -> {
                initRsViewType(stories)
            }
            "WF" -> {
                initWfViewType(stories)
            }
        }
    }

    /**
     * The first three users go into one rank item, with null for missing places, so an empty list
     * still shows that item with all three blank.
     */
    private fun initUrViewType(users: List<UserInfo>) {
        ViewCurationNormalBinding.inflate(LayoutInflater.from(context), this, false).run {
            ItemUserUrRankBinding.inflate(LayoutInflater.from(context), this@CurationSectionView, false).run {
                user1 = users.getOrNull(0)
                user2 = users.getOrNull(1)
                user3 = users.getOrNull(2)
                view = this@CurationSectionView
                container.addView(root)
            }

            // Later users go in pairs from index 3: i=3 shows users 3 and 4 as ranks 4 and 5, i=5
            // shows ranks 6 and 7. With an odd count of users past the top three, the last item's
            // second user is null, though rank2 is still set.
            for (i in 3 until users.size step 2) {
                ItemUserUrNormalBinding.inflate(LayoutInflater.from(context), this@CurationSectionView, false).run {
                    user1 = users[i]
                    rank1 = i + 1
                    user2 = users.getOrNull(i + 1)
                    rank2 = i + 2
                    view = this@CurationSectionView
                    container.addView(root)
                }
            }

            findViewById<FrameLayout>(R.id.sectionContainer).addView(root)
        }
    }

    private fun initRrViewType(stories: List<Story>) {
        ViewCurationNormalBinding.inflate(LayoutInflater.from(context), this, false).run {
            // Each row is a horizontal LinearLayout with 12dp side margins; every row after the
            // first has an 8dp top margin.
            fun getNewLinearLayoutContainer(isFirst: Boolean) = LinearLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(dp2Px(12f, context).toInt(), if (isFirst) 0 else dp2Px(8f, context).toInt(),
                            dp2Px(12f, context).toInt(), 0)
                }
                orientation = LinearLayout.HORIZONTAL
            }

            // Stories fill rows of three; the last cell of the grid is the "more" item.
            var llRr = getNewLinearLayoutContainer(true)
            // Rounds the count up to a multiple of three: 7 stories give 9 cells, 6 give 6, and 0
            // give none, leaving the grid empty.
            val newStories = if (stories.size % 3 == 0) stories.size else stories.size + (3 - stories.size % 3)
            for (i in 0 until newStories) {
                val story = if (i < stories.size) stories[i] else null
                val isStoryAd = i == 0 && story?.id == storyAd?.story?.id
                // The last cell always closes a row, because the cell count is a multiple of
                // three. With 9 stories it shows stories[8] and opens the "more" callback on tap;
                // with 7 it has no story and stays invisible.
                if (i == newStories - 1) {
                    ItemStoryRrMoreBinding.inflate(LayoutInflater.from(context), this@CurationSectionView, false).run {
                        item = story
                        llRr.addView(root)
                        container.addView(llRr)
                        if (story == null) {
                            // INVISIBLE rather than GONE, so the empty cell keeps its space and
                            // the row stays aligned.
                            root.visibility = View.INVISIBLE
                        } else {
                            root.setOnClickListener {
                                itemMoreClickListener(curationSection, curationType, selectedChildrenIdx)
                            }
                        }
                    }
                } else {
                    ItemStoryRrBinding.inflate(LayoutInflater.from(context), this@CurationSectionView, false).run {
                        item = story
                        // Same rank offset as the SR layout: when the ad cell takes index 0, the
                        // next story gets rank 1.
                        rank = if (stories.firstOrNull()?.id == storyAd?.story?.id) i else i + 1
                        curationType = this@CurationSectionView.curationType
                        this.isStoryAd = isStoryAd
                        llRr.addView(root)

                        // Every third cell closes the current row and starts a new one, so rows
                        // hold exactly three cells.
                        if (i % 3 == 2) {
                            container.addView(llRr)
                            llRr = getNewLinearLayoutContainer(false)
                        }
                        if (story == null) {
                            // Padding cells get a rank too, but they are hidden and can't be
                            // tapped.
                            root.visibility = View.INVISIBLE
                        } else {
                            root.setOnClickListener {
                                itemClickListener(this@CurationSectionView, story.id, if (isStoryAd) storyAd!!.id else null)
                            }
                        }
                    }
                }
            }

            findViewById<FrameLayout>(R.id.sectionContainer).addView(root)
        }
    }

    private fun initWfViewType(stories: List<Story>) {
        // The WF layout is the shared scroll layout with the item_story_wf item and no background
        // change.
        initScrollViewType(stories, R.layout.item_story_wf)
    }

    /**
     * With a child selected this joins both names with a slash, e.g. section "Top" with child
     * "New" gives "Top/New"; otherwise it returns the section name alone.
     */
    fun getSectionName(): String = if (selectedChildrenIdx != -1) {
        "${curationSection.name}/${curationSection.children[selectedChildrenIdx].name}"
    } else {
        curationSection.name
    }
}
