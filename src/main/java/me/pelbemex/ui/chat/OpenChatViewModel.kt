/*
 * Backs an open chat screen by holding the chat channel in a single-value subject that
 * enterChannel fills; nearly every other operation either waits on that subject or reads its
 * current value and returns early when it is unset. At construction it combines the stored current
 * user, a fan-club check, the operator's profile and a chat profile update into one initialization
 * that completes isInitialized. User actions such as sending messages, donating, starting and
 * stopping the roulette, banning, reporting and changing settings call the REST service and then
 * the chat service. They report failures through errorMessage and push results into LiveData, the
 * message list and analytics log events. Every displayed message passes through addMessage, which
 * keeps a bounded list and forwards donation messages to their own subject.
 */
package me.pelbemex.ui.chat

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseMessage
import com.sendbird.android.OpenChannel
import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdException
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.CompletableSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.SingleSubject
import me.pelbemex.AppDatabase
import me.pelbemex.R
import me.pelbemex.api.APIException
import me.pelbemex.api.PelbemexService
import me.pelbemex.common.createApiSingle
import me.pelbemex.common.toJson
import me.pelbemex.model.BalloonDetail
import me.pelbemex.model.FanClubResponse
import me.pelbemex.model.MessageCustomType
import me.pelbemex.model.MessageUserType
import me.pelbemex.model.OpenChatMessage
import me.pelbemex.model.SbRouletteData
import me.pelbemex.model.ThumbnailType
import me.pelbemex.model.User
import me.pelbemex.model.UserDonationSource
import me.pelbemex.model.dto.UserDto
import me.pelbemex.model.params.UserDonationParams
import me.pelbemex.ui.core.BaseViewModel
import org.jetbrains.anko.bundleOf
import org.jetbrains.anko.runOnUiThread
import retrofit2.Response
import java.util.concurrent.TimeUnit

/**
 * The init block subscribes straight away, so constructing the view model already starts the
 * stored-user read, the channel wait, a 10 second timer and a profile fetch.
 */
