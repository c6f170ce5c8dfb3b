/*
 * Shows a scrolling list of offers, with an optional tab bar, points view and toolbar buttons, and
 * a presenter that calls back into updateAdList, updateTabs and the network-error methods. Button
 * and row taps are published into subjects, throttled to one event per second, and subscribed only
 * between onResume and onPause. Taps made without a user id first ask the host app to log in, then
 * continue through Vellezo.loginListener. The inner adapter lays out an optional spacer row, an
 * optional info header, the ads and a footer, and its getItem mapping drives impression reporting
 * after scrolling stops and after each list update. Per-row countdown timers live in rowTimers and
 * are disposed when the view is destroyed.
 */
package co.vellezo.offerwall.ui.activity.offerwalllist

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import co.vellezo.offerwall.LoginListener
import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.VellezoUriParser
import co.vellezo.offerwall.R
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.Refreshable
import co.vellezo.offerwall.data.Tab
import co.vellezo.offerwall.integration.points.data.User
import co.vellezo.offerwall.integration.points.data.source.UserDataSource
import co.vellezo.offerwall.integration.points.data.source.UserRepository
import co.vellezo.offerwall.integration.points.ui.UserAccountActivity
import co.vellezo.offerwall.integration.points.ui.UserFragment
import co.vellezo.offerwall.ui.BaseNetworkErrorView
import co.vellezo.offerwall.ui.DefaultNetworkErrorView
import co.vellezo.offerwall.ui.PrepareView
import co.vellezo.offerwall.utils.VellezoLogger
import co.vellezo.offerwall.utils.ImageLoader
import co.vellezo.offerwall.utils.RewardTypeManager

import com.google.android.material.tabs.TabLayout

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

class DefaultOfferwallListFragment : BaseOfferwallListFragment() {

    /**
     * Must be assigned from outside before onResume runs, because onResume calls
     * presenter.subscribe and the tab code reads and writes its currentSlug.
     */
    override lateinit var presenter: OfferwallListContract.Presenter
    private var tabLayout: TabLayout? = null
    private var listAdapter: CustomAdapter? = null
    /**
     * Set by the first updateTabs call that has more than one tab; once set, later calls never
     * rebuild the tab bar.
     */
    private var tabs: List<Tab>? = null
    /**
     * Holds at most one error view; showNetworkErrorView drops the previous one before creating a
     * new one.
     */
    private var networkErrorView: BaseNetworkErrorView? = null

    /**
     * Starting from prepareViewHidden makes a hidden prepare view count as already shown, so
     * updateAdList never adds it; otherwise it is added once, on the first list update.
     */
    private var isSplashShown = VellezoInternal.config.prepareViewHidden

    override fun isActive(): Boolean {
        // Reports true while the fragment is attached to an activity, even while paused.
        return this.isAdded
    }

    /**
     * Row taps publish the tapped Ad here; initPublishSubject turns each surviving tap into a
     * detail screen.
     */
    private val openDetailButtonSubject: PublishSubject<Ad> = PublishSubject.create()
    /**
     * Contact taps from the toolbar, the info header and the footer all arrive here; the
     * subscriber ignores the timestamp and uses only the event.
     */
    private val contactsButtonSubject: PublishSubject<Long> = PublishSubject.create()
    private val myPageButtonSubject: PublishSubject<Long> = PublishSubject.create()
    /**
     * Holds the three button subscriptions. They are cleared on each pause and rebuilt on each
     * resume, so a resumed screen has one subscriber per subject.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds the per-row countdown timers, which outlive pause and resume and are disposed together
     * in onDestroyView.
     */
    private val rowTimers = CompositeDisposable()

