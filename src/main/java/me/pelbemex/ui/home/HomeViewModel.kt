/*
 * Loads home-screen sections for a story type from the API, replaces that type's rows in the local
 * database, and exposes them as a map keyed by section id. The flow runs loadSections, then the
 * network call, then a transactional rewrite in sectionDao, then posting storyType. Posting
 * storyType makes sections re-query the database, so the map only changes after a fetch returns a
 * result. The model also decides whether the tooltip shows, based on a timestamp kept in
 * SharedPreferences.
 */
package me.pelbemex.ui.home

import android.app.Application
import android.content.SharedPreferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import me.pelbemex.AppDatabase
import me.pelbemex.api.APIException
import me.pelbemex.api.PelbemexService
import me.pelbemex.common.createApiSingle
import me.pelbemex.model.Section
import me.pelbemex.model.StoryType
import me.pelbemex.model.User
import me.pelbemex.ui.core.BaseViewModel

import org.threeten.bp.OffsetDateTime

class HomeViewModel(application: Application, private val apiService: PelbemexService, internal val db: AppDatabase, private val pref: SharedPreferences) : BaseViewModel(application) {
    val storyType: MutableLiveData<StoryType> = MutableLiveData()
    val user: LiveData<User> = db.userDao().getUserToLiveData()
    val isShowTooltip = MutableLiveData<Boolean>()
    /**
     * Runs again for every storyType value. toMap keeps the last section when ids repeat.
     */
    val sections: LiveData<Map<Int, Section>> = Transformations.map(storyType) {
        db.sectionDao().getSectionListByStoryType(it).map { s ->
            s.id to s
        }.toMap()
    }

    init {
        // 상점 안내 Tooltip 정보
        val lastCloseTooltip = pref.getString("LAST_CLOSE_TOOLTIP", null)
        // Shows the tooltip only while no close time is stored, whether absent or empty.
        isShowTooltip.value = lastCloseTooltip.isNullOrEmpty()
    }

    fun loadSections(storyType: StoryType) {
        // This when is exhaustive, so a new StoryType constant fails to compile until it gets a
        // category code.
        val category: String = when (storyType) {
            StoryType.ORIGINAL -> {
                "OT"
            }
            StoryType.STANDARD -> {
                "ST"
            }
        }

        // Moves the work to the io scheduler before the API call runs.
        val disposable = Single.just(db.sectionDao()).observeOn(Schedulers.io())
            .flatMap {
                apiService.getSections(category)
            }
            .createApiSingle(context)
            .doOnError {
                // postValue is needed because this runs off the main thread.
                errorMessage.postValue(APIException.getErrorMessage(it, context))
            }
            .subscribe { response, _ ->
                response?.body()?.result?.let {
                    // Room rolls the delete and inserts back together if anything throws, so a
                    // story type is never left half-written.
                    db.runInTransaction {
                        db.sectionDao().deleteSectionByStoryType(storyType)
                        db.sectionDao().insert(Section(when (storyType) {
                            // A fixed id is used per story type for the "recommendation" section.
                            StoryType.ORIGINAL -> 9999
                            StoryType.STANDARD -> 9998
                        }, "추천", "recommendation", storyType))

                        it.forEachIndexed { index, section ->
                            section.storyType = storyType
                            // Order counts from 1 in API order; the third section returned gets
                            // order 3.
                            section.order = index + 1

                            db.sectionDao().insert(section)
                        }
                    }

                    // Changing storyType is what triggers the database re-query that feeds
                    // sections.
                    this.storyType.postValue(storyType)
                }
            }

        // The subscription is collected here so it can be disposed together with the view model's
        // others.
        disposables.add(disposable)
    }

    fun closeOfferwallTooltip() {
        // Any non-empty stored value hides the tooltip the next time this model is created.
        pref.edit().putString("LAST_CLOSE_TOOLTIP", OffsetDateTime.now().toString()).apply()
        isShowTooltip.value = false
    }

    fun updateUserHasNewNotification(hasNewNotification: Boolean) {
        db.userDao().updateHasNewNotification(hasNewNotification)
    }
}
