/*
 * Loads pages of stories for one section from the repository whenever the paged list reports it
 * has no items or has shown its last item. Both boundary events and resetPage lead into
 * requestAPI, which sends no request while page is null or isFetching is true. On success, page
 * moves to the next page or becomes null when no more pages follow. Errors are posted to the
 * errorMessage LiveData. Subscriptions are collected in disposables, and clear() cancels them.
 */
package me.pelbemex.ui.home.storyList

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import me.pelbemex.api.APIException
import me.pelbemex.common.createApiSingle
import me.pelbemex.model.Story
import me.pelbemex.repository.StoryRepository

class StoryBoundaryCallback(
        private val context: Context,
        private val sectionId: Int,
        private val errorMessage: MutableLiveData<String>,
        private val storyRepository: StoryRepository,
        private var page: Int? = 1,
        private val perPage: Int = 20
) : PagedList.BoundaryCallback<Story>() {

    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }
    /**
     * Starts as false. requestAPI reads it with value!!, so it must always hold a value.
     */
    val isFetching = BehaviorSubject.createDefault(false)

    override fun onZeroItemsLoaded() {
        requestAPI()
    }


    override fun onItemAtEndLoaded(itemAtEnd: Story) {
        requestAPI()
    }

    private fun requestAPI() {
        // A null page means the last response had no next page. No request goes out again until
        // resetPage sets page back to 1.
        if (page != null) {
            val fetching = isFetching.value!!
            if (!fetching) {
                isFetching.onNext(true)
                val disposable = storyRepository.getSectionStories(sectionId, page!!, perPage)
                        .createApiSingle(context)
                        .map { it.body()?.result }
                        .doOnError {
                            // Resetting the flag here lets a later boundary event retry the same
                            // page.
                            isFetching.onNext(false)
                            val message = APIException.getErrorMessage(it, context)
                            errorMessage.postValue(message)
                        }
                        .subscribe { result, _ ->
                            if (result != null) {
                                // For example, result.page 3 with hasNext gives page 4. Without
                                // hasNext, page becomes null.
                                page = if (result.hasNext) {
                                    result.page + 1
                                } else {
                                    null
                                }
                                isFetching.onNext(false)
                            }
                        }
                disposables.add(disposable)
            }
        }
    }

    fun resetPage() {
        page = 1
        requestAPI()
    }

    fun clear() {
        disposables.clear()
    }
}
