package co.vellezo.offerwall.ui.activity.offerwalllist

import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.Tab
import co.vellezo.offerwall.ui.base.BasePresenter
import co.vellezo.offerwall.ui.base.BaseView

interface OfferwallListContract {

    interface View : BaseView<Presenter> {
        fun isActive(): Boolean

        fun setLoadingIndicator(active: Boolean)

        fun showNetworkErrorView()

        fun hideNetworkErrorView()

        fun updateAdList(tabList: List<Tab>?, offerwallAds: List<Ad>)

        /**
         * Reports the ads now on screen to the presenter.
         */
        fun updateImpression()
    }

    interface Presenter : BasePresenter {
        /**
         * The slug of the tab shown; null means "all".
         */
        var currentSlug: String?

        fun loadData(slug: String?)

        fun impression(ad: Ad)

        fun result(requestCode: Int, resultCode: Int)
    }
}
