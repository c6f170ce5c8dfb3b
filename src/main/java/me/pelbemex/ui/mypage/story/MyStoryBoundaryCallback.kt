/*
 * Loads the user's stories page by page whenever the paged list runs out of items, and for each
 * non-empty page passes the fetched ids to the repository's safety-check update. Both boundary
 * hooks go through requestAPI, which keeps the next page number in page and sets it to null once
 * the server reports no further page. isFetching allows one request in flight at a time, and
 * isInitialized fires once, after the first request ends. Failures are posted as text to
 * errorMessage.
 */
package me.pelbemex.ui.mypage.story

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.SingleSubject

import me.pelbemex.api.APIException
import me.pelbemex.common.createApiSingle
import me.pelbemex.model.MyStory
import me.pelbemex.repository.MyStoryRepository

class MyStoryBoundaryCallback(
        private val context: Context,
        private val errorMessage: MutableLiveData<String>,
        private val myStoryRepository: MyStoryRepository,
        private var page: Int? = 1,
        private val perPage: Int = 20
) : PagedList.BoundaryCallback<MyStory>() {

    /**
     * 1発目のAPIが完了したことを伝える
     */
    val isInitialized: SingleSubject<Boolean> = SingleSubject.create()
    /**
     * 1回のfetch処理を直列化するためのstate
     */
    private val isFetching = BehaviorSubject.createDefault(false)

    private val disposables by lazy {
        CompositeDisposable()
    }

    private fun requestAPI() {
        // A null page means the last page has already been fetched, so no more requests are made.
        if (page == null) return
        // A boundary call that arrives while a request is running is dropped, not queued.
        if (isFetching.value!!) return

        isFetching.onNext(true)

        val disposable = myStoryRepository.getMyStories(page!!, perPage)
                .createApiSingle(context)
                .flatMap {
                    val result = it.body()?.result!!
                    // Example: result.page 3 with hasNext true sets page to 4; with hasNext false
                    // it sets null and stops paging.
                    page = if (result.hasNext) result.page + 1 else null
                    val ids = result.items.map { it.id }
                    // An empty page skips the safety-check call and passes the result on, so the
                    // chain still ends.
                    if (ids.isNotEmpty())
                        myStoryRepository.updateMyStoriesSafetyCheck(ids).createApiSingle(context)
                    else
                        Single.just(result)
                }.doOnError {
                    errorMessage.postValue(APIException.getErrorMessage(it, context))
                }.subscribe { _, _ ->
                    isFetching.onNext(false)
                    if (!isInitialized.hasValue()) {
                        isInitialized.onSuccess(true)
                    }
                }

        disposables.add(disposable)
    }

    override fun onZeroItemsLoaded() {
        requestAPI()
    }

    override fun onItemAtEndLoaded(itemAtEnd: MyStory) {
        requestAPI()
    }

    /**
     * clear, unlike dispose, leaves the container usable, so later boundary calls can still add
     * subscriptions.
     */
    fun clear() {
        disposables.clear()
    }
}
