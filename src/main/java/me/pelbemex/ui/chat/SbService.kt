/*
 * Wraps the SendBird SDK's callback calls in RxJava Single and Completable values, so that chat
 * work can be chained and given to schedulers. Each wrapper makes its SDK call only when it is
 * subscribed to. A null error in the callback becomes success and any other error is passed to
 * onError. The message senders build a JSON data string from the user type plus an optional
 * payload, and pass it to sendMessage with a MessageCustomType. The metadata helpers read and
 * write string key/value pairs on an open channel, and updateNotice and updateRouletteData both go
 * through updateMetadata.
 */
package me.pelbemex.ui.chat

import android.content.SharedPreferences
import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseMessage
import com.sendbird.android.OpenChannel
import com.sendbird.android.SendBird
import com.sendbird.android.User
import com.sendbird.android.UserMessageParams
import io.reactivex.Completable
import io.reactivex.Single
import me.pelbemex.common.toJson
import me.pelbemex.ext.NotOperatorError
import me.pelbemex.model.MessageCustomType
import me.pelbemex.model.MessageUserType
import me.pelbemex.model.SbDonationData
import me.pelbemex.model.SbRouletteControlData
import me.pelbemex.model.SbRouletteData

class SbService(pref: SharedPreferences) {
    /**
     * Emits the User given to the SDK callback only when that callback reports no error, so
     * subscribers never see a user together with an error.
     */
    fun connect(userId: String, accessToken: String): Single<User> = Single.create { emt ->
        SendBird.connect(userId, accessToken) { user, e ->
            if (e == null)
                emt.onSuccess(user)
            else
                emt.onError(e)
        }
    }

    /**
     * Always completes once the SDK invokes its disconnect handler, because this wrapper has no
     * error path.
     */
    fun disconnect(): Completable = Completable.create { emt ->
        SendBird.disconnect { emt.onComplete() }
    }

    fun updateCurrentUserInfo(nickName: String, profileUrl: String?): Completable =
            Completable.create { emt ->
                SendBird.updateCurrentUserInfo(nickName, profileUrl) { e ->
                    if (e == null)
                        emt.onComplete()
                    else
                        emt.onError(e)
                }
            }

    fun deleteOpenChannel(channel: OpenChannel): Completable =
            Completable.create { emt ->
                if (channel.isOperator(SendBird.getCurrentUser()).not()) {
                    emt.onError(NotOperatorError())
                    // Returning here keeps delete from running after the emitter has already
                    // failed.
                    return@create
                }

                channel.delete { e ->
                    if (e == null)
                        emt.onComplete()
                    else
                        emt.onError(e)
                }
            }

    fun getOpenChannel(channelUrl: String): Single<OpenChannel> = Single.create { emt ->
        OpenChannel.getChannel(channelUrl) { channel, e ->
            if (e == null)
                emt.onSuccess(channel)
            else
                emt.onError(e)
        }
    }

    fun enterOpenChannel(channel: OpenChannel): Completable =
            Completable.create { emt ->
                channel.enter { e ->
                    if (e == null)
                        emt.onComplete()
                    else
                        emt.onError(e)
                }
            }

    fun refreshOpenChannel(channel: OpenChannel): Completable =
            Completable.create { emt ->
                channel.refresh { e ->
                    if (e == null)
                        emt.onComplete()
                    else
                        emt.onError(e)
                }
            }

    fun exitOpenChannel(channel: OpenChannel): Completable =
            Completable.create { emt ->
                channel.exit { e ->
                    if (e == null)
                        emt.onComplete()
                    else
                        emt.onError(e)
                }
            }

    // NORMAL
    fun sendNormalMessage(channel: OpenChannel, message: String, userType: MessageUserType): Single<BaseMessage> {
        // The data string holds only the user_type entry, serialized by toJson, and readers of the
        // message can use it to tell apart who sent it.
        val data = mapOf("user_type" to userType).toJson()
        return sendMessage(channel, message, MessageCustomType.NORMAL, data)
    }

