/*
 * Adapters from RxJava Consumers to the callbacks of ProductDataSource and UserDataSource. Each
 * success consumer unwraps the reply body, whether products, product, user or policy, and passes
 * it on. Each error consumer does one of three things: it forwards the throwable, calls a failure
 * method that takes none, or only logs. The typealiases give some classes a second name, so both
 * names build the same class.
 */
package co.vellezo.offerwall.integration.points.data.source

import co.vellezo.offerwall.data.PolicyResult
import co.vellezo.offerwall.integration.points.data.ProductInfo
import co.vellezo.offerwall.integration.points.data.ProductList
import co.vellezo.offerwall.integration.points.data.UserInfo
import co.vellezo.offerwall.utils.VellezoLogger

import io.reactivex.functions.Consumer

/*
 * The result and error handlers the repositories subscribe with: each unwraps the reply and hands
 * it to the caller's callback.
 */

class GetProductListSubscriber(private val callback: ProductDataSource.LoadProductListCallback) : Consumer<ProductList> {
    /**
     * Passes the list straight on, so an empty products list reaches the callback as an empty
     * list.
     */
    override fun accept(result: ProductList) = callback.onProductListLoaded(result.products)
}

/**
 * The list callback has no failure method, so a failure is only logged.
 */
object GetProductListErrorHandler : Consumer<Throwable> {
    /**
     * Logs only the message, so the stack trace is not kept.
     */
    override fun accept(e: Throwable) = VellezoLogger.e("product list: %s", e.message)
}

class GetProductDetailSubscriber(private val callback: ProductDataSource.GetProductCallback) : Consumer<ProductInfo> {
    /**
     * product is lateinit, so a reply without it throws UninitializedPropertyAccessException here,
     * before the callback is reached.
     */
    override fun accept(result: ProductInfo) = callback.onProductLoaded(result.product)
}

object GetProductDetailErrorHandler : Consumer<Throwable> {
    /**
     * Detail failures are only logged, like list failures, because GetProductCallback has no
     * failure method.
     */
    override fun accept(e: Throwable) = VellezoLogger.e("product detail: %s", e.message)
}

class UpdateWishProductSubscriber(private val callback: UserDataSource.UpdateWishProductCallback) : Consumer<UserInfo> {
    override fun accept(result: UserInfo) = callback.onWishProductUpdated(result.user)
}

class UpdateWishProductErrorHandler(private val callback: UserDataSource.UpdateWishProductCallback) : Consumer<Throwable> {
    /**
     * The throwable is dropped here, because UpdateWishProductCallback.onDataNotAvailable takes no
     * argument.
     */
    override fun accept(e: Throwable) = callback.onDataNotAvailable()
}

/**
 * Another name for the same class, so code on the user side and the product side builds one
 * subscriber type.
 */
typealias UserUpdateWishProductSubscriber = UpdateWishProductSubscriber

typealias UserUpdateWishProductErrorHandler = UpdateWishProductErrorHandler

class RequestConfirmCodeSubscriber(private val callback: ProductDataSource.RequestConfirmCodeCallback) : Consumer<Unit> {
    /**
     * The Unit reply carries nothing, so only its arrival matters. The same holds for the
     * confirm-code check below.
     */
    override fun accept(result: Unit) = callback.onConfirmCodeSended()
}

class RequestConfirmCodeErrorHandler(private val callback: ProductDataSource.RequestConfirmCodeCallback) : Consumer<Throwable> {
    override fun accept(e: Throwable) = callback.onDataNotAvailable(e)
}

class CheckConfirmCodeSubscriber(private val callback: ProductDataSource.CheckConfirmCodeCallback) : Consumer<Unit> {
    override fun accept(result: Unit) = callback.onConfirmCodeSended()
}

class CheckConfirmCodeErrorHandler(private val callback: ProductDataSource.CheckConfirmCodeCallback) : Consumer<Throwable> {
    override fun accept(e: Throwable) = callback.onDataNotAvailable(e)
}

class PurchaseSubscriber(private val callback: ProductDataSource.PurchaseSuccessCallback) : Consumer<UserInfo> {
    /**
     * Unwraps the user from the purchase reply and hands it on as the updated user.
     */
    override fun accept(result: UserInfo) = callback.onSuccess(result.user)
}

class PurchaseErrorHandler(private val callback: ProductDataSource.PurchaseSuccessCallback) : Consumer<Throwable> {
    override fun accept(e: Throwable) = callback.onDataNotAvailable(e)
}

class GetPrivacyPolicySubscriber(private val callback: ProductDataSource.LoadPolicyCallback) : Consumer<PolicyResult> {
    /**
     * policy defaults to an empty Policy, so a reply without it passes on an empty content string.
     */
    override fun accept(result: PolicyResult) = callback.onPolicyLoaded(result.policy)
}

class GetPrivacyPolicyErrorHandler(private val callback: ProductDataSource.LoadPolicyCallback) : Consumer<Throwable> {
    override fun accept(e: Throwable) = callback.onDataNotAvailable(e)
}

typealias UserGetPrivacyPolicySubscriber = GetPrivacyPolicySubscriber

typealias UserGetPrivacyPolicyErrorHandler = GetPrivacyPolicyErrorHandler

class GetUserSubscriber(private val callback: UserDataSource.LoadUserCallback) : Consumer<UserInfo> {
    /**
     * Only success is wired here: the user is unwrapped and handed to onUserInfoLoaded.
     */
    override fun accept(result: UserInfo) = callback.onUserInfoLoaded(result.user)
}

class RegistUserSubscriber(private val callback: UserDataSource.CreateUserCallback) : Consumer<UserInfo> {
    /**
     * For a RegistUserCallback, onUserCreated goes on to onUserRegistered.
     */
    override fun accept(result: UserInfo) = callback.onUserCreated(result.user)
}
