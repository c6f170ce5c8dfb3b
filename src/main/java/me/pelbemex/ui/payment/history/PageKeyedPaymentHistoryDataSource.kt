/*
 * Loads payment history from the server one page at a time for a paged list, calling the coin or
 * balloon endpoint according to the item type given at construction. loadInitial fetches page 1
 * and loadAfter fetches the page number held in the key. Both turn the response's hasNext flag
 * into the next key, or into null to stop paging. Requests run on the io scheduler and results
 * arrive on the main thread, and every subscription goes into one disposable set that clear
 * cancels.
 */
package me.pelbemex.ui.payment.history

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import me.pelbemex.api.APIException
import me.pelbemex.api.PelbemexService
import me.pelbemex.common.createApiSingle
import me.pelbemex.model.Page
import me.pelbemex.model.PaymentHistory
import me.pelbemex.model.PaymentItemType
import me.pelbemex.model.Result

import retrofit2.Response

class PageKeyedPaymentHistoryDataSource(
        private val context: Context,
        private val errorMessage: MutableLiveData<String>,
        private val isInitialized: MutableLiveData<Boolean>,
        private val apiService: PelbemexService,
        private val paymentItemType: PaymentItemType
) : PageKeyedDataSource<Int, PaymentHistory>() {

    private val disposables by lazy { CompositeDisposable() }

    /**
     * The page defaults to 1, so the first load needs no key. On failure the error text is posted
     * to errorMessage before the error reaches the subscriber.
     */
    private fun getApi(page: Int = 1): Single<Response<Result<Page<PaymentHistory>>>> {
        return when (paymentItemType) {
            PaymentItemType.COIN -> apiService.getCoinHistories(page)
            PaymentItemType.BALLOON -> apiService.getBalloonHistories(page)
        }
                .createApiSingle(context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    errorMessage.postValue(APIException.getErrorMessage(it, context))
                }
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, PaymentHistory>) {
        val disposable = getApi()
                .subscribe { response, _ ->
                    response?.body()?.result?.let {
                        // For example, page 3 with hasNext true gives next key 4, and hasNext
                        // false gives null, which ends paging.
                        val next = if (it.hasNext) it.page + 1 else null
                        isInitialized.postValue(true)
                        // The previous key is null and loadBefore is empty, so the list never
                        // pages backward.
                        callback.onResult(it.items, null, next)
                    }
                }
        disposables.add(disposable)
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, PaymentHistory>) {}

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, PaymentHistory>) {
        val disposable = getApi(params.key)
                .subscribe { response, _ ->
                    response?.body()?.result?.let {
                        val next = if (it.hasNext) it.page + 1 else null
                        callback.onResult(it.items, next)
                    }
                }
        disposables.add(disposable)
    }

    fun clear() {
        disposables.clear()
    }
}
