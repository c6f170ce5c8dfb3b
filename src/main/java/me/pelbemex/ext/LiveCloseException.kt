/*
 * Exception subclass; its message defaults to a Korean notice unless a caller supplies one.
 */
package me.pelbemex.ext

class LiveCloseException(message: String = "라이브가 종료되었습니다. 다음에 다시 참여해주세요.") :
    Exception(message)
