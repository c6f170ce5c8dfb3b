/*
 * Declares the two sides of the ad detail screen. The View is what the presenter drives: the
 * loading indicator, the network error view, the ad itself, the action bar title, fixed messages,
 * error messages and opening a landing url. The Presenter loads the ad and handles the request to
 * take part. Each View holds its Presenter through BaseView.
 */
package co.vellezo.offerwall.ui.activity.offerwalldetail

import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.VellezoError
import co.vellezo.offerwall.ui.base.BasePresenter
import co.vellezo.offerwall.ui.base.BaseView

interface OfferwallDetailContract {

    interface View : BaseView<Presenter> {
        val isActive: Boolean

        fun setLoadingIndicator(active: Boolean)

        fun showNetworkErrorView()

        fun hideNetworkErrorView()

        fun loadAdDetail(ad: Ad)

        fun setActionBarTitle(title: String)

        fun showMessage(type: MessageType)

        fun showErrorMessage(errorResponse: VellezoError)

        fun landing(url: String)

        /**
         * The fixed cases showMessage can show; an error object goes through showErrorMessage
         * instead.
         */
        enum class MessageType {
            ALREADY_DONE,
            ALREADY_INSTALLED,
            NOT_FOUND_PLAYSTORE,
            EXCEED_TIME_CAP
        }
    }

    interface Presenter : BasePresenter {
        /**
         * from: "ad_list" on the first load, "refresh" after a change, "reload" on retry.
         */
        fun loadData(from: String)

        fun requestParticipate()
    }
}
