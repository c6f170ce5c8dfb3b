/*
 * Loads one product by its id from a ProductDataSource and hands it to the detail view.
 * Constructing the presenter wires the pair, because init assigns it to the view's presenter
 * field. subscribe triggers loadData, which turns the loading indicator on and turns it off when
 * the product arrives. The indicator is shown only when the view is a BaseFragment.
 */
package co.vellezo.offerwall.integration.points.ui

import co.vellezo.offerwall.integration.points.data.Product
import co.vellezo.offerwall.integration.points.data.User
import co.vellezo.offerwall.integration.points.data.source.ProductDataSource
import co.vellezo.offerwall.ui.base.BaseFragment
import co.vellezo.offerwall.utils.VellezoLogger

class ProductDetailPresenter(
    user: User,
    private val productId: Int,
    private val storeRepository: ProductDataSource,
    private val view: `ProductDetailContract$View`
) : `ProductDetailContract$Presenter` {

    override fun subscribe() {
        loadData();
    }

    override fun unsubscribe() {
    }

    fun setCurrentProduct(product: Product) {

    }

    fun loadData() {
        VellezoLogger.e("loadData")
        (view as? BaseFragment)?.setLoadingIndicator(true);
        // The indicator is switched off only inside onProductLoaded, so it stays visible until
        // that callback fires.
        storeRepository.getProductDetail(productId, object : ProductDataSource.GetProductCallback {
            override fun onProductLoaded(product: Product) {
                (view as? BaseFragment)?.setLoadingIndicator(false);
                VellezoLogger.e("name=%s", product.name)
                setCurrentProduct(product)
                // Delivers the product to the view, which fills the screen and attaches all input
                // listeners.
                view.updateProduct(product)
            }
        })
    }

    override fun requestConfirmCode(id: Int, phoneNum: String) {
        (view as? BaseFragment)?.setLoadingIndicator(true);
    }

    override fun checkConfirmCode(id: Int, phoneNum: String, confirmCode: String) {
        (view as? BaseFragment)?.setLoadingIndicator(true);
    }

    override fun purchase(id: Int, phoneNum: String, confirmCode: String) {
        (view as? BaseFragment)?.setLoadingIndicator(true);
    }

    init {
        // Runs after the constructor properties are set, so view is available here.
        this.view.presenter = this
    }
}
