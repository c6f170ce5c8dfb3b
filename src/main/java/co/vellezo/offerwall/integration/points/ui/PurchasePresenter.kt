/*
 * Drives a purchase screen that fetches a product's details, requests and then checks a phone
 * confirmation code, and finally buys the product, pushing each result to the view. Each operation
 * turns on a loading indicator (only when the view is a BaseFragment), calls ProductDataSource
 * with a callback, and turns it off inside that callback. The loaded product is kept in
 * currentProduct and handed to the view when a purchase succeeds, so loadData must have delivered
 * a product before purchase succeeds. Failed code, check and purchase calls show the server's
 * parsed error for 4xx responses and a fixed message otherwise.
 */
package co.vellezo.offerwall.integration.points.ui

import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.data.VellezoError
import co.vellezo.offerwall.data.Policy
import co.vellezo.offerwall.integration.points.data.Product
import co.vellezo.offerwall.integration.points.data.User
import co.vellezo.offerwall.integration.points.data.source.ProductDataSource
import co.vellezo.offerwall.ui.base.BaseFragment
import co.vellezo.offerwall.utils.VellezoLogger

import com.google.gson.GsonBuilder


import retrofit2.HttpException

class PurchasePresenter(user: User, private val productId: Int, private val storeRepository: ProductDataSource, private val view: `PurchaseContract$View`) : `PurchaseContract$Presenter` {

    /**
     * Assigned only in onProductLoaded. Reading it earlier, as a purchase success arriving before
     * the product loads would, throws UninitializedPropertyAccessException.
     */
    lateinit var currentProduct: Product

    init {
        // Registers itself on the view during construction, so the view can call the presenter as
        // soon as this object exists.
        view.presenter = this
    }

    fun loadData() {
        VellezoLogger.e("loadData")
        (view as? BaseFragment)?.setLoadingIndicator(true)
        // Only the success callback is implemented here, so nothing in this presenter reacts to a
        // failed product load.
        storeRepository.getProductDetail(productId, object : ProductDataSource.GetProductCallback {
            override fun onProductLoaded(product: Product) {
                (view as? BaseFragment)?.setLoadingIndicator(false)
                VellezoLogger.e("name=%s", product.name)
                currentProduct = product
                view.updateProduct(product)
            }
        })
    }

    /****************************************************************
     *
     * PurchaseContract.Presenter
     *
     */

    override fun requestConfirmCode(productId: Int, phoneNum: String) {
        (view as? BaseFragment)?.setLoadingIndicator(true)
        storeRepository.requestConfirmCode(productId, phoneNum, object : ProductDataSource.RequestConfirmCodeCallback {
            override fun onConfirmCodeSended() {
                (view as? BaseFragment)?.setLoadingIndicator(false)
                // Showing the confirmation field is the first step of the flow: request a code,
                // check it, then purchase.
                view.showConfirmField()
            }

            override fun onDataNotAvailable(throwable: Throwable) {
                (view as? BaseFragment)?.setLoadingIndicator(false)

                // Stays a default instance unless the error body parses. It is never shown in the
                // fallback path, which displays a fixed string instead.
                var error = VellezoError()
                if (throwable is HttpException) {
                    val exception = throwable as HttpException
                    // Matches only 400–499, e.g. 404 / 100 = 4. Only these responses have their
                    // body parsed as an VellezoError and shown. Other codes and non-HTTP failures
                    // fall through to the generic message.
                    if (exception.code() / 100 == 4) {
                        val response = exception.response()
                        val gson = GsonBuilder().create()

                        try {
                            // Reading or parsing the error body can throw. That is swallowed, and
                            // the generic message below is shown instead.
                            error = gson.fromJson<VellezoError>(response?.errorBody()?.string(), VellezoError::class.java)
                            (view as? BaseFragment)?.showErrorMessage(error)

                            // Returning here skips the generic message below, so the user sees
                            // only the server's error.
                            return
                        } catch (e: Exception) {
                        }

                    }
                }

                (view as? BaseFragment)?.showError("인증코드 요청에 실패하였습니다.\n잠시 후 다시 시도해 주세요.")
            }
        })
    }

