package me.pelbemex.db.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query
import me.pelbemex.model.SectionStoryJoin
import me.pelbemex.model.Story

@Dao
interface SectionStoryJoinDao : BaseDao<SectionStoryJoin> {
    /**
     * By default this only removes rows whose order is Int.MAX_VALUE. Pass a smaller order to
     * delete every join placed after it.
     */
    @Query("DELETE FROM SectionStoryJoin WHERE sectionId = :sectionId AND `order` > :order")
    fun deleteSectionStoryJoinBySectionId(sectionId: Int, order: Int = Int.MAX_VALUE - 1)

    @Query("SELECT SectionStoryJoin.`order` FROM SectionStoryJoin INNER JOIN Story ON SectionStoryJoin.storyId = Story.id WHERE sectionId = :sectionId ORDER BY `order` DESC LIMIT 1")
    fun getLastOrderBySectionId(sectionId: Int): Int

    /**
     * Story.id breaks ties between equal orders, so paged rows keep a fixed sequence.
     */
    @Query("SELECT Story.* FROM SectionStoryJoin INNER JOIN Story ON SectionStoryJoin.storyId = Story.id WHERE sectionId = :sectionId ORDER BY SectionStoryJoin.`order`, Story.id")
    fun getStoryListBySectionId(sectionId: Int): DataSource.Factory<Int, Story>

    @Query("SELECT * FROM SectionStoryJoin WHERE sectionId = :sectionId AND storyId IN (:storyIds)")
    fun getExistsStoryIdList(sectionId: Int, storyIds: List<Int>): List<SectionStoryJoin>
}
