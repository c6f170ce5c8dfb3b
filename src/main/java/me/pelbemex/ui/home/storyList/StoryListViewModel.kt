/*
 * Drives one section's paged story list. When sectionId emits, the section's banners and first
 * story page are fetched together, a banner placeholder row may be stored, and isInitialized is
 * posted. Each isInitialized value rebuilds a Room-backed paged list whose boundary callback loads
 * further pages. A swipe refresh resets that callback's paging, and refreshWithSwipe drops back to
 * false once the callback stops fetching. sectionId must emit before isInitialized is set, because
 * the list builder reads its value directly.
 */
package me.pelbemex.ui.home.storyList

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.SingleSubject
import me.pelbemex.AppDatabase
import me.pelbemex.api.APIException
import me.pelbemex.api.PelbemexService
import me.pelbemex.common.createApiSingle
import me.pelbemex.model.Banner
import me.pelbemex.model.Page
import me.pelbemex.model.SectionStoryJoin
import me.pelbemex.model.Story
import me.pelbemex.model.StoryViewType
import me.pelbemex.repository.StoryRepository
import me.pelbemex.ui.core.BaseViewModel

class StoryListViewModel(
    application: Application,
    private val apiService: PelbemexService,
    private val db: AppDatabase,
    private val storyRepository: StoryRepository
) : BaseViewModel(application) {

    /**
     * Replaced on every list rebuild. It is lateinit, so the swipe and onCleared paths check
     * isInitialized before touching it.
     */
    private lateinit var boundaryCallback: StoryBoundaryCallback
    val refreshWithSwipe = BehaviorSubject.createDefault<Boolean>(false)
    val sectionId = SingleSubject.create<Int>()
    val banners = arrayListOf<Banner>()
    val isInitialized = MutableLiveData<Boolean>()
    /**
     * Rebuilt on every isInitialized post. True means page 1 was already fetched, so the callback
     * starts at page 2. False starts it at page 1.
     */
    val stories: LiveData<PagedList<Story>> = Transformations.switchMap(isInitialized) {

        // once initialized, the first page has already been loaded
        val initialPage = if (it) 2 else 1
        // isInitialized is only posted from the sectionId chain, so the subject holds a value
        // here.
        val currentSectionId = sectionId.value!!
        boundaryCallback = StoryBoundaryCallback(context, currentSectionId, errorMessage, storyRepository, initialPage)
        // Ends a swipe refresh: when the callback reports it is no longer fetching while a swipe
        // is active, the flag is reset to false.
        disposables.add(boundaryCallback.isFetching
            .filter { it == false }
            .filter {
                refreshWithSwipe.hasValue() && refreshWithSwipe.value == true
            }
            .subscribe {
                refreshWithSwipe.onNext(false)
            })

        val dataSourceFactory = db.sectionStoryJoinDao().getStoryListBySectionId(currentSectionId)
        // With a page size of 20 and a prefetch distance of 14, the next load starts when the
        // visible position comes within 14 items of the loaded edge.
        LivePagedListBuilder(dataSourceFactory,
            PagedList.Config.Builder()
                .setPageSize(20)
                .setPrefetchDistance(14)
                .setEnablePlaceholders(true)
                .build()
        ).setBoundaryCallback(boundaryCallback)
            .build()
    }!!

    init {
        // Only true emissions pass, so the default false value never triggers a reset.
        disposables.add(refreshWithSwipe.filter { it }
            .observeOn(Schedulers.io())
            .filter {
                sectionId.value != null
            }
            .subscribe {
                // Swipe refreshes before the paged list is built have no callback to reset.
                if (::boundaryCallback.isInitialized) {
                    boundaryCallback.resetPage()
                }
            })

        disposables.add(sectionId
            .flatMap { sectionId ->
                val bannerFlow = apiService.getSectionBanners(sectionId)
                    .observeOn(Schedulers.io()) // deliver the response on the IO scheduler
                    .createApiSingle(context)
                    .map { sectionBanners ->
                        sectionBanners.body()?.result ?: throw Exception("")
                    }
                // The zip below ignores the Page value. Only the success or failure of this call
                // matters.
                val storyFlow = storyRepository.getSectionStories(sectionId, 1)
                    .createApiSingle(context)
                    .map { storyPage -> storyPage.body()?.result ?: throw Exception("") }
                // If either request fails, the zip fails. The error message is then posted, and
                // isInitialized becomes false.
                Single.zip(
                    bannerFlow,
                    storyFlow,
                    BiFunction<List<Banner>, Page<Story>, Unit> { banners, _ ->
                        if (banners.isNotEmpty()) {
                            // The database writes run inside the zip function, on the thread that
                            // delivers the last of the two results.
                            createBannerStory(sectionId)
                        }
                        this.banners.addAll(banners)
                    })
            }
            .doOnError {
                errorMessage.postValue(APIException.getErrorMessage(it, context))
            }
            .subscribe { _: Unit?, throwable: Throwable? ->
                isInitialized.postValue(throwable == null)
            })
    }

    private fun createBannerStory(sectionId: Int) {
        // Inserts the shared BANNER story only when none exists, so repeated initializations do
        // not add duplicate rows.
        if (db.storyDao().getStoryByViewType(StoryViewType.BANNER) == null) {
            val emptyStory = Story.createEmptyStory(StoryViewType.BANNER)
            db.storyDao().insert(emptyStory)
        }

        // Links this section to a fixed story id with order 0. Running again inserts the same
        // join.
        val newJoin = SectionStoryJoin(sectionId = sectionId, storyId = Int.MAX_VALUE - 1, order = 0)
        db.sectionStoryJoinDao().insert(newJoin)
    }

    /**
     * If the paged list was never built, there is no callback to clear.
     */
    override fun onCleared() {
        super.onCleared()
        if (::boundaryCallback.isInitialized) {
            boundaryCallback.clear()
        }
    }
}
