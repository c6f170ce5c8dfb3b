/*
 * Holds the payment history screen's state: the current user from the local database, the selected
 * item type and the paged history list. Setting paymentItemType makes switchMap build a new data
 * source factory and a new paged list for that type, after clearing the previous factory. Each
 * data source reports errors through errorMessage and reports its first load through
 * isInitialized.
 */
package me.pelbemex.ui.payment.history

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import me.pelbemex.AppDatabase
import me.pelbemex.api.PelbemexService
import me.pelbemex.model.PaymentHistory
import me.pelbemex.model.PaymentItemType
import me.pelbemex.model.User
import me.pelbemex.ui.core.BaseViewModel

class PaymentHistoryViewModel(
        application: Application,
        db: AppDatabase,
        apiService: PelbemexService
) : BaseViewModel(application) {

    val user: LiveData<User> = db.userDao().getUserToLiveData()

    val paymentItemType = MutableLiveData<PaymentItemType>()

    val isInitialized = MutableLiveData<Boolean>()

    private lateinit var sourceFactory: PaymentHistoryDataSourceFactory

    /**
     * Each new payment type builds a new factory and paged list; the previous factory is cleared
     * when replaced, and onCleared clears the latest one.
     */
    val paymentHistoryItems: LiveData<PagedList<PaymentHistory>> =
            Transformations.switchMap(paymentItemType) {
                if (::sourceFactory.isInitialized) sourceFactory.clear()
                sourceFactory = PaymentHistoryDataSourceFactory(
                        context,
                        errorMessage,
                        isInitialized,
                        apiService,
                        it
                )
                // loadInitial and loadAfter fetch whole server pages by number and ignore these
                // sizes, so the config mainly decides when the next page is requested: within 5
                // items of the loaded end.
                LivePagedListBuilder(sourceFactory, PagedList.Config.Builder().apply {
                    setInitialLoadSizeHint(5)
                    setPageSize(20)
                    setPrefetchDistance(5)
                    setEnablePlaceholders(true)
                }.build()).build()
            }

    override fun onCleared() {
        super.onCleared()
        // The lateinit check covers a screen that closes before any type was set.
        if (::sourceFactory.isInitialized) sourceFactory.clear()
    }
}
