/*
 * Extends Exception and defaults its message to a Korean notice unless one is given.
 */
package me.pelbemex.ext

class NotOperatorError(message: String = "방 개설자가 아닙니다.") :
    Exception(message)
