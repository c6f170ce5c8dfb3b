/*
 * Loads community posts page by page when the paged list runs out of items, either at the start or
 * once its last item is bound. page advances after each successful response and becomes null when
 * the server reports no more pages. isFetching allows one request at a time. isInitialized reports
 * only the first outcome, and errors are posted as text to errorMessage.
 */
package me.pelbemex.ui.mypage.community

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.SingleSubject

import me.pelbemex.api.APIException
import me.pelbemex.common.createApiSingle
import me.pelbemex.model.Community
import me.pelbemex.repository.MyCommunityRepository

class MyCommunityBoundaryCallback(
    private val context: Context,
    private val errorMessage: MutableLiveData<String>,
    private val myCommunityRepository: MyCommunityRepository,
    private var page: Int? = 1,
    private val perPage: Int = 20
) : PagedList.BoundaryCallback<Community>() {

    /**
     * A SingleSubject keeps only one value, so the hasValue checks below limit it to the first
     * request's result.
     */
    val isInitialized: SingleSubject<Boolean> = SingleSubject.create()

    /**
     * Starts as false so the non-null read in requestAPI always finds a value.
     */
    private val isFetching: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    private fun requestAPI() {
        // A null page means there is nothing more to load.
        if (page == null) return
        // Drops boundary calls that arrive while a request is running, so repeated end-of-list
        // callbacks do not load the same page twice.
        if (isFetching.value!!) return

        isFetching.onNext(true)

        val disposable = myCommunityRepository.getMyCommunity(page!!, perPage)
            .createApiSingle(context)
            .map { it.body()?.result }
            .doOnError {
                // Clearing the flag lets the next boundary call retry the same page.
                isFetching.onNext(false)
                if (!isInitialized.hasValue()) isInitialized.onSuccess(false)
                errorMessage.postValue(APIException.getErrorMessage(it, context))
            }
            .subscribe { result, _ ->
                if (result != null) {
                    // Example: a response for page 3 with hasNext true sets page to 4, and hasNext
                    // false sets it to null so later calls return early.
                    page = if (result.hasNext) result.page + 1 else null
                    isFetching.onNext(false)
                    if (!isInitialized.hasValue()) isInitialized.onSuccess(true)
                }
            }

        disposables.add(disposable)
    }

    override fun onZeroItemsLoaded() {
        requestAPI()
    }

    override fun onItemAtEndLoaded(itemAtEnd: Community) {
        requestAPI()
    }

    fun clear() {
        disposables.clear()
    }

}
