/*
 * Lists thumbnail kinds, each fixed to a height value given through its constructor.
 */
package me.pelbemex.model

enum class ThumbnailType(val height: Int) {
    STORY_COVER_LIST(height = 150),
    PAYMENT(height = 328),
    RECOMMENDATION(height = 180),
    USER_PROFILE_STORY_LIST(height = 28),
    USER_PROFILE(height = 200),
    BANNER_RECOMMENDATION(height = 500),
    BANNER_SECTION(height = 420),
    COMMUNITY_PREVIEW_IMAGE(height = 640),
}
