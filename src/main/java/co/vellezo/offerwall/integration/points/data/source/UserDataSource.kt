/*
 * Contract for the points user of a uid: fetch, register, update the wished product, list history
 * and purchases, and load the policy. Each call reports through its callback type. Apart from the
 * policy callback, the failure methods here take no throwable.
 */
package co.vellezo.offerwall.integration.points.data.source

import co.vellezo.offerwall.integration.points.data.User

/**
 * The points user of the current uid.
 */
interface UserDataSource {

    interface LoadUserCallback {
        fun onUserInfoLoaded(user: User)

        fun onUserNotFound()

        fun onDataNotAvailable()
    }

    interface CreateUserCallback {
        fun onUserCreated(user: User)

        fun onUserAlreadyExist()

        fun onDataNotAvailable()
    }

    /**
     * A CreateUserCallback for callers that only care about the new user; an existing user is
     * left alone, as UserPresenter does.
     */
    interface RegistUserCallback : CreateUserCallback {
        fun onUserRegistered(user: User)

        /**
         * These default methods let an implementer write only onUserRegistered and
         * onDataNotAvailable. onUserAlreadyExist becomes a no-op.
         */
        override fun onUserCreated(user: User) = onUserRegistered(user)

        override fun onUserAlreadyExist() {}
    }

    interface UpdateWishProductCallback {
        fun onWishProductUpdated(user: User)

        fun onDataNotAvailable()
    }

    /**
     * Both are marker interfaces with no methods, so a load can pass nothing back through them.
     */
    interface LoadPointsHistoryListCallback

    interface LoadPurchaseListCallback

    /**
     * It has the same methods as the product side's policy callback, so one implementation can
     * serve either interface.
     */
    interface LoadPolicyCallback : ProductDataSource.LoadPolicyCallback

    fun getUser(uid: String, callback: LoadUserCallback)

    fun registUser(uid: String, callback: CreateUserCallback)

    fun updateWishProduct(uid: String, productId: Int, callback: UpdateWishProductCallback)

    fun loadPointsHistoryList(uid: String, callback: LoadPointsHistoryListCallback)

    fun loadPurchaseList(uid: String, callback: LoadPurchaseListCallback)

    fun getPrivacyPolicy(callback: LoadPolicyCallback)
}