    override fun checkConfirmCode(productId: Int, phoneNum: String, confirmCode: String) {
        (view as? BaseFragment)?.setLoadingIndicator(true)
        storeRepository.checkConfirmCode(productId, phoneNum, confirmCode, object : ProductDataSource.CheckConfirmCodeCallback {
            override fun onConfirmCodeSended() {
                (view as? BaseFragment)?.setLoadingIndicator(false)
                // A successful check enables the purchase button, which gates the purchase call
                // that follows.
                view.setEnablePurchaseButton()
            }

            override fun onDataNotAvailable(throwable: Throwable) {
                (view as? BaseFragment)?.setLoadingIndicator(false)

                var error = VellezoError()
                if (throwable is HttpException) {
                    val exception = throwable as HttpException
                    // Uses the same status-class test as requestConfirmCode. For example, 500 /
                    // 100 = 5, so a server error goes to the generic phone-verification message.
                    if (exception.code() / 100 == 4) {
                        val response = exception.response()
                        val gson = GsonBuilder().create()

                        try {
                            // A missing or unparsable body throws into the empty catch, which also
                            // leads to the generic message.
                            error = gson.fromJson<VellezoError>(response?.errorBody()?.string(), VellezoError::class.java)
                            (view as? BaseFragment)?.showErrorMessage(error)

                            return
                        } catch (e: Exception) {
                        }

                    }
                }

                (view as? BaseFragment)?.showError("휴대폰 인증에 실패하였습니다.\n잠시 후 다시 시도해 주세요.")
            }
        })
    }

    override fun purchase(productId: Int, phoneNum: String, confirmCode: String) {
        (view as? BaseFragment)?.setLoadingIndicator(true)
        storeRepository.purchase(productId, phoneNum, confirmCode, object : ProductDataSource.PurchaseSuccessCallback {
            override fun onSuccess(updatedUser: User) {
                (view as? BaseFragment)?.setLoadingIndicator(false)
                // Stores the returned user on the shared instance. If shared is null, the safe
                // call skips the store, but the view is still told about the success.
                VellezoInternal.shared?.user = updatedUser
                // Passes the product cached by loadData, not one looked up by the productId
                // argument.
                view.purchaseSuccess(currentProduct)
            }

            override fun onDataNotAvailable(throwable: Throwable) {
                (view as? BaseFragment)?.setLoadingIndicator(false)

                var error = VellezoError()
                if (throwable is HttpException) {
                    val exception = throwable as HttpException
                    if (exception.code() / 100 == 4) {
                        val response = exception.response()
                        val gson = GsonBuilder().create()

                        try {
                            error = gson.fromJson<VellezoError>(response?.errorBody()?.string(), VellezoError::class.java)
                            (view as? BaseFragment)?.showErrorMessage(error)

                            return
                        } catch (e: Exception) {
                        }

                    }
                }

                (view as? BaseFragment)?.showError("구매에 실패하였습니다.\n잠시 후 다시 시도해 주세요.")
            }
        })
    }

    override fun showPrivacyPolicy() {
        (view as? BaseFragment)?.setLoadingIndicator(true)
        storeRepository.getPrivacyPolicy(object : ProductDataSource.LoadPolicyCallback {
            override fun onPolicyLoaded(policy: Policy) {
                (view as? BaseFragment)?.setLoadingIndicator(false)
                view.showPrivacyPolicy(policy.content)
            }

            // A policy load failure only hides the indicator. No message is shown and the policy
            // view is not opened.
            override fun onDataNotAvailable(throwable: Throwable) {
                (view as? BaseFragment)?.setLoadingIndicator(false)
            }
        })

    }

    override fun subscribe() {
        // Subscribing is what starts the product fetch that fills currentProduct.
        loadData()
    }

    override fun unsubscribe() {

    }
}
