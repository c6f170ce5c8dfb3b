/*
 * Fetches, registers and updates users through PointsLogicApi and hands each outcome to the
 * caller's callback. Success paths are wrapped in subscriber classes. getUser and registUser
 * handle failures inline by reading the server's JSON error body into VellezoError, which lets one
 * known case be told apart from a general failure. The code constants at the end of the class are
 * read inside those handlers.
 */
package co.vellezo.offerwall.integration.points.data.source

import co.vellezo.offerwall.data.VellezoError
import co.vellezo.offerwall.integration.points.api.PointsLogicApi
import co.vellezo.offerwall.integration.points.data.User

import com.google.gson.GsonBuilder

import io.reactivex.functions.Consumer


import retrofit2.HttpException

class UserRepository : UserDataSource {

    var cachedUser: User? = null

    override fun getUser(uid: String, callback: UserDataSource.LoadUserCallback) {
        PointsLogicApi.getUser(uid)
                .subscribe(GetUserSubscriber(callback), Consumer<Throwable> { e ->
                    if (e is HttpException && e.code() / 100 == 4) {
                        // Only 4xx statuses are inspected, because integer division gives 404 /
                        // 100 = 4 while 500 / 100 = 5. Any other status, or any non-HTTP error,
                        // goes straight to onDataNotAvailable.
                        val errorResponse = e.response()
                        try {
                            val gson = GsonBuilder().create()
                            // If the body is missing, the null string makes Gson return null.
                            // Malformed JSON throws and is swallowed by the catch, so both cases
                            // fall through to onDataNotAvailable.
                            val vellezoError = gson.fromJson(errorResponse?.errorBody()?.string(), VellezoError::class.java)
                            // Both the literal 1 and USER_NOT_FOUND (204) count as not found. For
                            // example, a 404 whose body has code 204 ends in onUserNotFound, while
                            // code 203 does not.
                            if (vellezoError != null && (vellezoError.code == 1 || vellezoError.code == USER_NOT_FOUND)) {
                                callback.onUserNotFound()
                                return@Consumer
                            }
                        } catch (e: Exception) {
                        }
                    }
                    callback.onDataNotAvailable()
                })
    }

    override fun registUser(uid: String, callback: UserDataSource.CreateUserCallback) {
        PointsLogicApi.registUser(uid)
                .subscribe(RegistUserSubscriber(callback), Consumer<Throwable> { e ->
                    if (e is HttpException && e.code() / 100 == 4) {
                        val errorResponse = e.response()
                        try {
                            val gson = GsonBuilder().create()
                            val vellezoError = gson.fromJson(errorResponse?.errorBody()?.string(), VellezoError::class.java)
                            // Mirrors getUser: body code 2 or USER_ALREADY_EXIST (203) reports an
                            // existing user, and every other failure reports onDataNotAvailable.
                            if (vellezoError != null && (vellezoError.code == 2 || vellezoError.code == USER_ALREADY_EXIST)) {
                                callback.onUserAlreadyExist()
                                return@Consumer
                            }
                        } catch (e: Exception) {
                        }
                    }
                    callback.onDataNotAvailable()
                })
    }

    override fun updateWishProduct(uid: String, productId: Int, callback: UserDataSource.UpdateWishProductCallback) {
        PointsLogicApi.updateUser(uid, productId)
                .subscribe(UserUpdateWishProductSubscriber(callback), UserUpdateWishProductErrorHandler(callback))
    }

    override fun loadPointsHistoryList(uid: String, callback: UserDataSource.LoadPointsHistoryListCallback) {
        TODO("not implemented")
    }

    override fun loadPurchaseList(uid: String, callback: UserDataSource.LoadPurchaseListCallback) {
        TODO("not implemented")
    }

    override fun getPrivacyPolicy(callback: UserDataSource.LoadPolicyCallback) {
        PointsLogicApi.getPrivacyPolicy()
                .subscribe(UserGetPrivacyPolicySubscriber(callback), UserGetPrivacyPolicyErrorHandler(callback))
    }

    /**
     * These are compared with VellezoError.code, not with the HTTP status.
     */
    val USER_ALREADY_EXIST = 203
    val USER_NOT_FOUND = 204
}
