/*
 * Wraps a dotted numeric version string, validated at construction, and orders versions by
 * comparing their parts as integers from left to right.
 */
package co.vellezo.offerwall.data

import kotlin.math.max

internal class Version(private val version: String) : Comparable<Version> {
  init {
    require(version.matches("[0-9]+(\\.[0-9]+)*".toRegex())) { "Invalid version format" }
  }

  override fun compareTo(other: Version): Int {
    val thisParts = version.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    val thatParts = other.version.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    val length = max(thisParts.size, thatParts.size)
    for (i in 0 until length) {
      // A part missing on one side counts as 0, so 1.2 equals 1.2.0, and 1.10 is above 1.9 because
      // parts compare as numbers.
      val thisPart = if (i < thisParts.size)
        thisParts[i].toInt()
      else
        0
      val thatPart = if (i < thatParts.size)
        thatParts[i].toInt()
      else
        0
      if (thisPart < thatPart)
        return -1
      if (thisPart > thatPart)
        return 1
    }
    return 0
  }

  override fun equals(other: Any?): Boolean {
    if (this === other)
      return true
    return if (other == null)
      false
    else other is Version
        && this.compareTo(other) == 0
  }
}
