/*
 * Maps the two notification states to the lowercase strings "on" and "off".
 */
package me.pelbemex.model

enum class NotificationStatus(val value: String) {
    ON("on"), OFF("off")
}