    override fun onResume() {
        super.onResume()
        // Subscriptions are recreated here because onPause cleared them; taps made while paused
        // are lost, since a PublishSubject keeps no events for later subscribers.
        initPublishSubject()
        initContactsButtonSubject()
        initMyPageButtonSubject()
        presenter.subscribe()
        // mustShowProduct is a one-shot flag, reset before showing the product list so that only
        // one resume opens it.
        VellezoInternal.shared?.let {
            if (it.mustShowProduct) {
                it.mustShowProduct = false
                userView?.showProductList()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        presenter.unsubscribe()
        // clear disposes every button subscription but leaves the container usable for the next
        // onResume.
        disposables.clear()
    }

    private fun initPublishSubject() {
        // throttleFirst passes the first tap and drops the rest for one second. Example: taps at 0
        // ms, 300 ms and 1200 ms open two detail screens, from the first and third taps.
        val disposable = openDetailButtonSubject
            .throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe { ad ->
                showDetailUi(ad.deeplink, ad.title)
            }
        disposables.add(disposable)
    }

    private fun initContactsButtonSubject() {
        val disposable = contactsButtonSubject
            .throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe {
                // With a user id the action runs now. Otherwise it runs only if the host app set
                // an offerwall listener, which is asked to log in and then resumes through the
                // stored LoginListener. Without a listener the tap does nothing.
                if (VellezoInternal.params.uid != null) {
                    processContactsButton()
                } else {
                    VellezoInternal.offerwallListener?.let { listener ->
                        // continue once the host app has logged the user in
                        Vellezo.loginListener = LoginListener { processContactsButton() }
                        listener.requestLogin(this.requireActivity())
                    }
                }
            }
        disposables.add(disposable)
    }

    private fun initMyPageButtonSubject() {
        val disposable = myPageButtonSubject
            .throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe {
                // Same login path as the contact button, with processMyPageButton as the
                // continuation.
                if (VellezoInternal.params.uid != null) {
                    processMyPageButton()
                } else {
                    VellezoInternal.offerwallListener?.let { listener ->
                        // continue once the host app has logged the user in
                        Vellezo.loginListener = LoginListener { processMyPageButton() }
                        listener.requestLogin(this.requireActivity())
                    }
                }
            }
        disposables.add(disposable)
    }

    /**
     * Opens the help desk when points are off or a user is already cached. Otherwise it only
     * fetches the user, caches it and refreshes userView, so the next tap opens the help desk.
     * Vellezo.uid must be non-null here, or !! throws.
     */
    internal fun processContactsButton() {
        if (!VellezoInternal.allowPoints) {
            showHelpDesk()
        } else if (VellezoInternal.shared?.user != null) {
            showHelpDesk()
        } else {
            val repository = UserRepository()
            repository.getUser(Vellezo.uid!!, object : UserDataSource.LoadUserCallback {
                override fun onUserInfoLoaded(user: User) {
                    VellezoInternal.shared?.user = user
                    userView?.updateDisplay(user)
                }

                // A missing user is handed to userView's presenter for registration, and no screen
                // opens on this path.
                override fun onUserNotFound() {
                    userView?.presenter?.register()
                }

                // On failure a fixed Korean retry message is shown; nothing is cached, so the next
                // tap fetches again.
                override fun onDataNotAvailable() {
                    this@DefaultOfferwallListFragment.showError("사용자 정보를 가져오는데 실패하였습니다.\n잠시 후 다시 시도해 주세요.")
                }
            })
        }
    }

    /**
     * Mirrors processContactsButton but opens the account screen. The screen opens only when
     * points are off or a user is cached; otherwise the tap only loads or registers the user, and
     * Vellezo.uid must already be non-null.
     */
    fun processMyPageButton() {
        if (!VellezoInternal.allowPoints) {
            showUserAccount()
        } else if (VellezoInternal.shared?.user != null) {
            showUserAccount()
        } else {
            val repository = UserRepository()
            repository.getUser(Vellezo.uid!!, object : UserDataSource.LoadUserCallback {
                override fun onUserInfoLoaded(user: User) {
                    VellezoInternal.shared?.user = user
                    userView?.updateDisplay(user)
                }

                override fun onUserNotFound() {
                    userView?.presenter?.register()
                }

                override fun onDataNotAvailable() {
                    this@DefaultOfferwallListFragment.showError("사용자 정보를 가져오는데 실패하였습니다.\n잠시 후 다시 시도해 주세요.")
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any login continuation left by the button handlers; those lambdas call back into
        // this fragment.
        Vellezo.loginListener = null
    }

    /**
     * Running sum of vertical scroll deltas since the list was set up, positive after scrolling
     * down. Example: 300 px down, then 120 px up, leaves 180.
     */
    internal var overallYScroll = 0
    /**
     * Non-null only when points are allowed; it is created in onCreateView and made visible on the
     * first updateAdList.
     */
    internal var userView: UserFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_offerwall_list, container, false)

        // The points view is appended as the root's last child and kept invisible until
        // updateAdList fills it.
        if (VellezoInternal.allowPoints) {
            val context = view.context
            userView = UserFragment(context)
            userView!!.parentFragment = this
            userView!!.visibility = View.INVISIBLE
            (view as ViewGroup).addView(userView)
        }

        val view_offerwall = view.findViewById<LinearLayout>(R.id.view_offerwall)
        // The offer container stays hidden until updateAdList shows it with the first data.
        view_offerwall.visibility = View.INVISIBLE

        // Both toolbar buttons are first made visible. When points are off, the right button is
        // hidden again just below, and that later change is the one that holds.
        hideToolbarContractButton(false)
        hideToolbarRightButton(false)

        activity?.findViewById<Toolbar>(R.id.toolbar)?.let {
            if (!VellezoInternal.allowPoints) {
                it.findViewById<ImageButton>(R.id.rightButton).visibility = View.INVISIBLE
                // Zero width gives the hidden button's space back to the toolbar; INVISIBLE alone
                // would keep it.
                it.findViewById<ImageButton>(R.id.rightButton).layoutParams.width = 0
            } else {

                // 우측 (마이페이지) 버튼 클릭시 이벤트..
                it.findViewById<ImageButton>(R.id.rightButton).setOnClickListener {
                    // The toolbar tap only publishes; the throttled subscriber decides whether to
                    // log in, fetch the user or open the account screen.
                    myPageButtonSubject.onNext(System.currentTimeMillis())
                }
            }
        }

        // 좌측 (연락하기) 버튼 클릭시 이벤트..
        val parent = this.activity
        if (parent != null) {
            val toolbar: Toolbar? = parent.findViewById(R.id.toolbar)
            toolbar?.let {
                it.findViewById<ImageButton>(R.id.contractButton)
                    .setOnClickListener {
                        // Shares contactsButtonSubject with the header and footer links, so taps
                        // from any of them fall in the same one-second throttle window.
                        contactsButtonSubject.onNext(System.currentTimeMillis())
                    }
            }
        }

        val recyclerView = view.findViewById<RecyclerView>(R.id.offerwall_ads_list)

        // The custom layout manager changes only how smoothScrollToPosition animates; the footer's
        // top button calls it.
        recyclerView.layoutManager = object : LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false) {
            override fun smoothScrollToPosition(
                recyclerView: RecyclerView?,
                state: RecyclerView.State?,
                position: Int
            ) {
                val scroller = object : LinearSmoothScroller(recyclerView?.context) {
                    // Returns milliseconds per pixel. At 480 dpi this is about 0.021 ms per pixel,
                    // so 4800 px of travel takes about 100 ms.
                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                        return 10f / displayMetrics.densityDpi
                    }
                }
                scroller.targetPosition = position
                startSmoothScroll(scroller)
            }
        }
        listAdapter = CustomAdapter()
        recyclerView.adapter = listAdapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // Posted to run after the current callback, so the visible positions are
                        // read once the list has settled.
                        recyclerView.post { updateImpression() }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                overallYScroll += dy

                // userView must implement Refreshable, or this cast throws. resize receives the
                // running total, not the latest delta.
                if (VellezoInternal.allowPoints && userView != null) {
                    (userView as Refreshable).resize(overallYScroll)
                }
            }
        })

