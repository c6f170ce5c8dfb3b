/*
 * Exception whose default Korean message spans two lines through an embedded newline.
 */
package me.pelbemex.ext

class InvalidIdTokenException(
    message: String = "토큰이 잘못되었습니다.\n앱 종료 후 다시 시도해주세요."
) : Exception(message)
