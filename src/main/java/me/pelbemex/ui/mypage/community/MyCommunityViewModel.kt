/*
 * Shows the signed-in user's own community posts as a paged list read from the local database,
 * with a boundary callback that fetches pages from the repository into that table. Deleting or
 * liking a post first calls the API and only on success rewrites the cached row, so the paged list
 * refreshes from the database. Each successful action also posts an analytics event name and
 * bundle to logData. All subscriptions are collected in disposables, and the boundary callback, if
 * it was created, is cleared when the view model ends.
 */
package me.pelbemex.ui.mypage.community

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.appboy.Appboy
import com.appboy.models.outgoing.AppboyProperties
import io.reactivex.schedulers.Schedulers
import me.pelbemex.AppDatabase
import me.pelbemex.api.APIException
import me.pelbemex.api.PelbemexService
import me.pelbemex.common.createApiSingle
import me.pelbemex.model.Community
import me.pelbemex.model.dto.UserDto
import me.pelbemex.repository.MyCommunityRepository
import me.pelbemex.ui.core.BaseViewModel

class MyCommunityViewModel(
    application: Application,
    val db: AppDatabase,
    private val apiService: PelbemexService,
    val myCommunityRepository: MyCommunityRepository
) : BaseViewModel(application) {

    /**
     * Created only when communities is first read, so onCleared checks isInitialized before
     * clearing it.
     */
    private lateinit var boundaryCallback: MyCommunityBoundaryCallback
    private val userEntity = db.userDao().getUserToLiveData()
    val user: LiveData<UserDto> = Transformations.map(userEntity) { it?.toDto() }
    /**
     * Mirrors the boundary callback's initialized stream; it is set with postValue because updates
     * are observed on an io thread.
     */
    val isInitialized = MutableLiveData<Boolean>()

    /**
     * Built lazily on first access: pages hold 20 items, and loading starts when the list is
     * within 6 items of a loaded edge.
     */
    val communities: LiveData<PagedList<Community>> by lazy {

        boundaryCallback = MyCommunityBoundaryCallback(
            context,
            errorMessage,
            myCommunityRepository,
            1
        )

        // The subscription is added to disposables so it is disposed along with the view model's
        // other work.
        val disposable = boundaryCallback.isInitialized
            .observeOn(Schedulers.io())
            .subscribe { initialized ->
                isInitialized.postValue(initialized)
            }

        disposables.add(disposable)

        val dataSource = db.communityDao().getMyCommunityList()

        val config = PagedList.Config.Builder()
            .setPageSize(20)
            .setPrefetchDistance(6)
            .setEnablePlaceholders(true)
            .build()

        LivePagedListBuilder(dataSource, config)
            .setBoundaryCallback(boundaryCallback)
            .build()
    }

    var isProcessLikeCommunity = false

    init {
        // Empties the cached community table on creation, so the list shows only rows the boundary
        // callback loads afterwards.
        db.communityDao().deleteAll()
    }

    override fun onCleared() {
        super.onCleared()

        if (::boundaryCallback.isInitialized) {
            boundaryCallback.clear()
        }
    }

    fun deleteCommunity(community: Community) {
        val disposable = createApiSingle(
            apiService.deleteCommunity(community.id), context
        ).doOnError {
            // Errors are reported here, and the subscribe callback then returns early without
            // touching the database.
            errorMessage.postValue(APIException.getErrorMessage(it, context))
        }.subscribe { data, err ->
            if (err != null) {
                return@subscribe
            }
            // Removing the row lets the paged list drop the post without another request.
            db.communityDao().deleteCommunityById(community.id)

            val bundle = Bundle().apply {
                putString(
                    "content_type",
                    "community"
                )
                putString(
                    "item_id",
                    community.id.toString()
                )
            }
            logData.postValue(
                Pair(
                    "delete_content",
                    bundle
                )
            )
        }

        disposables.add(disposable)
    }

    fun likeCommunity(community: Community) {
        // Ignores new taps while a like request is in flight; the flag is reset in the subscribe
        // callback on both success and error.
        if (isProcessLikeCommunity) {
            return
        } else {
            isProcessLikeCommunity = true
        }

        val disposable = createApiSingle(
            apiService.likeCommunity(community.id),
            context
        ).doOnError {
            errorMessage.postValue(APIException.getErrorMessage(it, context))
        }.subscribe { response, err ->
            isProcessLikeCommunity = false

            if (response != null && response.isSuccessful) {
                // The new state is derived from the passed-in post, not from the response.
                // Example: isLiked false and likeCount 4 become true, 5 and "like_content"; true
                // and 5 become false, 4 and "unlike_content".
                val isLiked = community.isLiked.not()
                val likeCount: Int
                val eventName = if (isLiked) {
                    likeCount = community.likeCount + 1
                    "like_content"
                } else {
                    likeCount = community.likeCount - 1
                    "unlike_content"
                }
                db.communityDao()
                    .updateIsLikedAndLikeCount(community.id, isLiked, likeCount)
                // The Appboy custom event is logged only for a like, never for an unlike.
                if (isLiked) {
                    val properties = AppboyProperties().apply {
                        addProperty("community_post_id", community.id)
                        addProperty("community_post_user_id", community.user.id)
                        addProperty(
                            "community_post_user_nickname",
                            community.user.nickname
                        )
                        // user may have no value yet, in which case the liker's id and nickname
                        // are left out.
                        val currentUser = user.value
                        if (currentUser != null) {
                            addProperty(
                                "like_user_id",
                                currentUser.id
                            )
                            addProperty(
                                "like_user_nickname",
                                currentUser.nickname
                            )
                        }
                    }
                    Appboy.getInstance(context)
                        .logCustomEvent("like_community_post", properties)
                }
                val bundle = Bundle().apply {
                    putString(
                        "content_type",
                        "community"
                    )
                    putString(
                        "item_id",
                        community.id.toString()
                    )
                }
                // Posts the like or unlike event with the same bundle layout as the delete event.
                logData.postValue(
                    Pair(
                        eventName,
                        bundle
                    )
                )
            }
        }

        disposables.add(disposable)
    }
}
