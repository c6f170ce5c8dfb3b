package me.pelbemex.model.params

import me.pelbemex.model.BrazeAttribute

/**
 * Wraps a list of BrazeAttribute values so they travel as one object.
 */
data class UpdateBrazeAttributesParams(val attributes: List<BrazeAttribute>)
