package co.vellezo.offerwall.data

import co.vellezo.offerwall.Gender

/**
 * One offer of the list, as the logic server sends it (snake_case keys, e.g. thumb_image).
 */
class Ad {
    var id: Int = 0
    var title: String? = null
    var subtitle: String? = null
    var deeplink: String? = null
    var thumbImage: String? = null
    var isNew: Boolean = false
    var isCompleted: Boolean = false
    var isAttendable: Boolean = false
    var isCostPerInstall: Boolean = false
    var packageName: String? = null
    var reward: Int = 0
    var accumulableReward: Int = 0
    var rewardTypeId: Int = 0
    var priority: Int = 0
    var adStatus: AdStatus = AdStatus.NONE
    /**
     * Server time in ms from which the ad can be joined again; 0 when there is no wait.
     */
    var nextParticipateAt: Long = 0
    var viewItemsInfo: ViewItemsInfo? = null

    /**
     * Targeting, when the ad has one: a gender and an inclusive birth-year range.
     */
    var targetGender: Gender? = null
    var targetMinBirthYear: Int? = null
    var targetMaxBirthYear: Int? = null

    /**
     * A target applies only to what is known of the user: UNKNOWN gender and the default birth
     * year 1800 pass every target.
     */
    fun isVisible(gender: Gender, birthYear: Int): Boolean {
        val target = targetGender
        if (target != null && target != Gender.UNKNOWN && gender != Gender.UNKNOWN && target != gender) return false
        if (birthYear == 1800) return true
        targetMinBirthYear?.let { if (birthYear < it) return false }
        targetMaxBirthYear?.let { if (birthYear > it) return false }
        return true
    }

    enum class AdStatus {
        NONE,
        NORMAL,
        EXCEED_TIME_CAP
    }

    /**
     * Texts and images of the detail screen.
     */
    class ViewItemsInfo {
        var image: String? = null
        var title: String? = null
        var subtitle: String? = null
        var eventNotice: String? = null
        var callToAction: String? = null
        var noticeDetail: String? = null
        var eventNoticeImage: String? = null
        var titleBar: String? = null
    }
}
