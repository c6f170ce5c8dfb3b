/*
 * Decides what the user screen shows, based on whether a uid is set and whether the repository
 * knows that user. A loaded or newly registered user is stored on VellezoInternal.shared before
 * the view is told. When the user is unknown or the uid is missing, the prepare view is shown
 * together with a product list instead.
 */
package co.vellezo.offerwall.integration.points.ui

import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.integration.points.data.Product
import co.vellezo.offerwall.integration.points.data.User
import co.vellezo.offerwall.integration.points.data.source.ProductDataSource
import co.vellezo.offerwall.integration.points.data.source.ProductRepository
import co.vellezo.offerwall.integration.points.data.source.UserDataSource
import co.vellezo.offerwall.integration.points.data.source.UserRepository
import co.vellezo.offerwall.utils.VellezoLogger

class UserPresenter(private val dataSource: UserRepository, val view: UserView) {

    /**
     * Without a uid this skips the lookup and goes straight to the prepare view; a
     * data-unavailable result leaves the view unchanged.
     */
    fun start() {
        Vellezo.uid?.let {
            dataSource.getUser(it, object : UserDataSource.LoadUserCallback {
                override fun onUserInfoLoaded(user: User) {
                    VellezoInternal.shared?.user = user
                    view.updateDisplay(user)
                }

                override fun onUserNotFound() {
                    showPrepareView()
                }

                override fun onDataNotAvailable() {
                }
            })
        } ?: run {
            showPrepareView()
        }
    }

    fun showPrepareView() {
        // The display is reset with null first, so stale user data is cleared before the product
        // list arrives.
        view.updateDisplay(null)
        ProductRepository().getProductList("", object : ProductDataSource.LoadProductListCallback {
            override fun onProductListLoaded(productList: List<Product>) {
                view.updatePrepare(productList)
            }
        })
    }

    fun register() {
        Vellezo.uid?.let {
            // Only a successful creation changes state; an existing user or unavailable data is
            // ignored.
            dataSource.registUser(it, object : UserDataSource.CreateUserCallback {
                override fun onUserAlreadyExist() {

                }

                override fun onUserCreated(user: User) {
                    VellezoInternal.shared?.user = user
                    view.showProductList()
                }

                override fun onDataNotAvailable() {

                }

            })
        } ?: run {
            VellezoLogger.w("uid is null")
        }
    }
}
