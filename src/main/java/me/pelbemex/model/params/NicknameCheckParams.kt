/*
 * Passes nickname to CheckParams as both the label and the single map key.
 */
package me.pelbemex.model.params

class NicknameCheckParams(val nickname: String) : CheckParams("nickname", mapOf("nickname" to nickname))
