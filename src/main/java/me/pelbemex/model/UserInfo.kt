package me.pelbemex.model

/**
 * 用户基本信息
 * @param id 用户ID
 * @param nickname 用户昵称
 * @param picture 用户头像
 */
data class UserInfo(
    val id: Int,
    val nickname: String,
    val picture: AttachmentMetadata
)
