/*
 * Backs the my-page screen: it exposes the stored user as a DTO, loads the user's market items and
 * restriction status, and reports whether a live broadcast may be started. Loading starts in init.
 * The user row is read from the database, two API calls run together, and the combined result is
 * written back to the database and posted to LiveData. Failures become a message in errorMessage.
 * Each subscription is added to the inherited disposables.
 */
package me.pelbemex.ui.mypage

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import me.pelbemex.AppDatabase
import me.pelbemex.api.APIException
import me.pelbemex.api.PelbemexService
import me.pelbemex.common.createApiSingle
import me.pelbemex.model.CreateLiveResponse
import me.pelbemex.model.Restriction
import me.pelbemex.ui.core.BaseViewModel

class MyPageViewModel(application: Application, private val db: AppDatabase, private val apiService: PelbemexService) :
    BaseViewModel(application) {

    private val userEntity = db.userDao().getUserToLiveData()
    /**
     * Emits null while the user table has no row, so observers must handle a missing user.
     */
    val user = Transformations.map(userEntity) {
        it?.toDto()
    }

    val userRestriction = MutableLiveData<Restriction>()
    val isShowLiveButton = MutableLiveData<Boolean>(false)

    init {
        db.userDao()
            .getUserToSingle()
            .flatMap { authenticatedUser ->
                val userMarketItemAPI = apiService
                    .getUsersMarketItems(authenticatedUser.id)
                    .observeOn(Schedulers.io())
                    .createApiSingle(context)
                    .map { it.body()?.result ?: throw Exception("") }

                val userRestrictionAPI = apiService
                    .getUserRestriction(authenticatedUser.id)
                    .observeOn(Schedulers.io())
                    .createApiSingle(context)
                    .map { it.body()?.result ?: throw Exception("") }

                // zip emits only after both calls succeed; if either fails, the whole chain errors
                // once.
                return@flatMap Single.zip(userMarketItemAPI, userRestrictionAPI) { userMarketItems, restriction ->
                    Pair(userMarketItems, restriction)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                // Errors are reported here, so the subscriber below only has to skip on a null
                // pair.
                errorMessage.postValue(
                    APIException.getErrorMessage(
                        it,
                        context
                    )
                )
            }
            .subscribe { pair, err ->
                // On failure the pair is null; the error is already reported in doOnError
                if (pair == null) return@subscribe

                val userMarketItems = pair.first   // items: Array<UserMarketItems>
                val restriction = pair.second    // item: UserRestriction

                // With no market item entry the stored skin items stay as they are, and the
                // restriction is still posted.
                userMarketItems.firstOrNull()?.marketItems?.let { db.userDao().updateSkinItems(it) }

                val status = restriction.status
                // The name match ignores case: a status of "active" matches only a constant named
                // ACTIVE. A null or unknown status finds nothing, and null is posted.
                val restrictionState = Restriction
                    .values()
                    .find { it.name == status?.uppercase(Locale.getDefault()) }

                userRestriction.postValue(restrictionState)
            }.also(disposables::add)


        // This call has no error reporting, so any failure leaves isShowLiveButton at its initial
        // false.
        apiService
            .checkLiveCreateCondition()
            .subscribe { res, err ->
                res?.body()?.result?.hasPerm?.let {
                    isShowLiveButton.postValue(it)
                }
            }.also(disposables::add)

    }

    /**
     * Nothing is sent until the caller subscribes. A failure is posted to errorMessage and still
     * reaches the caller's error handler.
     */
    fun startLive(): Single<CreateLiveResponse> {
        return apiService.createLive()
            .createApiSingle(context)
            .map { it.body()?.result ?: throw Exception("No Live Data") }
            .doOnError {
                errorMessage.postValue(
                    APIException.getErrorMessage(
                        it,
                        context
                    )
                )
            }
    }
}
