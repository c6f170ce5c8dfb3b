/*
 * Declares the Room queries over the sections table: deleting and listing sections by story type
 * and fetching one section by id, with the rest inherited from BaseDao.
 */
package me.pelbemex.db.dao

import androidx.room.Dao
import androidx.room.Query
import me.pelbemex.model.Section
import me.pelbemex.model.StoryType

@Dao
interface SectionDao : BaseDao<Section> {
    @Query("DELETE FROM sections WHERE story_type = :storyType")
    fun deleteSectionByStoryType(storyType: StoryType)

    /**
     * Null when no section has this id.
     */
    @Query("SELECT * FROM sections WHERE id = :id")
    fun getSectionById(id: Int): Section?

    @Query("SELECT * FROM sections WHERE story_type = :storyType ORDER BY `order`")
    fun getSectionListByStoryType(storyType: StoryType): List<Section>
}
