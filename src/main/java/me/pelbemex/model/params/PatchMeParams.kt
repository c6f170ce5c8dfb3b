/*
 * Every field defaults to null, so named arguments can supply any subset of nickname, picture and
 * introduce.
 */
package me.pelbemex.model.params

import me.pelbemex.model.AttachmentMetadata

data class PatchMeParams(val nickname: String? = null,
                         val picture: AttachmentMetadata? = null,
                         val introduce: String? = null)
