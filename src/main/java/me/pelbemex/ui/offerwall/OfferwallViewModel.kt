/*
 * Holds the offerwall screen's state as LiveData and fills it from the promotion API.
 * fetchPromotion runs the request on the io scheduler and posts the result. From the result's
 * counts it derives whether the roulette is active and whether it is in ad mode, then formats the
 * time left until the reset time of day. hasReward is a plain flag that the fragment sets and
 * clears around rewarded ads.
 */
package me.pelbemex.ui.offerwall

import android.app.Application

import androidx.lifecycle.MutableLiveData

import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiConsumer
import io.reactivex.schedulers.Schedulers

import me.pelbemex.AppDatabase
import me.pelbemex.R
import me.pelbemex.api.APIException
import me.pelbemex.api.PelbemexService
import me.pelbemex.common.convertSecond
import me.pelbemex.common.createApiSingle
import me.pelbemex.model.Promotion
import me.pelbemex.ui.core.BaseViewModel

import org.threeten.bp.OffsetDateTime

class OfferwallViewModel(
    application: Application,
    db: AppDatabase,
    private val apiService: PelbemexService
) : BaseViewModel(application) {

    val user = db.userDao().getUserToLiveData()

    val promotion = MutableLiveData<Promotion>()
    val isAdPromotion = MutableLiveData<Boolean>()
    val isActiveRoulette = MutableLiveData<Boolean>()
    val isShowProgress = MutableLiveData<Boolean>()
    val isPressRoulette = MutableLiveData<Boolean>()
    val remainResetTime = MutableLiveData<String>()

    /**
     * Set when a rewarded ad grants its reward and cleared when that ad closes. It is read only by
     * the fragment's ad callbacks.
     */
    var hasReward: Boolean = false

    fun fetchPromotion() {
        val disposable: Disposable = createApiSingle(
            apiService.getPromotion(1)
                .subscribeOn(Schedulers.io()), context
        ).doOnError {
            // Errors post a message here. The subscriber below also receives the error but acts
            // only on a response body.
            errorMessage.postValue(APIException.getErrorMessage(it, context))
        }.subscribe(BiConsumer { response, error ->
            response?.body()?.result?.let { result ->
                promotion.postValue(result)
                // Example: free 0 and ad 2 gives ad mode true and active true. Free 1 gives ad
                // mode false and active true. Free 0 and ad 0 gives both false.
                isAdPromotion.postValue(result.leftFreeCount == 0 && result.leftAdCount != 0)
                isActiveRoulette.postValue(result.leftFreeCount != 0 || result.leftAdCount != 0)

                // Seconds since midnight in the device's current offset.
                val now = OffsetDateTime.now()
                val nowSecond = now.hour * 3600 + now.minute * 60 + now.second

                // resetTime is "HH:mm:ss"; a negative remainder means the reset is tomorrow
                val resetTime = result.resetTime.split(":")
                var time = resetTime[0].toInt() * 3600 + resetTime[1].toInt() * 60 + resetTime[2].toInt()
                time -= nowSecond
                // Example: at 23:00:00 (82800) with reset 09:00:00 (32400), time is -50400, so
                // 86400 - 50400 = 36000 seconds, ten hours, is shown.
                val timeForDisplay = if (time < 0) {
                    convertSecond(86400 + time, context)
                } else {
                    convertSecond(time, context)
                }

                remainResetTime.postValue(String.format(context.getString(R.string.please_wait_roulette), timeForDisplay))
            }
        })
        // Kept in the base class's disposables collection with the view model's other
        // subscriptions.
        disposables.add(disposable)
    }
}
