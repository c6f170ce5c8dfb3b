/*
 * Shows the detail screen for one offerwall ad: the presenter calls loadAdDetail to fill the views
 * and set up the call-to-action button. Button taps go through a PublishSubject throttled to one
 * per second. A tap either starts a login flow, when there is no uid, or asks the presenter to
 * participate. onResume subscribes the tap stream and the presenter, and onPause undoes both. For
 * time-capped ads a one-second ticker redraws the button label as a countdown from
 * nextParticipateAt to Vellezo.serverTime, and network failures add a retry overlay on the root
 * view.
 */
package co.vellezo.offerwall.ui.activity.offerwalldetail

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.LoginListener
import co.vellezo.offerwall.R
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.integration.points.data.User
import co.vellezo.offerwall.integration.points.data.source.UserDataSource
import co.vellezo.offerwall.integration.points.data.source.UserRepository
import co.vellezo.offerwall.ui.VellezoDialog
import co.vellezo.offerwall.ui.BaseNetworkErrorView
import co.vellezo.offerwall.ui.DefaultNetworkErrorView
import co.vellezo.offerwall.utils.ImageLoader
import co.vellezo.offerwall.utils.RewardTypeManager
import co.vellezo.offerwall.utils.UIHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import kotlin.math.max

/**
 * Offerwall Detail Fragment
 *
 * Offerwall Detail 정보를 보여주는 프래그먼트
 */
class DefaultOfferwallDetailFragment : BaseOfferwallDetailFragment() {
    /**
     * Must be assigned before the first onResume, which calls presenter.subscribe().
     */
    override lateinit var presenter: OfferwallDetailContract.Presenter

    /**
     * Tap stream. A PublishSubject replays nothing, so taps emitted while no subscription exists
     * (before onResume, after onPause) are dropped.
     */
    private val publishSubject: PublishSubject<String> = PublishSubject.create()
    /**
     * Holds the tap subscription and every countdown ticker. clear() disposes them but leaves the
     * container reusable for the next onResume.
     */
    private val disposables = CompositeDisposable()

    /**
     * Set only after a login started from this screen succeeds. loadAdDetail then shows the
     * ALREADY_DONE dialog if the ad is already completed.
     */
    var loadWithLogin = false

    override val isActive: Boolean
        get() = isAdded

    override fun onResume() {
        super.onResume()

        // Re-created on every resume because onPause cleared the previous subscription.
        initPublishSubject()
        presenter.subscribe()
    }

    override fun onPause() {
        super.onPause()

        presenter.unsubscribe()

        // This also stops any countdown ticker. In this class only loadAdDetail starts one again.
        disposables.clear()
    }

    /**
     * 사용자 클릭 이벤트를 구독한다.
     */
    private fun initPublishSubject() {
        // The first tap passes and later taps within one second are dropped. For example, taps at
        // 0.0 s, 0.4 s and 1.2 s let through 0.0 and 1.2.
        val disposable = publishSubject
            .throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe {
                // Without a uid, a login is requested only when an offerwallListener is set;
                // otherwise the tap does nothing.
                if (Vellezo.uid == null) {
                    Vellezo.offerwallListener?.run {
                        // The listener clears itself on success, so it reacts to one login only.
                        // Success does not call requestParticipate; the user must tap again.
                        Vellezo.loginListener = object : LoginListener {
                            override fun success() {
                                Vellezo.loginListener = null
                                loadWithLogin = true

                                // With points enabled, the user is looked up, registered if not
                                // found, and stored in VellezoInternal.shared. Either failure
                                // shows the same error message.
                                if (VellezoInternal.allowPoints) {
                                    val repository = UserRepository()
                                    // Assumes a successful login has set Vellezo.uid. A null uid
                                    // here throws.
                                    repository.getUser(Vellezo.uid!!, object : UserDataSource.LoadUserCallback {
                                        override fun onUserInfoLoaded(user: User) {
                                            VellezoInternal.shared?.user = user
                                        }

                                        override fun onUserNotFound() {
                                            repository.registUser(Vellezo.uid!!, object : UserDataSource.RegistUserCallback {
                                                override fun onUserRegistered(user: User) {
                                                    VellezoInternal.shared?.user = user
                                                }

                                                override fun onDataNotAvailable() {
                                                    showError("사용자 정보를 가져오는데 실패하였습니다.\n잠시 후 다시 시도해 주세요.")
                                                }
                                            })
                                        }

                                        override fun onDataNotAvailable() {
                                            showError("사용자 정보를 가져오는데 실패하였습니다.\n잠시 후 다시 시도해 주세요.")
                                        }
                                    })
                                }
                            }
                        }
                        // requireActivity() throws if the fragment is no longer attached when the
                        // tap is handled.
                        requestLogin(requireActivity())
                    }
                } else {
                    // With a uid present, participation is left entirely to the presenter.
                    presenter.requestParticipate()
                }
            }
        disposables.add(disposable)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_offerwall_detail, container, false)

        setHasOptionsMenu(true)

