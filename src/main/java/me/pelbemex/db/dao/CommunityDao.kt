/*
 * Declares Room operations on the communities table beyond the shared insert and update: deletes,
 * a like update by id, an id filter and a paged list with fixed rows first, then newest.
 */
package me.pelbemex.db.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query
import me.pelbemex.model.Community

@Dao
interface CommunityDao : BaseDao<Community> {
    @Query("DELETE FROM communities")
    fun deleteAll()

    @Query("DELETE FROM communities WHERE id = :id")
    fun deleteCommunityById(id: Int)

    @Query("UPDATE communities SET is_liked = :isLiked, like_count = :likeCount WHERE id = :id")
    fun updateIsLikedAndLikeCount(id: Int, isLiked: Boolean, likeCount: Int)

    @Query("SELECT id FROM communities WHERE id IN (:ids)")
    fun getMyCommunityIdListById(ids: List<Int>): List<Int>

    @Query("SELECT * FROM communities ORDER BY is_fixed DESC, created DESC")
    fun getMyCommunityList(): DataSource.Factory<Int, Community>
}
