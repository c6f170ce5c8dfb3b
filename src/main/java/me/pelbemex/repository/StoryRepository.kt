/*
 * Loads one page of a section's stories from the API and copies it into the local database on the
 * IO scheduler, then passes the original response on unchanged. The first map clears the section's
 * join rows when page 1 succeeds with a result, so a refresh rebuilds the section's ordering from
 * scratch. The second map saves each story, sets its read and updated flags from stored read
 * metadata, and adds a join row with the next order number. Existing ids, read metadata and joins
 * are each looked up once per page, before the per-story transactions.
 */
package me.pelbemex.repository

import android.database.sqlite.SQLiteConstraintException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import me.pelbemex.AppDatabase
import me.pelbemex.api.PelbemexService
import me.pelbemex.common.logException
import me.pelbemex.model.Page
import me.pelbemex.model.Result
import me.pelbemex.model.SectionStoryJoin
import me.pelbemex.model.Story
import me.pelbemex.model.StoryViewType
import retrofit2.Response

class StoryRepository(
    private val apiService: PelbemexService,
    val db: AppDatabase
) {

    fun getSectionStories(sectionId: Int, page: Int, pageSize: Int = 20): Single<Response<Result<Page<Story>>>> {
        return apiService.getStories(sectionId, page, pageSize)
            .observeOn(Schedulers.io())
            .map {
                // clear section
                if (page == 1 && it.isSuccessful && it.body()?.result != null) {
                    // Only page 1 triggers the reset, so later pages append after rows that
                    // earlier pages wrote.
                    db.sectionStoryJoinDao().deleteSectionStoryJoinBySectionId(sectionId)
                }

                it
            }
            .map {
                val stories = it.body()?.result
                stories?.also { stories ->
                    val storyIds = stories.items.map { it.id }

                    // Each id maps to itself, so this map only serves as a membership test that
                    // picks update or insert below.
                    val existsStoryIds = db.storyDao()
                        .getStoryIdListById(storyIds)
                        .map { Pair(it, it) }
                        .toMap()

                    val existsStories = db.storyReadMetadataDao()
                        .getStoryReadMetadataListByStoryId(storyIds)
                        .map { Pair(it.storyId, it) }
                        .toMap()
                    val existsJoins = db.sectionStoryJoinDao()
                        .getExistsStoryIdList(sectionId, storyIds)
                        .map { Pair(it.storyId, it) }
                        .toMap()

                    // Numbering continues after the highest stored order; if it is 20, this page's
                    // first story gets 21.
                    var lastOrder = db.sectionStoryJoinDao().getLastOrderBySectionId(sectionId)

                    stories.items.forEach { story ->
                        db.runInTransaction {
                            story.viewType = StoryViewType.STORY
                            val storyRead = existsStories[story.id]
                            if (storyRead != null) {
                                story.isRead = true
                                // The story is flagged as updated only when the API count is
                                // higher than the count stored at the last read, e.g. 12 against
                                // 10.
                                story.isUp = story.episodeCount > storyRead.episodeCount
                            }
                            if (existsStoryIds[story.id] != null) {
                                db.storyDao().update(story)
                            } else {
                                db.storyDao().insert(story)
                            }

                            // Just make sure that last order use is not duplicated.
                            val join = existsJoins[story.id]
                                ?: SectionStoryJoin(sectionId = sectionId, storyId = story.id)

                            try {
                                // The counter is advanced before the insert, so a failed insert
                                // still uses up its order number.
                                join.order = ++lastOrder
                                db.sectionStoryJoinDao().insert(join)
                            } catch (e: SQLiteConstraintException) {
                                FirebaseCrashlytics.getInstance().log("sectionId: $sectionId / storyId: ${story.id}")
                                val section = db.sectionDao().getSectionById(sectionId)
                                val storyById = db.storyDao().getStoryById(story.id)
                                FirebaseCrashlytics.getInstance().log("section: ${section?.id} / story: ${storyById?.id}")
                                logException(e)
                            }
                        }
                    }
                }

                // The response is returned unchanged, so callers see the API result and not the
                // database state.
                it
            }
    }
}
