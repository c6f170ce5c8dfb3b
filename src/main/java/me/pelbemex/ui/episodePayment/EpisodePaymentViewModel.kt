/*
 * Holds the state for the episode payment screen and starts two requests when it is created. The
 * first waits on contentIds for the story and episode ids, fetches the purchase info and publishes
 * it as LiveData, from which two display texts are derived. The second fetches the current user
 * and stores it through the user DAO. Both subscriptions go into disposables, and a failed request
 * posts a message to errorMessage.
 */
package me.pelbemex.ui.episodePayment

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.SingleSubject
import me.pelbemex.AppDatabase
import me.pelbemex.R
import me.pelbemex.api.APIException
import me.pelbemex.api.PelbemexService
import me.pelbemex.common.convertSecond
import me.pelbemex.common.createApiSingle
import me.pelbemex.model.PurchaseInfo
import me.pelbemex.ui.core.BaseViewModel

class EpisodePaymentViewModel(
    application: Application,
    private val apiService: PelbemexService,
    private val db: AppDatabase
) : BaseViewModel(application) {
    /**
     * Because this is a SingleSubject, the purchase fetch in init stays idle until the fragment
     * calls onSuccess, and only the first pair is used.
     */
    val contentIds = SingleSubject.create<Pair<Int, Int>>() // storyId, episodeId
    val purchaseInfo = MutableLiveData<PurchaseInfo>()
    /**
     * Transformations.map re-runs whenever purchaseInfo gets a new value, but only while the
     * result is being observed.
     */
    val waitfreeDurationText = Transformations.map(purchaseInfo) { purchaseInfo ->
        context.getString(R.string.entp_text_waitfree_duration, convertSecond(purchaseInfo.story.waitfreeDuration, context))
    }
    /**
     * The value from getDiffSecond is formatted with the same convertSecond helper as the duration
     * above.
     */
    val waitfreeResetText = Transformations.map(purchaseInfo) { purchaseInfo ->
        context.getString(R.string.entp_text_waitfree_reset_time, convertSecond(purchaseInfo.getDiffSecond(), context))
    }

    init {
        disposables.add(
            contentIds
                .flatMap { apiService.getPurchaseInfo(it.first, it.second) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .createApiSingle(context)
                .doOnError { e -> errorMessage.postValue(APIException.getErrorMessage(e, context)) }
                .subscribe { response, _ ->
                    response?.body()?.result?.let { purchaseInfo.value = it }
                }
        )

        // There is no observeOn here, so the database insert is not moved to the main thread.
        disposables.add(
            apiService.me()
                .subscribeOn(Schedulers.io())
                .createApiSingle(context)
                .doOnError { e -> errorMessage.postValue(APIException.getErrorMessage(e, context)) }
                .subscribe { response, _ ->
                    response?.body()?.result?.let { db.userDao().insertUser(it) }
                }
        )
    }
}
