/*
 * Message kinds: normal, notice, donation, and roulette start or stop.
 */
package me.pelbemex.model

enum class MessageCustomType {
    NORMAL,
    NOTICE,
    DONATION,
    ROULETTE_START,
    ROULETTE_STOP
}
