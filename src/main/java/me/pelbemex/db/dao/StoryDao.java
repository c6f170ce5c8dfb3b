/*
 * Declares Story lookups by id and by view type, plus an id-list query, on top of BaseDao.
 */
package me.pelbemex.db.dao;

import java.util.List;

import me.pelbemex.model.Story;
import me.pelbemex.model.StoryViewType;

public interface StoryDao extends BaseDao<Story> {
    Story getStoryById(int id);

    Story getStoryByViewType(StoryViewType storyViewType);

    List<Integer> getStoryIdListById(List<Integer> ids);
}
