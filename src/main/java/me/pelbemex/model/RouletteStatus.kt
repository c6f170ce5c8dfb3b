package me.pelbemex.model

// 룰렛 상태
enum class RouletteStatus {
  /**
   * Reordering these changes each constant's ordinal() value.
   */
  READY, PROGRESS, STOPPING, DONE
}
