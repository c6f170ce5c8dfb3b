/*
 * Wraps a Sendbird message, or plain local text such as a notice, for an open chat. Custom type,
 * user type, roulette and donation data are read from the wrapped message when it exists.
 */
package me.pelbemex.model

import com.sendbird.android.BaseMessage
import com.sendbird.android.Sender
import java.util.UUID

class OpenChatMessage(
    val messageId: Long,
    val message: String,
    val baseMessage: BaseMessage? = null
) {
    constructor(message: BaseMessage) : this(message.messageId, message.message, message)

    val sender: Sender? = baseMessage?.sender
    private val _customType: String? = baseMessage?.customType
    private val _data: String? = baseMessage?.data

    /**
     * An assigned value wins. Otherwise the raw type is uppercased and matched to an enum name, so
     * "notice" gives NOTICE, and unknown names give null.
     */
    var customType: MessageCustomType? = null
        get() = field ?: _customType?.let { customType ->
            MessageCustomType.values().find { it.name == customType.toUpperCase() }
        }

    // Parsed lazily from the message's raw data; unparsable data yields null
    private val data: SbOpenChatMessageData? by lazy {
        try {
            _data?.let { SbOpenChatMessageData.fromJson(it) }
        } catch (e: Exception) {
            null
        }
    }

    var userType: MessageUserType? = null
        get() = field ?: data?.userType?.let { userType ->
            MessageUserType.values().find { it.name == userType.toUpperCase() }
        }

    /**
     * A new value is made per instance, so two wrappers of one message differ.
     */
    val uuid = UUID.randomUUID().toString()
    val rouletteData = data?.rouletteData

    companion object {
        fun createNotice(notice: String): OpenChatMessage {
            // This has id -1 and no base message, so sender, roulette and donation data are null.
            return OpenChatMessage(-1, notice).apply {
                customType = MessageCustomType.NOTICE
            }
        }
    }

    fun getDonationData() = data?.donationData
}