class OpenChatViewModel(
    application: Application,
    private val db: AppDatabase,
    private val apiService: PelbemexService,
    private val sbService: SbService
) : BaseViewModel(application) {

    /**
     * Filled from the fan-club response during initialization; it stays null if that check fails.
     */
    var fanName: String? = null
    /**
     * Set only by initNotice, and only when the channel's notice metadata is non-empty.
     */
    var notice: String? = null
    /**
     * Stays -1 until a caller assigns it; it is used only inside log event bundles.
     */
    var liveId = -1
    /**
     * A SingleSubject keeps the first channel it receives and ignores later onSuccess calls, so
     * only the first successful enterChannel counts. Subscribers that arrive earlier wait for it,
     * while channel.value stays null until then.
     */
    private val channel = SingleSubject.create<OpenChannel>()
    /**
     * Completes only when the whole initialization succeeds; init swallows failures, so on any
     * error it never completes.
     */
    val isInitialized = CompletableSubject.create()
    /**
     * Turns true 10 seconds after construction whatever else happens.
     */
    val isRouletteInitialized = MutableLiveData(false)
    val isRouletteProgress = MutableLiveData(false)
    val donationMessageSubject = PublishSubject.create<OpenChatMessage>()
    val donationMessage = MutableLiveData<OpenChatMessage>()

    val operator = MutableLiveData<UserDto>()
    /**
     * Several flows subscribe to this again whenever they need the stored user, for example after
     * a donation.
     */
    val currentUser = db.userDao().getUserToSingle()
    val participantCount = MutableLiveData<Int>()
    /**
     * Holds the draft text; sendUserMessage clears it before sending.
     */
    val message = MutableLiveData("")
    /**
     * Holds the displayed message list, and new subscribers get the latest list at once.
     */
    val messages = BehaviorSubject.create<List<OpenChatMessage>>()
    val rouletteData = MutableLiveData<SbRouletteData>()

    /**
     * Stays -1 until the stored user arrives; it is assigned before initialization subscribes, so
     * the fan check and operator check use the real id.
     */
    var meUserId = -1

    val userType = MutableLiveData<MessageUserType>()
    val isOperator = Transformations.map(userType) { type ->
        type == MessageUserType.OPERATOR
    }

    /**
     * Loads the signed-in user from the API and stores it in the database; failures only post an
     * error message.
     */
    private fun fetchMe() {
        disposables.add(apiService.me()
            .subscribeOn(Schedulers.io())
            .createApiSingle(context)
            .doOnError { errorMessage.postValue(APIException.getErrorMessage(it, context)) }
            .subscribe { response, _ ->
                response?.body()?.result?.let {
                    db.userDao().insertUser(it)
                }
            })
    }

    init {
        // Posts the participant count once, when the channel first arrives; it is not refreshed
        // here.
        disposables.add(channel.subscribe { channel ->
            participantCount.postValue(channel.participantCount)
        })
        disposables.add(Observable.timer(10, TimeUnit.SECONDS)
            .subscribe { isRouletteInitialized.postValue(true) })

        // Built here but lazy, so nothing runs until it is subscribed below. mergeArray runs the
        // three parts in parallel, completes when all three complete and fails on the first error.
        val initializeCompletable = Completable.mergeArray(
            initCurrentUserInfo(),
            getFanClub()
                .flatMapCompletable { fanClub ->
                    Completable.create { emitter ->
                        fanName = fanClub.fanName
                        // getFanClub has already waited on the channel subject, so by now the
                        // value is set and the error branch is a guard.
                        val channel = channel.value ?: return@create emitter.onError(
                            Exception("No Channel")
                        )

                        // The operator check comes first, so an operator who is also a fan is
                        // classified as OPERATOR.
                        val type = if (channel.isOperatorWithUserId(meUserId.toString())) {
                            MessageUserType.OPERATOR
                        } else if (fanClub.isFan) {
                            MessageUserType.FAN
                        } else {
                            MessageUserType.NORMAL
                        }
                        userType.postValue(type)
                        emitter.onComplete()
                    }
                },
            getOperatorUser()
                .flatMapCompletable { operator ->
                    Completable.create { emitter ->
                        this.operator.postValue(operator.toDto())
                        emitter.onComplete()
                    }
                }
        )

        // Waiting for the stored user first guarantees meUserId is set before the fan check sends
        // it. The empty error handler keeps a failure from crashing, and the error is still posted
        // by doOnError.
        disposables.add(currentUser.flatMapCompletable {
            meUserId = it.id
            initializeCompletable
        }.doOnError { errorMessage.postValue(APIException.getErrorMessage(it, context)) }
            .subscribe({ isInitialized.onComplete() }, {}))

        // Runs on its own and does not gate isInitialized.
        fetchMe()
    }

    /**
     * Waits for the channel, parses the first operator's user id as an Int and asks whether the
     * current user is that operator's fan. With no operator or a non-numeric id it fails with "No
     * Operator". An API error is turned into an empty successful response, so it ends up as the
     * "No FanClub" failure from map.
     */
    private fun getFanClub(): Single<FanClubResponse> {
        return channel.flatMap { channel ->
            channel.operators?.firstOrNull()?.userId?.toIntOrNull()?.let { operatorId ->
                apiService.checkIsFan(operatorId, intArrayOf(meUserId))
                    .createApiSingle(context)
                    .doOnError { errorMessage.postValue(APIException.getErrorMessage(it, context)) }
                    .onErrorReturn { Response.success(null) }
            } ?: throw Exception("No Operator")
        }.map { it.body()?.result ?: throw Exception("No FanClub") }
            .doOnError { errorMessage.postValue(APIException.getErrorMessage(it, context)) }
    }

    /**
     * Pushes the stored nickname and profile thumbnail to the chat service; the thumbnail is null
     * when the user has no picture.
     */
    private fun initCurrentUserInfo(): Completable {
        return currentUser.map {
            Pair(
                it.nickname,
                it.picture?.getThumbnail(ThumbnailType.USER_PROFILE)
            )
        }.flatMapCompletable {
            sbService.updateCurrentUserInfo(it.first, it.second)
        }.doOnError { errorMessage.postValue(it.localizedMessage) }
    }

    /**
     * Lazy; the caller must subscribe. An empty notice value means there is no notice, and then
     * nothing is stored or added to the list.
     */
    fun initNotice(): Completable {
        return channel.flatMap {
            sbService.getMetadata(it, "notice")
        }.doOnError { errorMessage.postValue(it.localizedMessage) }
            .flatMapCompletable { metadata ->
                Completable.create { emitter ->
                    if (metadata.isNotEmpty()) {
                        notice = metadata
                        addMessage(OpenChatMessage.createNotice(metadata))
                    }
                    emitter.onComplete()
                }
            }
    }

    /**
     * Follows the same pattern as getFanClub: it takes the first operator's numeric id, and an API
     * error becomes an empty response that fails with "No User".
     */
    private fun getOperatorUser(): Single<User> {
        return channel.flatMap { channel ->
            channel.operators.firstOrNull()?.userId?.toIntOrNull()?.let { operatorId ->
                apiService.getUser(operatorId)
                    .createApiSingle(context)
                    .doOnError { errorMessage.postValue(APIException.getErrorMessage(it, context)) }
                    .onErrorReturn { Response.success(null) }
            } ?: throw Exception("No Operator")
        }.map { it.body()?.result ?: throw Exception("No User") }
            .doOnError { errorMessage.postValue(APIException.getErrorMessage(it, context)) }
    }

    /**
     * Waits for the channel, so it does nothing until enterChannel has succeeded.
     */
    fun refreshChannel() = channel.flatMapCompletable { sbService.refreshOpenChannel(it) }

    /**
     * Any error, an empty value or unparsable JSON all post null, so observers see null as "no
     * roulette configured".
     */
    fun fetchRouletteData() {
        disposables.add(channel.flatMap {
            sbService.getMetadata(it, "roulette_data")
        }.doOnError { errorMessage.postValue(it.localizedMessage) }
            .subscribe { json, error ->
                if (error != null || json.isEmpty()) {
                    rouletteData.postValue(null)
                    return@subscribe
                }

                try {
                    val data = SbRouletteData.fromJson(json)
                    rouletteData.postValue(data)
                } catch (e: Exception) {
                    rouletteData.postValue(null)
                }
            })
    }

    fun disconnect() = sbService.disconnect()

    /**
     * Fetches the channel, enters it and only then publishes it to the subject. On failure
     * errorHandler is called and the channel stays unset, so all channel-dependent work keeps
     * waiting.
     */
    fun enterChannel(channelUrl: String, errorHandler: (Throwable) -> Unit) {
        disposables.add(sbService.getOpenChannel(channelUrl)
            .flatMap { channel ->
                sbService.enterOpenChannel(channel)
                    .andThen(Single.just(channel))
            }.doOnError(errorHandler)
            .subscribe(channel::onSuccess, {}))
    }

    /**
     * Needs a channel, a draft and a known user type; a blank draft is ignored. The draft is
     * cleared before the send finishes, so a failed send does not restore the text.
     */
    fun sendUserMessage() {
        val channel = channel.value ?: return
        val message = message.value ?: return
        val userType = userType.value ?: return
        if (message.trim().isEmpty()) return
        this.message.postValue("")
        // The sent message is added to the list locally once the send succeeds.
        disposables.add(sbService.sendNormalMessage(channel, message, userType)
            .doOnError { errorMessage.postValue(it.localizedMessage) }
            .subscribe({ message ->
                addMessage(message)
            }, {}))
    }

    /**
     * Runs in order: the API donation, then the chat donation message, then the local list update
     * and a fresh stored-user read, then the local balance update. A failure at any step skips all
     * later steps.
     */
    fun donation(
        balloon: Int,
        message: String
    ) {
        val channel = channel.value ?: return
        val operatorId = operator.value?.id ?: return
        val currentType = userType.value ?: return
        disposables.add(apiService.userDonation(
            id = operatorId,
            params = UserDonationParams(
                balloon = balloon,
                message = message,
                source = UserDonationSource.LIVE_DONATION.name
            )
        ).createApiSingle(context)
            .flatMap { sbService.sendDonationMessage(channel, message, currentType, balloon) }
            .doOnError { errorMessage.postValue(APIException.getErrorMessage(it, context)) }
            .flatMap { addMessage(it); currentUser }
            .subscribe({ user ->
                val balloonDetail = BalloonDetail(
                    bronze = user.balloonDetail.bronze,
                    silver = user.balloonDetail.silver,
                    gold = user.balloonDetail.gold - balloon,
                    donation = user.balloonDetail.donation
                )
                // The transaction keeps both balance updates together. For example, a donation of
                // 10 with a stored balance of 100 and 30 gold leaves 90 and 20.
                db.runInTransaction {
                    db.userDao().updateBalloon(user.balloon - balloon)
                    db.userDao().updateBalloonDetail(balloonDetail)
                }
                userType.postValue(MessageUserType.FAN)
                logData.postValue(
                    Pair(
                        "user_donation",
                        bundleOf(
                            "user_id" to operatorId.toString(),
                            "balloon" to balloon.toString(),
                            "message" to message,
                            "source" to UserDonationSource.LIVE_DONATION.name
                        )
                    )
                )
            }, {}))
    }

    /**
     * Lazy; the inputs are checked when subscribed. The inner work is tracked in disposables
     * rather than by the returned Completable, so disposing the Completable does not cancel it.
     */
    fun startRoulette(balloon: Int): Completable {
        return Completable.create { emitter ->
            val channel = channel.value
            val userId = operator.value?.id
            val userType = userType.value

            if (channel == null || userId == null || userType == null) {
                emitter.onError(Exception("No Data"))
                return@create
            }

            val currentUser = SendBird.getCurrentUser()
            // The message is built from the chat service's current user nickname, not from the
            // stored user.
            val message = "${currentUser.nickname}님이 룰렛을 돌렸습니다!"
            disposables.add(apiService.userDonation(
                id = userId,
                params = UserDonationParams(
                    balloon = balloon,
                    message = message,
                    source = UserDonationSource.LIVE_ROULETTE.name
                )
            ).createApiSingle(context)
                .flatMap { sbService.sendStartRouletteMessage(channel, message, userType) }
                .doOnError {
                    errorMessage.postValue(APIException.getErrorMessage(it, context))
                    // Forwards the failure to the Completable's subscriber as well as to
                    // errorMessage.
                    emitter.onError(it)
                }.flatMap { this@OpenChatViewModel.currentUser }
                .subscribe({ user ->
                    val balloonDetail = BalloonDetail(
                        bronze = user.balloonDetail.bronze,
                        silver = user.balloonDetail.silver,
                        gold = user.balloonDetail.gold - balloon,
                        donation = user.balloonDetail.donation
                    )
                    db.runInTransaction {
                        db.userDao().updateBalloon(user.balloon - balloon)
                        db.userDao().updateBalloonDetail(balloonDetail)
                    }
                    this.userType.postValue(MessageUserType.FAN)
                    // Both events are set with value on the main thread, so observers receive
                    // both. Two quick postValue calls could deliver only the second.
                    context.runOnUiThread {
                        logData.value = Pair(
                            "live_roulette_start",
                            bundleOf(
                                "live_id" to liveId,
                                "balloon" to balloon
                            )
                        )
                        logData.value = Pair(
                            "user_donation",
                            bundleOf(
                                "user_id" to userId.toString(),
                                "balloon" to balloon.toString(),
                                "message" to message,
                                "source" to UserDonationSource.LIVE_ROULETTE.name
                            )
                        )
                    }
                    // The Completable completes only after the local balances are updated and the
                    // logs are emitted.
                    emitter.onComplete()
                }, {}))
        }
    }

    /**
     * Sends the result message, then waits 5 seconds before logging and adding it to the local
     * list.
     */
    fun stopRoulette(stopRotation: Float, result: String) {
        val channel = channel.value ?: return
        val userType = userType.value ?: return
        val currentUser = SendBird.getCurrentUser()
        val message = "${currentUser.nickname}님의 룰렛 결과!\n$result"
        disposables.add(sbService.sendStopRouletteMessage(channel, message, userType, stopRotation, result)
            .doOnError { errorMessage.postValue(it.localizedMessage) }
            .delay(5, TimeUnit.SECONDS)
            .subscribe { message, error ->
                if (error != null) return@subscribe
                logData.postValue(
                    Pair(
                        "live_roulette_stop",
                        bundleOf(
                            "live_id" to liveId,
                            "result" to result
                        )
                    )
                )
                addMessage(message)
            })
    }

    fun banUser(user: com.sendbird.android.User) {
        val channel = channel.value ?: return
        // The ban call is given seconds = -1.
        disposables.add(sbService.banUser(channel, userId = user.userId, seconds = -1)
            .doOnError {
                // A SendBirdException with this code gets a fixed message; any other error shows
                // its localized message.
                val errorMessage = if (it is SendBirdException && it.code == 400202) {
                    "이미 추방된 사용자입니다."
                } else it.localizedMessage
                this.errorMessage.postValue(errorMessage)
            }.subscribe({
                normalDialogMessage.value = String.format(
                    context.getString(R.string.live_ban_complete),
                    user.nickname
                )
                logData.postValue(
                    Pair(
                        "live_ban",
                        bundleOf(
                            "live_id" to liveId,
                            "user_id" to (user.userId.toIntOrNull() ?: -1)
                        )
                    )
                )
            }, {}))
    }

    /**
     * Needs a channel; on success it shows a dialog naming the reported message's sender.
     */
    fun reportMessage(
        message: BaseMessage,
        category: BaseChannel.ReportCategory,
        description: String
    ) {
        val channel = channel.value ?: return
        disposables.add(sbService.reportMessage(
            channel = channel,
            message = message,
            category = category,
            description = description
        ).doOnError { errorMessage.postValue(it.localizedMessage) }.subscribe({
            normalDialogMessage.value = String.format(
                context.getString(R.string.live_report_complete),
                message.sender.nickname
            )
        }, {}))
    }

    /**
     * Accepts null. The log then records is_enabled false, balloon -1 and empty content.
     */
    fun setRouletteData(rouletteData: SbRouletteData?) {
        val channel = channel.value ?: return
        disposables.add(sbService.updateRouletteData(channel, rouletteData)
            .doOnError { errorMessage.postValue(it.localizedMessage) }
            .subscribe({
                normalDialogMessage.value = "룰렛 설정이 완료되었습니다."

                val items = rouletteData?.items?.toJson() ?: ""
                logData.value = Pair(
                    "live_setting_roulette",
                    bundleOf(
                        "live_id" to liveId,
                        "is_enabled" to (rouletteData?.isEnabled ?: false),
                        "balloon" to (rouletteData?.balloon ?: -1),
                        "content" to items
                    )
                )
            }, {}))
    }

    fun updateNotice(notice: String) {
        val channel = channel.value ?: return
        disposables.add(sbService.updateNotice(channel, notice)
            .doOnError { errorMessage.postValue(it.localizedMessage) }
            .subscribe({ normalDialogMessage.value = "공지사항 설정이 완료되었습니다." }, {}))
    }

    /**
     * Returns false while no channel has been entered.
     */
    fun isCurrentChannel(channelUrl: String) = channelUrl == channel.value?.url

    /**
     * With no channel it completes without disconnecting; otherwise it disconnects only after the
     * delete succeeds.
     */
    fun deleteChannel(): Completable {
        val channel = channel.value ?: return Completable.complete()
        return sbService.deleteOpenChannel(channel)
            .andThen(disconnect())
    }

    /**
     * Same as deleteChannel: it disconnects only after a successful exit, and does nothing without
     * a channel.
     */
    fun exitChannel(): Completable {
        val channel = channel.value ?: return Completable.complete()
        return sbService.exitOpenChannel(channel)
            .andThen(disconnect())
    }

    fun addMessage(message: BaseMessage) = addMessage(OpenChatMessage(message))
    /**
     * Synchronized so that callers on different threads cannot both read the same list and lose
     * one message.
     */
    @Synchronized
    fun addMessage(message: OpenChatMessage) {
        val messages = messages.value ?: emptyList()
        // Keep at most 500 messages by dropping the oldest one
        val messageList = if (messages.size >= 500) {
            // With 500 stored messages this keeps the last 499, and adding the new one brings the
            // total back to 500.
            messages.subList(1, messages.size)
        } else messages

        this.messages.onNext(listOf(messageList, listOf(message)).flatten())
        // Donation messages are also pushed to donationMessageSubject, in addition to the list.
        if (message.customType == MessageCustomType.DONATION) {
            donationMessageSubject.onNext(message)
        }
    }
}
