/*
 * Fetches one page of communities from getMyCommunity and, on the io scheduler, mirrors each
 * returned community into the local database before passing the untouched Response on. It looks up
 * which of the page's ids are already stored, then updates those rows and inserts the rest.
 */
package me.pelbemex.repository

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import me.pelbemex.AppDatabase
import me.pelbemex.api.PelbemexService
import me.pelbemex.model.Community
import me.pelbemex.model.Page
import me.pelbemex.model.Result
import retrofit2.Response

class MyCommunityRepository constructor(
    private val apiService: PelbemexService,
    internal val db: AppDatabase
) {
    fun getMyCommunity(page: Int, size: Int): Single<Response<Result<Page<Community>>>> {
        return apiService.getMyCommunity(
            page,
            size,
        ).observeOn(Schedulers.io())
            .map {
                // A missing body or result skips all database work but still emits the response.
                it.body()?.result?.let { resultPage ->
                    // 현재 내 멤버인 커뮤니티 목록
                    val myCommunityIds = resultPage.items.map { it.id }
                    val myCommunityIdList = db.communityDao().getMyCommunityIdListById(myCommunityIds)
                    // 내 커뮤니티 목록 id, db 내 커뮤니티
                    val map = myCommunityIdList.map { Pair(it, it) }.toMap()
                    for (item in resultPage.items) {
                        // Each item gets its own transaction, so an exception partway leaves
                        // earlier items already written.
                        db.runInTransaction {
                            if (map[item.id] != null) {
                                db.communityDao().update(item)
                            } else {
                                db.communityDao().insert(item)
                            }
                        }
                    }
                }
                it
            }
    }
}