        // This listener is never removed, so it runs after every layout pass of the fragment's
        // view.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Any failure, such as the fragment's view being null, is printed and the
                // thumbnail keeps its current height.
                try {
                    val layoutParams = view.findViewById<ImageView>(R.id.thumbnail).layoutParams
                    // Height is width * 13 / 12 with integer division first. A width of 1080 gives
                    // 90 * 13 = 1170, and a width of 1000 gives 83 * 13 = 1079.
                    val height = this@DefaultOfferwallDetailFragment.view!!.width / 12 * 13
                    // Set only on a change: setting it asks for another layout, which would run
                    // this listener again on every frame.
                    if (layoutParams.height != height) {
                        layoutParams.height = height
                        view.findViewById<ImageView>(R.id.thumbnail).layoutParams = layoutParams
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        return view
    }

    override fun setActionBarTitle(title: String) {
        // Works only when the host is an OfferwallDetailActivity; any other host fails the cast,
        // which is printed, and the title stays unchanged.
        try {
            (activity as OfferwallDetailActivity).setActionBarTitle(title)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Kept so showMessage can name the reward type in the EXCEED_TIME_CAP text.
     */
    private var ad: Ad? = null

    override fun loadAdDetail(ad: Ad) {
        // Reveals the content container, which stays as laid out until the first ad arrives.
        requireView().findViewById<LinearLayout>(R.id.view_offerwall).visibility = View.VISIBLE

        var callToAction = ""

        this.ad = ad

        // If viewItemsInfo is null, every text and image step is skipped and callToAction stays
        // empty.
        ad?.viewItemsInfo?.run {
            if (loadWithLogin && ad.isCompleted) {
                showMessage(OfferwallDetailContract.View.MessageType.ALREADY_DONE)
            }

            // thumbnail
            this.image?.let { image ->
                context?.let { context ->
                    if (image.isNotBlank()) {
                        requireView().findViewById<ImageView>(R.id.thumbnail).let {
                            ImageLoader.downloadFileAsync(context, image, it)
                        }
                    }
                }
            }

            // title
            requireView().findViewById<TextView>(R.id.title).text =
                title?.run { if (isNotEmpty()) Html.fromHtml(title) else "" } ?: ""
            // A null or empty title or subtitle becomes ""; otherwise the value is rendered as
            // HTML.
            requireView().findViewById<TextView>(R.id.subtitle).text =
                subtitle?.run { if (isNotEmpty()) Html.fromHtml(subtitle) else "" } ?: ""

            // info
            requireView().findViewById<TextView>(R.id.info).text = eventNotice

            // Throws if the ad's items carry no callToAction.
            callToAction = this.callToAction!!

            // description
            if (this.noticeDetail.isNullOrBlank()) {
                requireView().findViewById<TextView>(R.id.info_head).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.description).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.description).text = ""
            } else {
                requireView().findViewById<TextView>(R.id.info_head).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.description).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.description).text = this.noticeDetail
            }

            this.eventNoticeImage?.let { image ->
                context?.let { context ->
                    if (image.isNotBlank()) {
                        requireView().findViewById<ImageView>(R.id.view_event_image).let {
                            ImageLoader.downloadFileAsync(context, image, it)
                        }
                    }
                }
            }

            titleBar?.let {
                setActionBarTitle(it)
            }
        }

