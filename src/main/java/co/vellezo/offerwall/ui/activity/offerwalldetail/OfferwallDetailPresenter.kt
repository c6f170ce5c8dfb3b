/*
 * Drives the ad detail screen for one ad id: it fetches the ad through the repository, shows the
 * ad or an error state in the view, and runs the participate request against the cached ad.
 * subscribe loads the ad and registers a local receiver for "postback_complete" that reloads it,
 * and unsubscribe unregisters that receiver. Only an ad whose id matches adId is cached in
 * mCurrentAd. requestParticipate reads that cache, so until a load succeeds it only reports an
 * error. Failed loads or participate calls set isNetworkDisabled, which makes the next subscribe
 * skip its load.
 */
package co.vellezo.offerwall.ui.activity.offerwalldetail

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.api.LogicApi
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.VellezoError
import co.vellezo.offerwall.data.source.AdDataSource
import co.vellezo.offerwall.data.source.AdRepository
import co.vellezo.offerwall.data.source.local.InstallPackages
import co.vellezo.offerwall.networks.UriHandler

import com.google.gson.GsonBuilder

import io.reactivex.disposables.CompositeDisposable


import retrofit2.HttpException

internal class OfferwallDetailPresenter(
    private val adId: Int,
    private val adRepository: AdRepository,
    private val view: OfferwallDetailContract.View,
    private val context: Context
) : OfferwallDetailContract.Presenter {
    private val disposables = CompositeDisposable()
    /**
     * Despite its name, this becomes true after the first subscribe, so only the first load is
     * sent with the "ad_list" source and every later one with "refresh".
     */
    private var isFirstLoading = false
    /**
     * A failed load or participate call sets this to true. A matching ad or a successful
     * participate sets it back to false. While it is true, subscribe skips loading but still
     * registers the receiver.
     */
    private var isNetworkDisabled = false
    private var mCurrentAd: Ad? = null
    /**
     * Reloads the ad with the "refresh" source whenever a "postback_complete" local broadcast
     * arrives between subscribe and unsubscribe.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            loadData("refresh")
        }
    }

    init {
        view.presenter = this
    }

    override fun subscribe() {
        if (!isNetworkDisabled) {
            // Example: the first subscribe sends "ad_list" and sets the flag, and a second
            // subscribe after the screen returns sends "refresh".
            val from = if (!isFirstLoading) {
                isFirstLoading = true
                "ad_list"
            } else {
                "refresh"
            }
            loadData(from)
        }
        // The receiver is registered even when the load was skipped, so a postback can still
        // trigger a reload.
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(broadcastReceiver, IntentFilter("postback_complete"))
    }

    override fun unsubscribe() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver)
    }

    override fun loadData(from: String) {
        // The indicator is turned off in both callbacks, and the caller's from value is passed to
        // the repository unchanged.
        view.setLoadingIndicator(true)
        adRepository.getAd(adId = adId,
            from = from,
            callback = object : AdDataSource.GetAdCallback {
                override fun onAdLoaded(ad: Ad?) {
                    view.setLoadingIndicator(false)
                    // Results that arrive after the view stops being active are dropped, apart
                    // from turning off the indicator above. A null ad leaves the screen as it was.
                    if (!view.isActive) return

                    if (ad != null) { // 1. 데이터가 있는 경우
                        // An ad with a different id is shown like a failed load, with the error
                        // view and the default title. mCurrentAd keeps its previous value and
                        // isNetworkDisabled is not changed.
                        if (ad.id == adId) {
                            isNetworkDisabled = false
                            view.hideNetworkErrorView()
                            mCurrentAd = ad
                            view.loadAdDetail(ad)
                        } else {
                            view.showNetworkErrorView()
                            view.setActionBarTitle(VellezoInternal.defaultOfferwallDetailTitle)
                        }
                    }
                }

                override fun onDataNotAvailable(throwable: Throwable) { // 2. 데이터가 없는 경우
                    if (!view.isActive) return
                    view.setLoadingIndicator(false)
                    isNetworkDisabled = true
                    view.showNetworkErrorView()
                    // The throwable is passed to the host's listener, if one is set, as a general
                    // error.
                    VellezoInternal.offerwallListener?.onError(throwable)
                }
            })
    }

    override fun requestParticipate() {
        // The checks run in order, and each one stops the request before any network call: time
        // cap first, then an already completed ad (error 309), then an installed cost-per-install
        // app (error 310). When mCurrentAd is null, the trailing elvis reports error 304 instead.
        mCurrentAd?.also { ad ->
            if (ad.adStatus == Ad.AdStatus.EXCEED_TIME_CAP) {
                view.showMessage(OfferwallDetailContract.View.MessageType.EXCEED_TIME_CAP)
                return
            }
            if (ad.isCompleted) {
                VellezoInternal.offerwallListener?.onParticipateFailure(
                    VellezoError(
                        309,
                        "이미 참여한 이벤트 입니다."
                    )
                )
                view.showMessage(OfferwallDetailContract.View.MessageType.ALREADY_DONE)
                return
            }

            if (ad.isCostPerInstall &&
                VellezoInternal.isInstalled(ad.packageName ?: throw NullPointerException())
            ) {
                VellezoInternal.offerwallListener?.onParticipateFailure(
                    VellezoError(
                        310,
                        "앱이 이미 설치되어 있습니다."
                    )
                )
                view.showMessage(OfferwallDetailContract.View.MessageType.ALREADY_INSTALLED)
                return
            }

            // This is reached only when no check above matched. The subscription is added to
            // disposables.
            LogicApi.participate(adId)
                .subscribe(
                    { participate ->
                        isNetworkDisabled = false
                        // For cost-per-install ads, the ad id, package name and returned click key
                        // are stored before landing. This also happens when the landing is then
                        // refused for a missing store.
                        if (ad.isCostPerInstall) {
                            InstallPackages.insertPackageInfo(
                                context,
                                ad.id,
                                ad.packageName,
                                participate.clickKey
                            )
                        }
                        val landingUrl = UriHandler.replaceParams(participate.landingUrl)
                        // A market link is refused while the market is not enabled. The user sees
                        // a message and no success is reported.
                        if (landingUrl.startsWith("market://") &&
                            !VellezoInternal.isMarketEnabled()
                        ) {
                            view.showMessage(OfferwallDetailContract.View.MessageType.NOT_FOUND_PLAYSTORE)
                            return@subscribe
                        }
                        // Both branches land on the same URL, and a listener, when set, is told of
                        // success first.
                        val listener = VellezoInternal.offerwallListener
                        if (listener != null) {
                            listener.onParticipateSuccess()
                            view.landing(landingUrl)
                        } else {
                            view.landing(landingUrl)
                        }
                    },
                    { e ->
                        isNetworkDisabled = true
                        var vellezoError = VellezoError()
                        // Integer division picks the status class. For example, 404 / 100 is 4, so
                        // any 400 to 499 response takes this branch, while a 500 or a non-HTTP
                        // error goes to onError and a refresh.
                        if (e is HttpException && e.code() / 100 == 4) {
                            val response = e.response()
                            val gson = GsonBuilder().create()
                            try {
                                // Reading or parsing the error body can throw; then vellezoError
                                // keeps its default value and no refresh is requested.
                                vellezoError = gson.fromJson(
                                    response?.errorBody()?.string(),
                                    VellezoError::class.java
                                )
                                // The refresh runs only after the 4xx body was parsed without an
                                // exception.
                                loadData("refresh")
                            } catch (ignored: Exception) {
                            }

                            // The parsed or default error is shown, and a copy with the same code
                            // and message is sent to the listener.
                            view.showErrorMessage(vellezoError)
                            VellezoInternal.offerwallListener?.onParticipateFailure(
                                VellezoError(
                                    vellezoError.code,
                                    vellezoError.message
                                )
                            )
                        } else {
                            VellezoInternal.offerwallListener?.onError(e)
                            loadData("refresh")
                        }
                    },
                    { })
                .also { disposables.add(it) }
        } ?: VellezoInternal.offerwallListener?.onParticipateFailure(
            VellezoError(
                304,
                "해당 광고를 찾을 수 없습니다."
            )
        )
    }
}