    // DONATION
    fun sendDonationMessage(channel: OpenChannel, message: String, userType: MessageUserType, amount: Int): Single<BaseMessage> {
        // Adds a donation_data object built from amount next to user_type, so one JSON string
        // carries both values.
        val d = (
                mapOf(
                        "user_type" to userType,
                        "donation_data" to SbDonationData(amount)
                )).toJson()
        return sendMessage(channel, message, MessageCustomType.DONATION, d)
    }

    // ROULETTE START
    fun sendStartRouletteMessage(channel: OpenChannel, message: String, userType: MessageUserType): Single<BaseMessage> {
        val data = mapOf("user_type" to userType).toJson()
        return sendMessage(channel, message, MessageCustomType.ROULETTE_START, data)
    }

    // ROULETTE STOP
    fun sendStopRouletteMessage(channel: OpenChannel, message: String, userType: MessageUserType, amount: Float, result: String): Single<BaseMessage> {
        // Puts amount and result together in one roulette_data object, so a listener gets the
        // final amount and the outcome in the same message.
        val d = (
                mapOf(
                        "user_type" to userType,
                        "roulette_data" to SbRouletteControlData(amount, result)
                )).toJson()
        return sendMessage(channel, message, MessageCustomType.ROULETTE_STOP, d)
    }

    /**
     * Writes the notice under the channel metadata key "notice", and a later call replaces the
     * earlier value.
     */
    fun updateNotice(channel: OpenChannel, notice: String): Completable = updateMetadata(channel, mapOf("notice" to notice))

    fun updateRouletteData(channel: OpenChannel, data: SbRouletteData?): Completable {
        // A null roulette state is stored as an empty string instead of removing the key, so
        // getMetadata returns "" both after a clear and when nothing was ever set.
        val dataString = data?.toJson() ?: ""
        return updateMetadata(channel, mapOf("roulette_data" to dataString))
    }

    fun sendMessage(channel: OpenChannel, message: String, customType: MessageCustomType, data: String): Single<BaseMessage> =
            Single.create { emt ->

                val param = UserMessageParams().apply { setMessage(message) }
                        .setCustomType(customType.name)
                        .setData(data)
                // The params carry the text, the enum constant's name as the custom type (for
                // example DONATION), and the JSON data string. The Single then emits the message
                // returned by the SDK.
                channel.sendUserMessage(param) { userMessage, e ->
                    if (e == null)
                        emt.onSuccess(userMessage)
                    else
                        emt.onError(e)
                }
            }

    /**
     * The seconds value goes to the SDK unchanged, and its meaning for zero or negative values is
     * left to the SDK.
     */
    fun banUser(channel: OpenChannel, userId: String, seconds: Int): Completable =
            Completable.create { emt ->
                channel.banUserWithUserId(userId, seconds) { e ->
                    if (e == null)
                        emt.onComplete()
                    else
                        emt.onError(e)
                }
            }

    fun reportMessage(channel: OpenChannel, message: BaseMessage, category: BaseChannel.ReportCategory, description: String): Completable =
            Completable.create { emt ->
                channel.reportMessage(message, category, description) { e ->
                    if (e == null)
                        emt.onComplete()
                    else
                        emt.onError(e)
                }
            }

    /**
     * Requests only this one key. If the key is absent from the returned map, the result is ""
     * rather than an error.
     */
    fun getMetadata(channel: OpenChannel, key: String): Single<String> = Single.create { emt ->
        channel.getMetaData(listOf(key)) { map, e ->
            if (e != null) {
                emt.onError(e)
                // Returning after onError keeps a second onSuccess from being sent for the same
                // request.
                return@getMetaData
            }
            emt.onSuccess(map[key] ?: "")
        }
    }

    /**
     * The map returned by the callback is ignored, so callers only learn whether the whole update
     * succeeded or failed.
     */
    fun updateMetadata(channel: OpenChannel, metadata: Map<String, String>): Completable =
            Completable.create { emt ->
                channel.updateMetaData(metadata) { map, e ->
                    if (e == null) emt.onComplete()
                    else emt.onError(e)
                }
            }

}
