/*
 * Shows the signed-in user's stories as a paged list read from the local database, with a
 * MyStoryBoundaryCallback attached to the list and the user record mapped to a UserDto. The story
 * table is emptied when the view model is built. The list and its callback are only built on first
 * access to stories. The callback's isInitialized stream is relayed into this view model's own
 * LiveData.
 */
package me.pelbemex.ui.mypage.story

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import me.pelbemex.AppDatabase
import me.pelbemex.model.MyStory
import me.pelbemex.model.User
import me.pelbemex.model.dto.UserDto
import me.pelbemex.repository.MyStoryRepository
import me.pelbemex.ui.core.BaseViewModel

class MyStoryViewModel(
    application: Application, private val db: AppDatabase, private val myStoryRepository: MyStoryRepository
) : BaseViewModel(application) {

    private val userEntity: LiveData<User> = db.userDao().getUserToLiveData()
    val isInitialized: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Lazy, so boundaryCallback stays unassigned until this is first read, which is why onCleared
     * checks it before use.
     */
    val stories: LiveData<PagedList<MyStory>> by lazy {
        boundaryCallback =
                MyStoryBoundaryCallback(context, errorMessage, myStoryRepository, 1)

        // setValue must run on the main thread, so emissions are moved there first. The
        // subscription goes into disposables so it is disposed with the view model.
        disposables.add(boundaryCallback.isInitialized.observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Boolean> { isInitialized.setValue(it) }))

        // Pages hold 20 items, and more loading starts when access comes within 6 items of the
        // loaded edge.
        val config = PagedList.Config.Builder()
            .setPageSize(20)
            .setPrefetchDistance(6)
            .setEnablePlaceholders(true)
            .build()

        LivePagedListBuilder(db.myStoryDao().getMyStoryList(), config)
            .setBoundaryCallback(boundaryCallback)
            .build()
    }

    private lateinit var boundaryCallback: MyStoryBoundaryCallback

    val user: LiveData<UserDto> = Transformations.map(userEntity) {
        it?.toDto()
    }

    init {
        // Runs during construction, before stories can be read, so the paged list starts from an
        // emptied table.
        db.myStoryDao().deleteAll()
    }

    override fun onCleared() {
        super.onCleared()
        // Reading a lateinit property before assignment throws, and it is only assigned if stories
        // was ever accessed.
        if (::boundaryCallback.isInitialized) {
            boundaryCallback.clear()
        }
    }
}
