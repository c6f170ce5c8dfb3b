/*
 * Exception subclass with an overridable default Korean message, used like the other ext
 * exceptions.
 */
package me.pelbemex.ext

class InvalidEmailPasswordException(message: String = "이메일 혹은 비밀번호가 잘못되었습니다.") :
    Exception(message)
