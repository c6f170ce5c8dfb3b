/*
 * Account restriction levels, each pairing a Korean label with a stamp drawable through getImage.
 */
package me.pelbemex.model

import me.pelbemex.R

enum class Restriction(val label: String) {
  CAU("주의") {
    override fun getImage(): Int = R.drawable.ic_stamp_intro_caution
  },
  WARN_1("1차 경고") {
    override fun getImage(): Int = R.drawable.ic_stamp_intro_warn1
  },
  WARN_2("2차 경고") {
    override fun getImage(): Int = R.drawable.ic_stamp_intro_warn2
  },
  WARN_3("3차 경고") {
    override fun getImage(): Int = R.drawable.ic_stamp_intro_warn3
  },
  WARN_4("4차 경고") {
    override fun getImage(): Int = R.drawable.ic_stamp_intro_warn4
  },
  /**
   * The suspension level reuses the fourth-warning stamp, so these two share one image.
   */
  EXC("정지") {
    override fun getImage(): Int = R.drawable.ic_stamp_intro_warn4
  };

  abstract fun getImage(): Int
}
