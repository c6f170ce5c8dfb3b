/*
 * Callback contract for the product side, where each call reports through the callback type
 * declared beside it. The list and detail callbacks have only a success method, so a failure of
 * those calls never reaches the caller. The confirm-code, purchase and policy callbacks report
 * both outcomes, with the throwable.
 */
package co.vellezo.offerwall.integration.points.data.source

import co.vellezo.offerwall.data.Policy
import co.vellezo.offerwall.integration.points.data.Product
import co.vellezo.offerwall.integration.points.data.User

/**
 * Products that points can be exchanged for, and the phone-confirmed purchase of one.
 */
interface ProductDataSource {

    interface LoadProductListCallback {
        fun onProductListLoaded(productList: List<Product>)
    }

    interface GetProductCallback {
        fun onProductLoaded(product: Product)
    }

    interface RequestConfirmCodeCallback {
        fun onConfirmCodeSended()

        fun onDataNotAvailable(throwable: Throwable)
    }

    interface CheckConfirmCodeCallback {
        fun onConfirmCodeSended()

        fun onDataNotAvailable(throwable: Throwable)
    }

    interface PurchaseSuccessCallback {
        fun onSuccess(updatedUser: User)

        fun onDataNotAvailable(throwable: Throwable)
    }

    interface LoadPolicyCallback {
        fun onPolicyLoaded(policy: Policy)

        fun onDataNotAvailable(throwable: Throwable)
    }

    fun getProductList(uid: String, callback: LoadProductListCallback)

    fun getProductDetail(productId: Int, callback: GetProductCallback)

    /**
     * Reuses the user side's callback, whose failure method takes no throwable.
     */
    fun updateWishProduct(uid: String, productId: Int, callback: UserDataSource.UpdateWishProductCallback)

    fun requestConfirmCode(productId: Int, phoneNum: String, callback: RequestConfirmCodeCallback)

    fun checkConfirmCode(productId: Int, phoneNum: String, confirmCode: String, callback: CheckConfirmCodeCallback)

    /**
     * Takes the phone number and the confirm code, and on success hands back the user as the reply
     * gives it.
     */
    fun purchase(productId: Int, phoneNum: String, confirmCode: String, callback: PurchaseSuccessCallback)

    fun getPrivacyPolicy(callback: LoadPolicyCallback)
}
