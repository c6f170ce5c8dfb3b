/*
 * Exception subclass whose message defaults to a Korean notice; callers may pass their own.
 */
package me.pelbemex.ext

class EmailVerifyRequiredException(message: String = "이메일 인증이 필요합니다.") :
    Exception(message)
