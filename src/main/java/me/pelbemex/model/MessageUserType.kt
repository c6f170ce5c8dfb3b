/*
 * Sender roles for a message: normal, fan or operator.
 */
package me.pelbemex.model

enum class MessageUserType {
    NORMAL,
    FAN,
    OPERATOR
}
