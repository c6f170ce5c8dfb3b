/*
 * Loads the user's product list from the data source once, passes it to the view, and saves a
 * wished product, showing the loading indicator during each request when the view is a
 * BaseFragment. The constructor assigns itself as the view's presenter. subscribe calls loadData,
 * which sends no request while a list is already cached in currentProductList. A successful wish
 * update replaces the user held by VellezoInternal.shared and then calls the view's saveDone.
 */
package co.vellezo.offerwall.integration.points.ui

import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.integration.points.data.Product
import co.vellezo.offerwall.integration.points.data.User
import co.vellezo.offerwall.integration.points.data.source.ProductDataSource
import co.vellezo.offerwall.integration.points.data.source.UserDataSource
import co.vellezo.offerwall.ui.base.BaseFragment

class ProductListPresenter(private val user: User, private val productRepository: ProductDataSource, private val view: `ProductListContract$View`) : `ProductListContract$Presenter` {
    /**
     * Null means not loaded yet, and loadData fetches only while it is null, so setting null here
     * forces a reload on the next subscribe.
     */
    private var currentProductList: List<Product>? = null

    init {
        view.presenter = this
    }

    fun setCurrentProductList(currentProductList: List<Product>?) {
        this.currentProductList = currentProductList
    }

    fun loadData() {
        if (this.currentProductList == null) {
            (this.view as? BaseFragment)?.setLoadingIndicator(true)
            // uid!! throws NullPointerException when the user has no uid. The list is cached
            // before the view is updated, so later loadData calls skip the request.
            productRepository.getProductList(user.uid!!, object : ProductDataSource.LoadProductListCallback {
                override fun onProductListLoaded(productList: List<Product>) {
                    this@ProductListPresenter.setCurrentProductList(productList)

                    (view as? BaseFragment)?.setLoadingIndicator(false)

                    view.updateProductList(productList)
                }
            })
        }
    }

    override fun saveData(productId: Int) {
        (view as? BaseFragment)?.setLoadingIndicator(true)
        // When onDataNotAvailable is called, only the indicator is cleared, and the view gets no
        // saveDone.
        productRepository.updateWishProduct(user.uid!!, productId, object : UserDataSource.UpdateWishProductCallback {
            override fun onDataNotAvailable() {
                (view as? BaseFragment)?.setLoadingIndicator(false)
            }

            override fun onWishProductUpdated(user: User) {
                (view as? BaseFragment)?.setLoadingIndicator(false)
                VellezoInternal.shared?.user = user
                view.saveDone()
            }
        })
    }

    override fun subscribe() {
        loadData()
    }

    override fun unsubscribe() {

    }
}
