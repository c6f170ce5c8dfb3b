/*
 * Exception subclass with a default Korean message that a caller may replace.
 */
package me.pelbemex.ext

class NotFoundCurrentUserException(message: String = "유저를 찾을 수 없습니다.") :
    Exception(message)
