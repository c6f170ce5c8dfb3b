/*
 * Turns a list of open-chat messages into Epoxy row models, one row per message. Admin messages
 * always get an admin row, whatever their custom type. All other messages are rendered by custom
 * type. Taps on normal user messages go to the AdapterCallback passed in. fanName is read during
 * each build.
 */
package me.pelbemex.ui.chat

import com.airbnb.epoxy.TypedEpoxyController
import com.sendbird.android.AdminMessage
import me.pelbemex.model.MessageCustomType
import me.pelbemex.model.OpenChatMessage
import me.pelbemex.vhAdminMessage
import me.pelbemex.vhDonationMessage
import me.pelbemex.vhNoticeMessage
import me.pelbemex.vhRouletteStopMessage

class OpenChatController(private val callbacks: AdapterCallback) :
    TypedEpoxyController<List<OpenChatMessage>>() {
    /**
     * Read only inside buildModels, so a change takes effect on the next setData call.
     */
    var fanName: String? = null

    override fun buildModels(data: List<OpenChatMessage>?) {
        // A null list builds no rows. Each id must be unique within one build.
        data?.forEach { message ->
            if (message.baseMessage is AdminMessage) {
                vhAdminMessage {
                    id(message.uuid)
                    message(message.message)
                }
                // Skips the custom-type switch, so an admin message never produces a second row.
                return@forEach
            }
            when (message.customType) {
                MessageCustomType.ROULETTE_STOP -> vhRouletteStopMessage {
                    id(message.messageId)
                    item(message)
                    data(message.rouletteData)
                }
                MessageCustomType.DONATION -> vhDonationMessage {
                    id(message.messageId)
                    item(message)
                    data(message.getDonationData())
                }
                MessageCustomType.NORMAL -> vhNormalUserMessage {
                    id(message.messageId)
                    item(message)
                    fanName(fanName)
                    onClickCallback { callbacks.onClickItem(message) }
                }
                MessageCustomType.NOTICE -> vhNoticeMessage {
                    id(message.uuid)
                    notice(message.message)
                }
                else -> { }
            }
        }
    }

    interface AdapterCallback {
        fun onClickItem(message: OpenChatMessage)
    }
}
