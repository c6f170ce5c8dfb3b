/*
 * Holds a story id together with a boolean safety flag for it.
 */
package me.pelbemex.model

data class MyStorySafetyCheck(val storyId: Int, val isSafety: Boolean)
