/*
 * Exposes the locally stored user as LiveData. On creation, it fetches the current user from the
 * server once and writes the result to the database, which in turn updates that LiveData. A failed
 * fetch posts an error message.
 */
package me.pelbemex.ui.payment

import android.app.Application
import io.reactivex.schedulers.Schedulers
import me.pelbemex.AppDatabase
import me.pelbemex.api.APIException
import me.pelbemex.api.PelbemexService
import me.pelbemex.common.createApiSingle
import me.pelbemex.ui.core.BaseViewModel

class PaymentViewModel(
    application: Application, apiService: PelbemexService, db: AppDatabase
) : BaseViewModel(application) {
    val user = db.userDao().getUserToLiveData()

    init {
        disposables.add(
            apiService
                .me()
                .subscribeOn(Schedulers.io())
                .createApiSingle(context)
                .doOnError {
                    errorMessage.postValue(APIException.getErrorMessage(it, context))
                }
                .subscribe { response, _ ->
                    response?.body()?.result?.let {
                        // A null body or result leaves the stored user unchanged.
                        db.userDao().insertUser(it)
                    }
                }
        )
    }
}
