/*
 * Builds a new history data source each time the paging library asks for one, handing it the
 * shared error and initialized LiveData and the item type. The latest source is kept so clear can
 * cancel its pending requests.
 */
package me.pelbemex.ui.payment.history

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import me.pelbemex.api.PelbemexService
import me.pelbemex.model.PaymentHistory
import me.pelbemex.model.PaymentItemType

class PaymentHistoryDataSourceFactory(
        private val context: Context,
        private val errorMessage: MutableLiveData<String>,
        private val isInitialized: MutableLiveData<Boolean>,
        private val apiService: PelbemexService,
        private val paymentItemType: PaymentItemType
) : DataSource.Factory<Int, PaymentHistory>() {
    private val sourceLiveData: MutableLiveData<PageKeyedPaymentHistoryDataSource> = MutableLiveData()

    override fun create(): DataSource<Int, PaymentHistory> {
        val source = PageKeyedPaymentHistoryDataSource(context, errorMessage, isInitialized, apiService, paymentItemType)
        // postValue updates asynchronously, so a clear right after create may still reach the
        // previous source.
        sourceLiveData.postValue(source)
        return source
    }

    fun clear() {
        sourceLiveData.value?.clear()
    }
}
