/*
 * Lists every push and promotion notification setting the app knows about. Each constant gives a
 * fixed key string and a title and description read from string resources. The title and
 * description need a Context, but the key does not, so a key can be read where no Context is
 * available. Every constant's default status is the string "on", except EOS_ETC_PROMO, which
 * overrides it to "off". The keys share prefixes that group the settings: co, rel, store, global
 * and eos.
 */
package me.pelbemex.model

import android.content.Context
import me.pelbemex.R

enum class NotificationSettingType {
    /**
     * MY_STORY through COMMENT_LIKE all use keys under the "setting__push__co__" prefix.
     */
    MY_STORY {
        override fun getKey() = "setting__push__co__my_story"
        override fun getTitle(context: Context) = context.getString(R.string.push_my_story_title)
        override fun getContent(context: Context) = context.getString(R.string.push_my_story_content)
    },
    NEW_EPISODE {
        override fun getKey() = "setting__push__co__new_episode"
        override fun getTitle(context: Context) = context.getString(R.string.push_new_episode_title)
        override fun getContent(context: Context) = context.getString(R.string.push_new_episode_content)
    },
    CHEER {
        override fun getKey() = "setting__push__co__cheer"
        override fun getTitle(context: Context) = context.getString(R.string.push_cheer_title)
        override fun getContent(context: Context) = context.getString(R.string.push_cheer_content)
    },
    STORY_AD {
        override fun getKey() = "setting__push__co__ad"
        override fun getTitle(context: Context) = context.getString(R.string.push_story_ad_title)
        override fun getContent(context: Context) = context.getString(R.string.push_story_ad_content)
    },
    WAITFREE {
        override fun getKey() = "setting__push__co__waitfree"
        override fun getTitle(context: Context) = context.getString(R.string.push_waitfree_title)
        override fun getContent(context: Context) = context.getString(R.string.push_waitfree_content)
    },
    NEW_COMMENT {
        override fun getKey() = "setting__push__co__new_comment"
        override fun getTitle(context: Context) = context.getString(R.string.push_new_comment_title)
        override fun getContent(context: Context) = context.getString(R.string.push_new_comment_content)
    },
    NEW_REPLY {
        override fun getKey() = "setting__push__co__new_reply"
        override fun getTitle(context: Context) = context.getString(R.string.push_new_reply_title)
        override fun getContent(context: Context) = context.getString(R.string.push_new_reply_content)
    },
    COMMENT_LIKE {
        override fun getKey() = "setting__push__co__comment_like"
        override fun getTitle(context: Context) = context.getString(R.string.push_comment_like_title)
        override fun getContent(context: Context) = context.getString(R.string.push_comment_like_content)
    },
    /**
     * FOLLOW and NEW_COMMUNITY are the only constants with keys under the "setting__push__rel__"
     * prefix.
     */
    FOLLOW {
        override fun getKey() = "setting__push__rel__follow"
        override fun getTitle(context: Context) = context.getString(R.string.push_follow_title)
        override fun getContent(context: Context) = context.getString(R.string.push_follow_content)
    },
    NEW_COMMUNITY {
        override fun getKey() = "setting__push__rel__new_co"
        override fun getTitle(context: Context) = context.getString(R.string.push_new_community_title)
        override fun getContent(context: Context) = context.getString(R.string.push_new_community_content)
    },
    /**
     * ITEM_EXPIRE is the only key under the "store" group.
     */
    ITEM_EXPIRE {
        override fun getKey() = "setting__push__store__market_item_expire"
        override fun getTitle(context: Context) = context.getString(R.string.push_expired_item_title)
        override fun getContent(context: Context) = context.getString(R.string.push_expired_item_content)
    },
    /**
     * RECOMMENDATION through ETC use keys under the "setting__push__global__" prefix.
     */
    RECOMMENDATION {
        override fun getKey() = "setting__push__global__reco"
        override fun getTitle(context: Context) = context.getString(R.string.push_recommendation_title)
        override fun getContent(context: Context) = context.getString(R.string.push_recommendation_content)
    },
    NEW_ORIGINAL {
        override fun getKey() = "setting__push__global__new_original"
        override fun getTitle(context: Context) = context.getString(R.string.push_new_original_title)
        override fun getContent(context: Context) = context.getString(R.string.push_new_original_content)
    },
    NEW_BEST {
        override fun getKey() = "setting__push__global__new_best"
        override fun getTitle(context: Context) = context.getString(R.string.push_new_best_title)
        override fun getContent(context: Context) = context.getString(R.string.push_new_best_content)
    },
    EVENT {
        override fun getKey() = "setting__push__global__event"
        override fun getTitle(context: Context) = context.getString(R.string.push_event_title)
        override fun getContent(context: Context) = context.getString(R.string.push_event_content)
    },
    ETC {
        override fun getKey() = "setting__push__global__etc"
        override fun getTitle(context: Context) = context.getString(R.string.push_etc_title)
        override fun getContent(context: Context) = context.getString(R.string.push_etc_content)
    },
    /**
     * This is the only constant outside the "setting__push__" namespace and the only one that
     * changes the default status.
     */
    EOS_ETC_PROMO {
        override fun getKey() = "setting__eos__etc__promo"
        override fun getTitle(context: Context) = context.getString(R.string.eos_etc_promo_title)
        override fun getContent(context: Context) = context.getString(R.string.eos_etc_promo_content)

        // Yields the raw string "off", matching the string type of the base method rather than
        // returning the enum constant.
        override fun getDefaultNotificationStatus() = NotificationStatus.OFF.value
    };

    /**
     * Each constant returns a distinct literal here. If two constants shared a key, the two
     * settings could not be told apart by that key.
     */
    abstract fun getKey(): String
    /**
     * The string is looked up again on each call, so the result follows the locale and
     * configuration of the given context.
     */
    abstract fun getTitle(context: Context): String
    /**
     * Each call reads a fresh resource string, like getTitle; nothing is cached on the constant.
     */
    abstract fun getContent(context: Context): String
    /**
     * Returns NotificationStatus.ON.value, the string "on", not the enum itself. Callers comparing
     * the result must therefore compare strings, for example against NotificationStatus.OFF.value.
     */
    open fun getDefaultNotificationStatus() = NotificationStatus.ON.value
}
