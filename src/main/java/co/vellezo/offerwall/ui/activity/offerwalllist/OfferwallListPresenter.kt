/*
 * Drives the offerwall list screen by fetching the ads for a tab slug from the repository,
 * ordering them into three groups, and passing them with the tab list to the view, or showing an
 * error view on failure. Ad ids reported through impression are gathered and sent in one batch
 * when unsubscribe runs. Each subscribe registers a local receiver for "postback_complete" that
 * reloads the current slug, so it must be paired with unsubscribe. A failed load sets a flag that
 * makes the next subscribe skip its automatic load.
 */
package co.vellezo.offerwall.ui.activity.offerwalllist

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.api.LogicApi
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.Tab
import co.vellezo.offerwall.data.source.AdDataSource
import co.vellezo.offerwall.data.source.AdRepository
import co.vellezo.offerwall.utils.VellezoLogger

/**
 * The init block registers this presenter on the view, so the view can call back into it as soon
 * as construction ends.
 */
class OfferwallListPresenter(private val adRepository: AdRepository,
                             val view: OfferwallListContract.View,
                             private val context: Context) :
        OfferwallListContract.Presenter {
    // check last selected tab
    override var currentSlug: String? = null
    /**
     * Set by a failed load and cleared by a successful one; while it is set, subscribe does not
     * reload, though a postback broadcast still does.
     */
    private var isNetworkDisabled = false
    /**
     * Ids of ads reported as visible since the last sendImpression; a set, so an ad seen many
     * times counts once per batch.
     */
    private var visibleItem = HashSet<Int>()

    // reloads the current list once a postback has completed
    private val broadcastReceiver by lazy {
        // Held through lazy so that register and unregister both get the same receiver instance.
        object: BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                loadData(currentSlug)
            }
        }
    }

    // ads are shown in three groups, each sorted by priority, highest first
    private val attendableFilter: (Ad) -> Boolean = { it.isAttendable && !it.isCompleted }
    private val unattendableFilter: (Ad) -> Boolean = { !it.isAttendable && !it.isCompleted }
    /**
     * Completion overrides isAttendable, so the three filters never overlap and every ad falls
     * into exactly one group.
     */
    private val completedFilter: (Ad) -> Boolean = { it.isCompleted }

    init {
        view.presenter = this
    }

    override fun subscribe() {
        if(!isNetworkDisabled)
            loadData(currentSlug)
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, IntentFilter("postback_complete"))
    }

    override fun unsubscribe() {
        sendImpression()
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver)
    }

    /**
     * Loads the [Ad] list of the given tab slug ("all" when none) into the view.
     */
    override fun loadData(slug: String?) {
        // Stored before the fetch, so later reloads from subscribe or a broadcast use this tab
        // even if this fetch fails.
        currentSlug = slug
        view.setLoadingIndicator(true)
        // Fetch ad list
        adRepository.getAdList(slug ?: "all", "ad_list", object : AdDataSource.LoadAdListCallback{
            override fun onAdListLoaded(tabList: List<Tab>?, adList: List<Ad>) {
                try {
                    // The callback can arrive after the view is gone; returning early skips every
                    // view update.
                    if (!view.isActive()) return
                    val sorted = arrayListOf<Ad>()
                    // Example: attendable priorities 5 and 9, unattendable 7, completed 10 give
                    // the order 9, 5, 7, 10.
                    sorted.addAll(adList.asSequence().filter(attendableFilter).sortedByDescending { it.priority }.toList())
                    sorted.addAll(adList.asSequence().filter(unattendableFilter).sortedByDescending { it.priority }.toList())
                    sorted.addAll(adList.asSequence().filter(completedFilter).sortedByDescending { it.priority }.toList())

                    view.hideNetworkErrorView()
                    view.setLoadingIndicator(false)
                    isNetworkDisabled = false
                    view.updateAdList(tabList, sorted)
                } catch (e: Exception) {
                    // Errors thrown while updating the view are logged and dropped.
                    VellezoLogger.e(e.message)
                }
            }

            override fun onDataNotAvailable(throwable: Throwable) {
                try {
                    if (!view.isActive()) return // View is not active, it'll just destroyed
                    view.setLoadingIndicator(false)
                    // Makes the next subscribe skip its automatic reload.
                    isNetworkDisabled = true
                    VellezoInternal.offerwallListener?.onError(throwable)
                    view.showNetworkErrorView()
                } catch (e: Exception) {
                    VellezoLogger.e(e.message)
                }
            }
        })
    }

    override fun impression(ad: Ad) {
        if (!visibleItem.contains(ad.id)) {
            visibleItem.add(ad.id)
        }
    }
    /**
     * Copies and clears the set before the call, so ids reported afterwards go into the next
     * batch; an empty batch is not sent.
     */
    fun sendImpression(){
        view.updateImpression()
        val visibleItem = ArrayList(visibleItem)
        this@OfferwallListPresenter.visibleItem.clear()
        if (visibleItem.size > 0)
            LogicApi.impression(visibleItem).subscribe({ },
                    { },
                    { })

    }
    /**
     * Activity results are ignored.
     */
    override fun result(requestCode: Int, resultCode: Int) {}
}
