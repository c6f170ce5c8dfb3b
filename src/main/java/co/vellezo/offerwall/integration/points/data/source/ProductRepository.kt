/*
 * Serves product data for the points screens by turning each call into a PointsLogicApi request
 * and subscribing to the returned stream. Every method has the same shape: the caller's callback
 * is wrapped in a subscriber for the result, and usually in an error handler too. Answers
 * therefore reach the caller only through that callback, and nothing is returned or stored here.
 */
package co.vellezo.offerwall.integration.points.data.source

import co.vellezo.offerwall.integration.points.api.PointsLogicApi

class ProductRepository : ProductDataSource {

    override fun getProductList(uid: String, callback: ProductDataSource.LoadProductListCallback) {
        // Unlike the later methods, this one and getProductDetail pass an error handler that is
        // not built from the callback, so failures are handled without reaching it.
        PointsLogicApi.getProductList(uid)
                .subscribe(GetProductListSubscriber(callback), GetProductListErrorHandler)
    }

    override fun getProductDetail(productId: Int, callback: ProductDataSource.GetProductCallback) {
        PointsLogicApi.getProductDetail(productId)
                .subscribe(GetProductDetailSubscriber(callback), GetProductDetailErrorHandler)
    }

    override fun updateWishProduct(uid: String, productId: Int, callback: UserDataSource.UpdateWishProductCallback) {
        // Wish-product changes go through the user update endpoint and report to a UserDataSource
        // callback, the same request UserRepository.updateWishProduct makes.
        PointsLogicApi.updateUser(uid, productId)
                .subscribe(UpdateWishProductSubscriber(callback), UpdateWishProductErrorHandler(callback))
    }

    override fun requestConfirmCode(productId: Int, phoneNum: String, callback: ProductDataSource.RequestConfirmCodeCallback) {
        PointsLogicApi.requestConfirmCode(productId, phoneNum)
                .subscribe(RequestConfirmCodeSubscriber(callback), RequestConfirmCodeErrorHandler(callback))
    }

    override fun checkConfirmCode(productId: Int, phoneNum: String, confirmCode: String, callback : ProductDataSource.CheckConfirmCodeCallback) {
        PointsLogicApi.checkConfirmCode(productId, phoneNum, confirmCode)
                .subscribe(CheckConfirmCodeSubscriber(callback), CheckConfirmCodeErrorHandler(callback))
    }

    override fun purchase(productId: Int, phoneNum: String, confirmCode: String, callback: ProductDataSource.PurchaseSuccessCallback) {
        PointsLogicApi.requestPurchase(productId, phoneNum, confirmCode)
                .subscribe(PurchaseSubscriber(callback), PurchaseErrorHandler(callback))
    }

    override fun getPrivacyPolicy(callback: ProductDataSource.LoadPolicyCallback) {
        PointsLogicApi.getPrivacyPolicy()
                .subscribe(GetPrivacyPolicySubscriber(callback), GetPrivacyPolicyErrorHandler(callback))
    }
}
