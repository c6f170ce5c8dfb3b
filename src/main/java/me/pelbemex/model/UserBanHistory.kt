/*
 * Records one ban as a start time, an end time and a reason.
 */
package me.pelbemex.model

import org.threeten.bp.OffsetDateTime

class UserBanHistory(
        val started: OffsetDateTime,
        val ended: OffsetDateTime,
        val reason: String)
