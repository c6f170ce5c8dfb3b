/*
 * Room queries for the table that links sections to stories, with an order column giving each
 * story's place in its section. Stories of a section are paged through a join sorted by that
 * order. Other queries prune a section's links, find its highest order value, and report which
 * given stories are already linked.
 */
package me.pelbemex.db.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query
import me.pelbemex.model.SectionStoryJoin
import me.pelbemex.model.Story

@Dao
interface SectionStoryJoinDao : BaseDao<SectionStoryJoin> {
    /**
     * Removes every join of the section but the one of actionStoryId, by default the banner row.
     */
    @Query("DELETE FROM section_story_join WHERE section_id = :sectionId AND story_id != :actionStoryId")
    fun deleteSectionStoryJoinBySectionId(sectionId: Int, actionStoryId: Int = Story.BANNER_ID)

    /**
     * Sorting descending and keeping one row yields the largest order in the section.
     */
    @Query("SELECT `order` FROM section_story_join WHERE section_id = :sectionId ORDER BY `order` DESC LIMIT 1")
    fun getLastOrderBySectionId(sectionId: Int): Int

    @Query("SELECT * FROM stories s INNER JOIN section_story_join ssj ON s.id = ssj.story_id WHERE ssj.section_id = :sectionId ORDER BY ssj.`order`")
    fun getStoryListBySectionId(sectionId: Int): DataSource.Factory<Int, Story>

    /**
     * Story ids with no join row in this section are left out of the result.
     */
    @Query("SELECT * FROM section_story_join WHERE section_id = :sectionId AND story_id IN (:storyIds)")
    fun getExistsStoryIdList(sectionId: Int, storyIds: List<Int>): List<SectionStoryJoin>
}
