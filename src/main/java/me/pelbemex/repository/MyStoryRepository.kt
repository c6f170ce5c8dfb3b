/*
 * Loads a page of stories into the local database, numbering them after the highest stored order,
 * and writes per-story safety flags fetched from the API. Both methods run their database work on
 * the io scheduler and return the server Response unchanged.
 */
package me.pelbemex.repository

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import me.pelbemex.AppDatabase
import me.pelbemex.api.PelbemexService
import me.pelbemex.model.MyStory
import me.pelbemex.model.MyStorySafetyCheck
import me.pelbemex.model.Page
import me.pelbemex.model.Result
import retrofit2.Response

class MyStoryRepository constructor(
    private val apiService : PelbemexService,
    internal val db : AppDatabase
){
  fun getMyStories(page : Int, size : Int): Single<Response<Result<Page<MyStory>>>> {
    return apiService.getMyStories(page, size).observeOn(Schedulers.io()).map {
        it.body()?.result?.let { resultPage ->
          // 현재 내 스토리
          val myStoryIds = resultPage.items.map { it.id }
          val myStories = db.myStoryDao().getMyStoryIdListById(myStoryIds).map { Pair(it, it) }.toMap()
          // Numbering continues from the largest stored order, so a new page sorts after what is
          // cached.
          var order = db.myStoryDao().getLastOrder()
          for (item in resultPage.items) {
            db.runInTransaction {
              // Pre-increment gives the first item last+1. For example, a last order of 5 and
              // three items give orders 6, 7 and 8, and stored stories are renumbered too.
              item.order = ++order
              if (myStories[item.id] != null) {
                db.myStoryDao().update(item)
              } else {
                db.myStoryDao().insert(item)
              }
            }
          }
        }
        it
    }
  }

  fun updateMyStoriesSafetyCheck(storyIds: List<Int>): Single<Response<Result<List<MyStorySafetyCheck>>>> {
    // joinToString uses ", " by default, so ids [3, 7] are sent as "3, 7".
    return apiService.getMyStoriesSafetyCheck(storyIds.joinToString()).observeOn(Schedulers.io()).map {
      it.body()?.result?.let { safetyCheckList ->
        for (safetyCheck in safetyCheckList) {
          // Stories missing from the reply keep their previous flag.
          db.myStoryDao().updateStorySafetyCheck(safetyCheck.storyId, safetyCheck.isSafety)
        }
      }
      it
    }
  }
}