        // The tab bar stays hidden until updateTabs receives more than one tab.
        tabLayout = view.findViewById(R.id.tabLayout) as TabLayout?
        tabLayout?.visibility = View.GONE

        // The listener is registered only when the shared config enables tabs; without it,
        // selecting a tab loads nothing.
        if (VellezoInternal.shared?.config?.tabEnabled == true) {

            tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.customView?.findViewById<TextView>(R.id.txt_name)?.apply {
                        setTypeface(null, Typeface.BOLD)
                    }

                    // The tag holds the tab's slug, set in updateTabs; a tab without a tag
                    // triggers no load.
                    tab?.tag?.let {
                        val slug = it as String
                        // updateTabs sets presenter.currentSlug before it adds the preselected
                        // tab. The selection callback fired by addTab then sees the same slug and
                        // does not load that list a second time.
                        if (slug != presenter.currentSlug) {
                            loadAdList(slug)
                        }
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.customView?.findViewById<TextView>(R.id.txt_name)?.apply {
                        setTypeface(null, Typeface.NORMAL)
                    }
                }
            })
        }

        return view
    }

    fun showUserAccount() {
        startActivity(Intent(context, UserAccountActivity::class.java))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every activity result is forwarded as request and result codes only; the intent data is
        // not passed on.
        presenter.result(requestCode, resultCode)
    }

    fun loadAdList(slug: String?) {
        // A null slug goes straight to the presenter; the network retry uses that.
        presenter.loadData(slug)
    }

    fun hideToolbarContractButton(hide: Boolean) {
        this.activity?.findViewById<Toolbar>(R.id.toolbar)?.let {
            if (!hide) {
                it.findViewById<ImageButton>(R.id.contractButton).visibility = View.VISIBLE
            } else {
                it.findViewById<ImageButton>(R.id.contractButton).visibility = View.INVISIBLE
            }
        }
    }

    fun hideToolbarRightButton(hide: Boolean) {
        this.activity?.findViewById<Toolbar>(R.id.toolbar)?.let {
            if (!hide) {
                it.findViewById<ImageButton>(R.id.rightButton).visibility = View.VISIBLE
            } else {
                it.findViewById<ImageButton>(R.id.rightButton).visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Reports each ad row that is at least partly on screen. It runs after scrolling settles and
     * after each list update, so the presenter can receive the same ad many times.
     */
    override fun updateImpression() {
        val recyclerView = view?.findViewById<RecyclerView>(R.id.offerwall_ads_list)

        // The childCount check skips an empty list, where the first and last visible positions
        // would be NO_POSITION.
        if (recyclerView != null && recyclerView.childCount > 0) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstItem = layoutManager.findFirstVisibleItemPosition()
            val lastItem = layoutManager.findLastVisibleItemPosition()

            for (index in firstItem..lastItem) {
                // getItem returns null for the spacer, header and footer rows, so only ads reach
                // the presenter. Example: with points and the info bar on, visible positions 0 to
                // 3 report only positions 2 and 3, the first two ads.
                listAdapter?.getItem(index)?.let {
                    presenter.impression(it)
                }
            }
        }
    }

    fun dpToPx(dp: Int): Int {
        // Truncates toward zero: 210 dp at density 2.625 gives 551.25, returned as 551.
        val displayMetrics = resources.displayMetrics
        return (dp * displayMetrics.density).toInt()
    }

    override fun showNetworkErrorView() {
        // Calling hide first leaves only the new view referenced; the new view is appended to the
        // fragment's root.
        hideNetworkErrorView()
        context?.let {
            val errorView = DefaultNetworkErrorView(it)
            errorView.setOnRetryListener(object : BaseNetworkErrorView.OnRetryListener {
                override fun onRetry() {
                    // Retry reloads with a null slug, not the current tab's slug.
                    loadAdList(null)
                }
            })

            networkErrorView = errorView
            (view as ViewGroup).addView(networkErrorView)
        }
    }

    override fun hideNetworkErrorView() {
        // Calls hide on the view and forgets it; showing again builds a fresh view.
        networkErrorView?.hide()
        networkErrorView = null
    }

    /**
     * Called by the presenter with the tabs and the full ad list. It refreshes the prepare view,
     * tabs, adapter, points summary and impressions, in that order.
     */
    override fun updateAdList(tabList: List<Tab>?, offerwallAds: List<Ad>) {
        // 적립 가능한 금액 계산
        val available = offerwallAds.asSequence().filter { !it.isCompleted }.sumBy { it.accumulableReward }

        // The prepare view total counts every ad that is not completed, whatever its status; the
        // points summary below also requires status NONE or NORMAL.
        if (!isSplashShown) {
            showPrepareView(available)
            isSplashShown = true
        }

        if (VellezoInternal.config.tabEnabled) {
            updateTabs(tabList)
        }

        // setData also refreshes the info header text from the same ads.
        listAdapter?.setData(offerwallAds)

        val availableRewards = offerwallAds
            .filter { !it.isCompleted && (it.adStatus == Ad.AdStatus.NONE || it.adStatus == Ad.AdStatus.NORMAL) }

        // Ads are grouped by reward type, each type known to RewardTypeManager gets the sum of its
        // accumulableReward, and the type with the highest priority wins, not the largest sum.
        // Unknown type ids are dropped. Example: type A, priority 2, with 500 and type B, priority
        // 5, with 100 gives B with 100.
        val mostStartingReward = availableRewards.groupBy { it.rewardTypeId }
            .map { (id, ads) -> RewardTypeManager.getRewardTypeWithId(id)?.let { it to ads.sumBy { ad -> ad.accumulableReward } } }
            .filterNotNull()
            .sortedByDescending { it.first.priority }.firstOrNull()

        val offerwallView = requireView().findViewById<LinearLayout>(R.id.view_offerwall)
        offerwallView.visibility = View.VISIBLE

        if (VellezoInternal.allowPoints) {
            userView?.visibility = View.VISIBLE
            userView?.reloadData()
            userView?.let {
                // With no eligible ads it shows zero in the top-priority reward type, or a fixed
                // Korean fallback when no reward type exists.
                val pointsText = if (mostStartingReward == null) {
                    RewardTypeManager.getTopPriorityRewardType()?.let {
                        "${it.name} 0 ${it.unit}"
                    } ?: "0 캐시"
                } else {
                    val (reward, points) = mostStartingReward
                    // %,d groups digits by the default locale, so 12345 becomes 12,345. One
                    // million or more is capped as the text 999,999+. The reward name is prefixed
                    // only when it differs from the unit, so it is never shown twice.
                    if (points < 1_000_000) {
                        if (reward.name != reward.unit) {
                            String.format("${reward.name} %,d${reward.unit} ", points)
                        } else {
                            String.format("%,d ${reward.unit} ", points)
                        }
                    } else {
                        if (reward.name != reward.unit) {
                            "${reward.name} 999,999+${reward.unit}"
                        } else {
                            "999,999+ ${reward.unit}"
                        }
                    }
                }
                it.currentSave.text = pointsText

                // The shorter label is used when the points text starts with the reward name;
                // otherwise the label ends with its own noun.
                it.introLabel.text = if (mostStartingReward != null && mostStartingReward.first.name != mostStartingReward.first.unit) {
                    "지금 받을 수 있는"
                } else {
                    "지금 받을 수 있는 혜택"
                }
            }
        }

        // Posted so impressions are computed after the adapter's new rows are laid out.
        requireView().findViewById<RecyclerView>(R.id.offerwall_ads_list).post {
            updateImpression()
        }
    }

    /**
     * Only the first call with more than one tab builds the bar; later calls keep those tabs and
     * only toggle visibility.
     */
    fun updateTabs(tabs: List<Tab>?) {
        val layout = tabLayout ?: return

        // A null list or a single tab hides the bar.
        if (tabs != null && tabs.size > 1) {
            layout.visibility = View.VISIBLE
            if (this.tabs == null) {
                this.tabs = tabs

                for (tab in tabs) {
                    val newTab = layout.newTab().apply {
                        customView = createTabView(tab.name)
                        this.tag = tab.slug
                    }
                    if (tab.selected) {
                        presenter.currentSlug = tab.slug
                    }
                    // Adding with selected set to true fires onTabSelected, which bolds that tab's
                    // label.
                    layout.addTab(newTab, tab.selected)
                }
            }
        } else {
            layout.visibility = View.GONE
        }
    }

    private fun createTabView(name: String?): View {
        val tabView = LayoutInflater.from(context).inflate(R.layout.custom_tab, null)
        tabView.findViewById<TextView>(R.id.txt_name).text = name
        return tabView
    }

    /**
     * Builds the configured prepare view by reflection, adds it to the root view and fades it in;
     * updateAdList calls it at most once.
     */
    fun showPrepareView(available: Int) {

        // Without a context no view is created, but updateAdList still marks the splash as shown.
        val context = this.context ?: return

        // prepareViewClass needs a constructor taking only a Context and must be a PrepareView, or
        // reflection or the cast throws.
        val prepareView = VellezoInternal.config.prepareViewClass.getDeclaredConstructor(
            Context::class.java
        ).newInstance(context) as PrepareView

        // Name and unit come from the top-priority reward type; both are null when none exists.
        val text = RewardTypeManager.getTopPriorityRewardType()?.let {
            it.name
        }

        val unit = RewardTypeManager.getTopPriorityRewardType()?.unit

        getRootView().addView(prepareView)
        prepareView.setAvailableReward(text, unit, available)
        // Alpha starts at 0, so the view fades in over 400 ms, with accelerating opacity, after a
        // 50 ms delay.
        prepareView.alpha = 0f
        prepareView.animate()
                .setInterpolator(AccelerateInterpolator())
                .alpha(1f)
                .setStartDelay(50)
                .setDuration(400)
    }

    /**
     * Maps adapter positions to a fixed row order: a spacer when points are allowed, an info
     * header when the info bar is shown, one row per ad, then a footer.
     */
    internal inner class CustomAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The view-type values only need to be distinct; RecyclerView uses them to choose which
         * holder to reuse.
         */
        private val TYPE_FOOTER = 1
        private val TYPE_ITEM = 2
        private val TYPE_HEADER = 0
        private val TYPE_INFO = 3
        /**
         * Set when the header row is created; until then updateHeaderInfo changes nothing.
         */
        private var headerView: View? = null

        /**
         * Writes the same highest-priority reward summary as updateAdList into the header label,
         * with its own wording and fallbacks. Any exception is logged and leaves the text as it
         * was.
         */
        private fun updateHeaderInfo() {
            try {
                headerView?.let {
                    val availableRewards = dataSet.filter { !it.isCompleted && (it.adStatus == Ad.AdStatus.NONE || it.adStatus == Ad.AdStatus.NORMAL) }

                    val mostStartingReward = availableRewards.groupBy { it.rewardTypeId }
                        .map { (id, ads) -> RewardTypeManager.getRewardTypeWithId(id)?.let { it to ads.sumBy { ad -> ad.accumulableReward } } }
                        .filterNotNull()
                        .sortedByDescending { it.first.priority }.firstOrNull()

                    it.findViewById<TextView>(R.id.lbl_available_reward).text =
                        if (mostStartingReward == null) {
                            RewardTypeManager.getTopPriorityRewardType()?.let {
                                "${it.name} 0 ${it.unit}"
                            } ?: "리워드 0 캐시"
                        } else {
                            val (reward, points) = mostStartingReward
                            if (points < 1_000_000) {
                                if (reward.name != reward.unit) {
                                    String.format("${reward.name} %,d ${reward.unit} ", points)
                                } else {
                                    String.format("혜택 %,d ${reward.unit} ", points)
                                }
                            } else {
                                if (reward.name != reward.unit) {
                                    "${reward.name} 999,999+ ${reward.unit}"
                                } else {
                                    "혜택 999,999+ ${reward.unit}"
                                }
                            }
                        }
                }
            } catch (e: Exception) {
                VellezoLogger.e(e.message)
            }
        }

        /**
         * The ads in display order; empty until the first setData.
         */
        internal var dataSet: List<Ad> = emptyList()

        internal fun setData(adList: List<Ad>) {
            dataSet = adList
            updateHeaderInfo()
            // notifyDataSetChanged rebinds every row, which also restarts each visible countdown
            // through bind.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
            // The spacer is a blank View 210 dp tall, 630 px at density 3. It reserves room at the
            // top and binds no data.
            if (i == TYPE_INFO) {
                return UserPointsViewHolder(View(context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(210))
                })
            } else if (i == TYPE_HEADER) {
                val view = layoutInflater.inflate(R.layout.offerwall_listview_header, parent, false)

                view.findViewById<TextView>(R.id.lbl_support).setOnClickListener {
                    // The header's support link feeds the same throttled contact stream as the
                    // toolbar button.
                    contactsButtonSubject.onNext(System.currentTimeMillis())
                }
                headerView = view
                return HeaderViewHolder(headerView!!)
            } else if (i == TYPE_FOOTER) {
                val view = layoutInflater.inflate(R.layout.offerwall_listview_footer, parent, false)

                // Scrolls back to the first row with the custom scroller set up in onCreateView.
                view.findViewById<ImageButton>(R.id.btn_top)
                    .setOnClickListener { requireView().findViewById<RecyclerView>(R.id.offerwall_ads_list).smoothScrollToPosition(0) }

                view.findViewById<LinearLayout>(R.id.view_support).setOnClickListener {
                    contactsButtonSubject.onNext(System.currentTimeMillis())
                }

                return FooterViewHolder(view)
            }

            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.offerwall_list_item, parent, false)

            return ItemViewHolder(view)
        }

        /**
         * There is always one footer, plus the info header and the spacer when they are enabled.
         * Example: 3 ads with both enabled gives 6 rows: spacer 0, header 1, ads 2 to 4, footer 5.
         */
        override fun getItemCount(): Int {
            return dataSet.size + 1 +
                    (if (!VellezoInternal.config.infoBarHidden) 1 else 0) +
                    (if (VellezoInternal.allowPoints) 1 else 0)
        }

        /**
         * Example with points off and the info bar hidden, 3 ads: positions 0 to 2 are ads and 3
         * is the footer. With points on, the bar hidden and no ads, the footer is at 1, because
         * the header case fails before the footer check.
         */
        override fun getItemViewType(position: Int): Int {
            if (!VellezoInternal.allowPoints) {
                return when {
                    position == 0 && !VellezoInternal.config.infoBarHidden -> TYPE_HEADER
                    position == dataSet.size + (if (!VellezoInternal.config.infoBarHidden) 1 else 0) -> TYPE_FOOTER
                    else -> TYPE_ITEM
                }
            } else {
                return when {
                    position == 0 -> TYPE_INFO
                    position == 1 && !VellezoInternal.config.infoBarHidden -> TYPE_HEADER
                    position == dataSet.size + 1 + (if (!VellezoInternal.config.infoBarHidden) 1 else 0) -> TYPE_FOOTER
                    else -> TYPE_ITEM
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
            if (holder is ItemViewHolder) {
                 // Subtracts the rows above the ads; a position outside the ad range binds a null
                 // ad.
                 val adPosition = i - (if (!VellezoInternal.config.infoBarHidden) 1 else 0) - (if (VellezoInternal.allowPoints) 1 else 0)
                 val ad = if (adPosition in dataSet.indices) {
                     dataSet[adPosition]
                 } else {
                     null
                 }
                 holder.bind(ad)
            }
        }

        /**
         * Uses the same offset as onBindViewHolder and returns null for any non-ad position,
         * including negative ones, so callers can pass any visible position.
         */
        fun getItem(i: Int): Ad? {
            val adPosition = i - (if (!VellezoInternal.config.infoBarHidden) 1 else 0) - (if (VellezoInternal.allowPoints) 1 else 0)
            return if (adPosition in dataSet.indices) dataSet[adPosition] else null
        }
    }

    private inner class UserPointsViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private inner class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            val descriptionTextView = itemView.findViewById<TextView>(R.id.tv_description)
            // The footer text is read once, when the holder is created, not on each bind.
            descriptionTextView.text = VellezoInternal.defaultSupportDescription
        }
    }

    private inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private var ad: Ad? = null
        /**
         * The row's current countdown subscription, also kept in rowTimers so onDestroyView can
         * dispose it.
         */
        private var nextParticipateTimeUpdater: Disposable? = null

        fun bind(ad: Ad?) {

            // Holders are recycled, so the previous ad's timer, texts, image and new mark are
            // cleared first.
            clear()

            if (ad != null) {
                this.ad = ad

                // The click publishes the ad; the throttled subscriber opens its deeplink.
                itemView.setOnClickListener { openDetailButtonSubject.onNext(ad) }

                itemView.findViewById<TextView>(R.id.lbl_title)?.let {

                    it.text = Html.fromHtml(ad.title)
                    if (ad.isNew) {
                        showNewMark()
                    } else {
                        hideNewMark()
                    }
                }

                ad.subtitle?.let {
                    itemView.findViewById<TextView>(R.id.lbl_subtitle)?.let {
                        it.text = Html.fromHtml(ad.subtitle)
                    }
                }

                val currentRewardType = RewardTypeManager.getRewardTypeWithId(ad.rewardTypeId)
                // Without a known reward type the button label uses a fixed Korean word in place
                // of the name.
                val rewardName = currentRewardType?.name ?: "지금"

                itemView.findViewById<Button>(R.id.btn_call_to_action)?.let {
                    // A completed ad shows a fixed done label and is disabled. A time-capped ad
                    // with a next participation time shows a ticking countdown and is disabled.
                    // Every other ad shows the reward name plus a suffix and is enabled.
                    if (ad.isCompleted) {
                        it.text = "받기완료"
                        it.isEnabled = false
                    } else {
                        when {
                            ad.adStatus == Ad.AdStatus.EXCEED_TIME_CAP -> {
                                // A capped ad whose nextParticipateAt is zero gets the normal
                                // enabled button.
                                if (ad.nextParticipateAt != 0.toLong()) {
                                    it.isEnabled = false
                                    // Set once right away, so the label is correct before the
                                    // first timer tick a second later.
                                    updateNextParticipateText(ad)
                                    startNextParticipateUpdater()
                                } else {
                                    it.text = "${rewardName}받기"
                                    it.isEnabled = true
                                }
                            }
                            else -> {
                                it.text = "${rewardName}받기"
                                it.isEnabled = true
                            }
                        }
                    }
                }

                itemView.findViewById<ImageView>(R.id.thumbnail)?.let {
                    val params = it.layoutParams
                    // The height is half the root view's width, so a 1080 px wide root gives 540
                    // px.
                    params.height = this@DefaultOfferwallListFragment.getRootView().width / 2
                    it.layoutParams = params

                    // context!! requires the fragment to be attached while rows bind.
                    ImageLoader.downloadFileAsync(context!!, ad.thumbImage, it)
                }
            }
        }

        private fun showNewMark() {
            itemView.findViewById<ImageView>(R.id.iv_mark_new).visibility = View.VISIBLE
        }

        private fun hideNewMark() {
            itemView.findViewById<ImageView>(R.id.iv_mark_new).visibility = View.GONE
        }

        /**
         * Replaces any earlier timer for this row, then refreshes the countdown once a second on
         * the main thread until stopped.
         */
        fun startNextParticipateUpdater() {
            nextParticipateTimeUpdater?.let {
                if (!it.isDisposed) {
                    it.dispose()
                }
            }

            // Nothing starts when no ad is bound. Adding to rowTimers lets onDestroyView dispose
            // the timer even if the holder is never rebound.
            ad?.let { currentAd ->
                nextParticipateTimeUpdater = Observable.interval(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.computation())
                    .subscribe { updateNextParticipateText(currentAd) }
                    .also { rowTimers.add(it) }
            }
        }

        /**
         * Formats the time left until ad.nextParticipateAt as two lines: a fixed Korean word at 14
         * dp, then HH:MM:SS at 12 dp.
         */
        internal fun updateNextParticipateText(ad: Ad) {
            itemView.findViewById<Button>(R.id.btn_call_to_action)?.let {
                it.text = try {

                    // Both times are treated as milliseconds and the difference is cut to whole
                    // seconds. Example: 3,725,000 ms left gives 3725 s, shown as 01:02:05.
                    var restBySec = (ad.nextParticipateAt - Vellezo.serverTime) / 1000

                    // Clamping keeps a passed time at 00:00:00 instead of negative fields.
                    if (restBySec < 0) {
                        restBySec = 0
                    }

                    // Hours are not wrapped at 24, so 100,000 seconds shows as 27:46:40.
                    val timeText = String.format(
                        "%02d:%02d:%02d",
                        restBySec / 3600,
                        restBySec % 3600 / 60,
                        restBySec % 60
                    )
                    val spannableString = SpannableString("준비 중\n$timeText")

                    // The first span covers the four characters of the leading word, space
                    // included; the second covers the time text after the line break.
                    spannableString.setSpan(
                        AbsoluteSizeSpan(14, true),
                        spannableString.indexOf("준비 중"),
                        spannableString.indexOf("준비 중") + 4,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    spannableString.setSpan(
                        AbsoluteSizeSpan(12, true),
                        spannableString.indexOf(timeText),
                        spannableString.indexOf(timeText) + timeText.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )

                    spannableString
                } catch (e: Exception) {
                    // A formatting failure is printed, and the button then shows a plain zero
                    // time.
                    e.printStackTrace()
                    "00:00:00"
                }
            }
        }

        fun stopNextparticipateUpdater() {
            nextParticipateTimeUpdater?.let {
                // remove on a CompositeDisposable also disposes the timer, so no separate dispose
                // call is needed.
                rowTimers.remove(it)
            }

            nextParticipateTimeUpdater = null
        }

        fun clear() {
            stopNextparticipateUpdater()
            itemView.findViewById<TextView>(R.id.lbl_title)?.let { it.text = "" }
            itemView.findViewById<TextView>(R.id.lbl_subtitle)?.let { it.text = "" }
            // A transparent color resource blanks the thumbnail left from the previous ad.
            itemView.findViewById<ImageView>(R.id.thumbnail)?.let { it.setImageResource(android.R.color.transparent) }
            hideNewMark()
        }
    }

    /**
     * Starts the ad's deeplink. When no activity can handle the intent, the failure is only logged
     * and the list stays shown.
     */
    fun showDetailUi(deeplink: String?, title: String?) {
        context?.let {
            // Falls back to a plain ACTION_VIEW intent when VellezoUriParser returns null.
            val intent = VellezoUriParser.process(it, Uri.parse(deeplink)) ?: Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))

            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                VellezoLogger.i("Failed to open detail page")
                e.printStackTrace()
            }
        }
    }

    fun showHelpDesk() {
        context?.let {
            // The contact URL from serverInfo is resolved only through VellezoUriParser, and the
            // result goes straight to startActivity.
            startActivity(VellezoUriParser.process(it, Uri.parse(VellezoInternal.serverInfo.contactUrl)))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes every row countdown when the view goes away; the container stays usable for the
        // next view.
        rowTimers.clear()
    }
}
