/*
 * Declares the Room queries over the my_stories table: clearing it, reading the top order value,
 * finding which given ids exist, paging rows by order and setting one row's is_safety flag, with
 * insert and update inherited from BaseDao.
 */
package me.pelbemex.db.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query
import me.pelbemex.model.MyStory

@Dao
interface MyStoryDao : BaseDao<MyStory> {
    @Query("DELETE FROM my_stories")
    fun deleteAll()

    /**
     * The highest order stored, or 0 when the table is empty.
     */
    @Query("SELECT IFNULL(MAX(`order`), 0) FROM my_stories")
    fun getLastOrder(): Int

    @Query("SELECT id FROM my_stories WHERE id IN (:ids)")
    fun getMyStoryIdListById(ids: List<Int>): List<Int>

    /**
     * Pages come in ascending order, so a story with order 1 comes before one with order 4.
     */
    @Query("SELECT * FROM my_stories ORDER BY `order`")
    fun getMyStoryList(): DataSource.Factory<Int, MyStory>

    @Query("UPDATE my_stories SET is_safety = :isSafety WHERE id = :storyId")
    fun updateStorySafetyCheck(storyId: Int, isSafety: Boolean)
}