        // Completed ads get a disabled button. Time-capped ads keep the button enabled with a
        // disabled-style background and a countdown. All others show callToAction.
        requireView().findViewById<Button>(R.id.btn_call_to_action).apply {
            if (ad.isCompleted) {
                text = "받기완료"
                this.setBackgroundResource(R.drawable.default_base_button_disable)
                isEnabled = false
            } else {
                when (ad.adStatus) {
                    Ad.AdStatus.EXCEED_TIME_CAP -> {
                        this.setBackgroundResource(R.drawable.default_base_button_disable)
                        // Drawn once immediately, because the ticker's first tick comes only after
                        // one second.
                        updateNextParticipateText(ad)

                        // Each call adds another ticker to disposables, and all of them stop at
                        // the next onPause.
                        startNextParticipateUpdater(ad)
                        this.setTextColor(this.resources.getColor(R.color.colorVellezoButtonDisableText))
                    }
                    else -> {
                        this.setBackgroundResource(R.drawable.default_base_button_enable)
                        text = callToAction
                    }
                }
                isEnabled = true
            }
        }.setOnClickListener {
            // Taps go through the throttled subject, not straight to the presenter, so double taps
            // are absorbed.
            publishSubject.onNext("participate")
        }
    }

    private var networkErrorView: BaseNetworkErrorView? = null

    override fun showNetworkErrorView() {
        // Removes any earlier overlay first, so only one is tracked at a time.
        hideNetworkErrorView()
        context?.run {
            networkErrorView = DefaultNetworkErrorView(this)
            (networkErrorView as DefaultNetworkErrorView).setOnRetryListener(object : BaseNetworkErrorView.OnRetryListener {
                override fun onRetry() {
                    // Retry asks the presenter to reload. The overlay is removed only when
                    // hideNetworkErrorView is called.
                    presenter.loadData("reload")
                }
            })

            (view as ViewGroup).addView(networkErrorView)
        }
    }

    override fun hideNetworkErrorView() {
        networkErrorView?.hide()
        // Dropping the reference lets a later showNetworkErrorView start fresh.
        networkErrorView = null
    }

    override fun showMessage(type: OfferwallDetailContract.View.MessageType) {
        // The EXCEED_TIME_CAP text names the reward type of the current ad, falling back to "리워드"
        // when there is no ad or the type id is unknown. Unlisted types map to "" and show
        // nothing.
        var message: String = when (type) {
            OfferwallDetailContract.View.MessageType.ALREADY_DONE -> "이미 참여한 이벤트입니다."
            OfferwallDetailContract.View.MessageType.ALREADY_INSTALLED -> "앱이 이미 설치되어 있습니다."
            OfferwallDetailContract.View.MessageType.NOT_FOUND_PLAYSTORE -> "최신버전의 google play가 설치되어 있어야 참여가 가능합니다."
            OfferwallDetailContract.View.MessageType.EXCEED_TIME_CAP -> "준비된 수량이 모두 소진되었습니다.\n${
                ad?.let {
                    RewardTypeManager.getRewardTypeWithId(it.rewardTypeId)?.name
                } ?: "리워드"
            } 준비가 완료되면\n다시 참여 하실 수 있습니다."
            else -> ""
        }
        if (message.isEmpty()) {
            return
        }

        // A single confirm button with no listener, so it only closes the dialog.
        VellezoDialog.Builder(context).run {
            setMessage(message)
            setSubmitButton("확인", null)
            create().show()
        }
    }

    override fun landing(url: String) {
        // startActivity throws ActivityNotFoundException if no app can handle the URL.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun startNextParticipateUpdater(ad: Ad) {
        // interval ticks on the computation scheduler, and observeOn moves each tick to the main
        // thread before the button is touched.
        val subscribe = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.computation())
            .subscribe {
                updateNextParticipateText(ad)
            }

        disposables.add(subscribe)
    }

    private fun updateNextParticipateText(ad: Ad) {
        // Does nothing once the fragment's view is gone.
        view?.findViewById<Button>(R.id.btn_call_to_action)?.run {
            val label = try {
                // Remaining time in whole seconds, floored at 0, so an elapsed cap shows 00:00:00
                // while the ticker keeps running.
                val timeSeconds = max(0L, (ad.nextParticipateAt - Vellezo.serverTime) / 1000)
                val timeString: String
                val textFontSize: Float
                if (timeSeconds >= TimeUnit.DAYS.toSeconds(1)) {
                    // For example, 93784 s is at least a day: 1 day, and 7384 s left over gives 2
                    // hours, so the label reads "1일 02시간 남음".
                    val days = timeSeconds / TimeUnit.DAYS.toSeconds(1)
                    val remainHours = (timeSeconds % TimeUnit.DAYS.toSeconds(1)) / TimeUnit.HOURS.toSeconds(1)

                    timeString = String.format("%d일 %02d시간 남음", days, remainHours)
                    textFontSize = UIHelper.spTopx(requireContext(), 18f)
                } else {
                    // For example, 3725 s gives 1 hour, 2 minutes and 5 seconds, so the label
                    // reads "01:02:05".
                    val hours = timeSeconds / TimeUnit.HOURS.toSeconds(1)
                    val remainMinutes = (timeSeconds % TimeUnit.HOURS.toSeconds(1)) / TimeUnit.MINUTES.toSeconds(1)
                    val remainSeconds = timeSeconds % TimeUnit.MINUTES.toSeconds(1)

                    timeString = String.format("%02d:%02d:%02d", hours, remainMinutes, remainSeconds)
                    textFontSize = UIHelper.spTopx(requireContext(), 20f)
                }

                SpannableString("준비 중 $timeString").run {
                    val boldStyle = StyleSpan(Typeface.BOLD)
                    val nomalStyle = StyleSpan(Typeface.NORMAL)
                    // The four-character prefix "준비 중" (the space included) is set to 18 dip and
                    // bold.
                    setSpan(
                        AbsoluteSizeSpan(18, true),
                        indexOf("준비 중"),
                        indexOf("준비 중") + 4,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    setSpan(
                        boldStyle,
                        indexOf("준비 중"),
                        indexOf("준비 중") + 4,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    // The time part uses the pixel size from UIHelper, 18 sp for day labels and 20
                    // sp for clock labels, so dip is false here.
                    setSpan(
                        AbsoluteSizeSpan(textFontSize.toInt(), false),
                        indexOf(timeString),
                        indexOf(timeString) + timeString.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    setSpan(
                        nomalStyle,
                        indexOf(timeString),
                        indexOf(timeString) + timeString.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    this
                }
            } catch (e: Exception) {
                // Any failure here, including requireContext() on a detached fragment, leaves a
                // plain "00:00:00" label.
                e.printStackTrace()
                "00:00:00"
            }

            text = label
        }
    }

    override fun onDestroyView() {
        // No extra cleanup is needed here, because onPause already cleared the subscriptions.
        super.onDestroyView()
    }
}
