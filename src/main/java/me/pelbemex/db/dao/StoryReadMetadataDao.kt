package me.pelbemex.db.dao

import androidx.room.Dao
import androidx.room.Query
import me.pelbemex.model.StoryReadMetadata

@Dao
interface StoryReadMetadataDao : BaseDao<StoryReadMetadata> {
    @Query("SELECT * FROM story_read_metadata WHERE story_id IN (:storyIds)")
    fun getStoryReadMetadataListByStoryId(storyIds: List<Int>): List<StoryReadMetadata>
}
