/*
 * Shows a full-screen, non-cancelable roulette dialog whose wheel is a pie chart with one equal
 * slice per item. A tap in READY must pass entry, in-progress and balance checks and a
 * confirmation. It then waits for the callback's Completable, spins the wheel and starts a
 * five-second countdown. A tap while spinning, or the end of the countdown, stops the wheel: a
 * landing angle and the winning item are fixed first, then the wheel decelerates to that angle,
 * the callback is told, and result is set when the animation ends. The status, result and
 * countDown LiveData move the layout through READY, PROGRESS, STOPPING and DONE.
 */
package me.pelbemex.ui.chat

import android.animation.Animator
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData

import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import kotlin.math.floor

import me.pelbemex.R
import me.pelbemex.common.PieChartRenderer
import me.pelbemex.common.isLazyInitialized
import me.pelbemex.common.showConfirmDialog
import me.pelbemex.common.showNormalDialog
import me.pelbemex.databinding.DialogLiveRouletteBinding
import me.pelbemex.model.PaymentInflow
import me.pelbemex.model.RouletteStatus
import me.pelbemex.model.User
import me.pelbemex.ui.ContainerActivity
import me.pelbemex.ui.payment.PaymentFragment

import org.jetbrains.anko.bundleOf

class LiveRouletteDialog(
    private val user: User? = null,
    private val rouletteBalloon: Int = 0,
    private val rouletteItems: List<String> = emptyList(),
    private val isRouletteInitialized: MutableLiveData<Boolean> = MutableLiveData(),
    private val isRouletteProgress: MutableLiveData<Boolean> = MutableLiveData(),
    private val callback: DialogCallback? = null

) : DialogFragment() {

    /**
     * Set in onCreateView; anim and every click path read it, so none of them may run before the
     * view exists.
     */
    private lateinit var binding : DialogLiveRouletteBinding

    /**
     * Holds the start request and the countdown so that onDestroy can cancel both.
     */
    private val disposables by lazy { CompositeDisposable() }
    private val loops = 100000 // 애니메이션 반복 횟수
    private val stopDuration = 4000L // 정지까지 걸리는 시간 (밀리초)
    private val loopDuration = 250L // 회전당 걸리는 시간 (밀리초)
    private val angle = 360.0f

    /**
     * startRoulette moves it from READY to PROGRESS, and stopRoulette moves it to STOPPING and
     * then DONE; onClickRoulette branches on it.
     */
    val status = MutableLiveData(RouletteStatus.READY)
    val result = MutableLiveData<String>()
    val countDown = MutableLiveData<Int>(0)

    /**
     * One animator serves the chart, so the stopping rotation in stopRoulette starts from wherever
     * the spin begun in startRoulette has reached.
     */
    val anim : ViewPropertyAnimator by lazy { binding.chart.animate() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The framework re-creates a shown dialog (after rotation or a process restore) through
        // the no-argument constructor, without the caller's values and callback, so it closes at
        // once, before it has a view.
        if (savedInstanceState != null) dismiss()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Requires a non-null user. The layout receives this dialog and, with the lifecycle owner set,
     * follows LiveData changes such as status and countDown.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_live_roulette, container, false)

        binding.currentBalloon = user!!.balloonDetail.gold
        binding.rouletteBalloon = rouletteBalloon
        binding.nickname = user!!.nickname
        binding.dialog = this
        binding.lifecycleOwner = this

        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_rounded_rectangle)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every item weighs 1f, so the wheel has equal slices in list order; the index math in
        // stopRoulette relies on this.
        val entries = rouletteItems.map { PieEntry(1f, it) }
        val dataSet = PieDataSet(entries, "")

        dataSet.colors = listOf(Color.rgb(183, 227, 255), Color.rgb(204, 243, 250),
            Color.rgb(231, 246, 249) , Color.rgb(236, 239, 255), Color.rgb(212, 230, 254),
            Color.rgb(203, 250, 218))

        with(binding.chart) {
            data = PieData(dataSet)
            // A text size of 0 hides the numeric slice values and leaves only the item labels.
            data.setValueTextSize(0f)
            description.isEnabled = false
            isDrawHoleEnabled = false

            val legend = legend
            legend.isEnabled = false

            renderer = PieChartRenderer(this)

            // With touch turned off, the wheel turns only through the animations.
            isTouchEnabled = false
            setEntryLabelColor(Color.rgb(67, 77, 111))
            setEntryLabelTypeface(Typeface.DEFAULT_BOLD)
            setEntryLabelTextSize(12f)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Neither a touch outside nor the back key closes the dialog, so it ends only through
        // dismiss.
        dialog.setCanceledOnTouchOutside(false)
        setCancelable(false)
        return dialog
    }

    /**
     * The three checks apply only in READY. In PROGRESS a tap falls through to stopRoulette, and
     * in any other status it only disables the button.
     */
    fun onClickRoulette() {
        val st = status.value ?: return
        if(st == RouletteStatus.READY) {
            if(isRouletteInitialized.value != true) {
                context?.showNormalDialog(null, "라이브 입장 10초 후 부터 룰렛을 돌릴 수 있습니다.")
                return
            }
            if(isRouletteProgress.value == true) { // 다른 사람이 룰렛을 돌리고 있음
                context?.showNormalDialog(null, "룰렛을 돌리고 있는 사람이 있어요. 잠시 후 다시 돌려주세요.")
                return
            }
            if(user!!.balloonDetail.gold < rouletteBalloon) { // 잔액 부족
                context?.showConfirmDialog(getString(R.string.lack_of_balloon), getString(R.string.move_to_balloon_payment),
                    positiveListener = { _, _ ->
                        val intent = Intent(context, ContainerActivity::class.java)
                        intent.putExtra("EXTRA_FRAGMENT_CLASS_NAME", PaymentFragment::class.java.name)
                        intent.putExtra("EXTRA_BUNDLE", bundleOf("EXTRA_INFLOW" to PaymentInflow.LIVE_ROULETTE))
                        intent.putExtra("EXTRA_TOOLBAR_TITLE", getString(R.string.text_toolbar_payment))
                        intent.putExtra("EXTRA_BORDER_VISIBILITY", false)
                        activity?.startActivity(intent)
                        dismiss()
                    }
                )
                return
            }
        }

        // The button is disabled before the confirm dialog to block a second tap. The negative
        // button and the start request's doFinally turn it back on.
        binding.llButton.isEnabled = false
        if(st == RouletteStatus.READY) {
            context?.showConfirmDialog("룰렛을 돌리시겠습니까?","룰렛을 돌리면 %,d 풍선이 사용되며, 사용한 풍선은 작가님에게 선물됩니다.".format(rouletteBalloon),
                positiveListener = { _, _ ->
                    disposables.add(callback!!.startRoulette().doFinally { binding.llButton.isEnabled = true }
                        .subscribe({
                            startRoulette()
                        }, {}))
                },
                negativeListener = { _, _ ->
                    binding.llButton.isEnabled = true
                })
        } else if(st == RouletteStatus.PROGRESS) {
            stopRoulette()
        }
    }

    /**
     * Turns the wheel 360f * 100000 degrees over 25,000,000 ms at a linear one turn per 250 ms, so
     * in effect it spins until stopRoulette replaces the rotation.
     */
    fun startRoulette() {
        status.value = RouletteStatus.PROGRESS
        anim.rotationBy(angle * loops)
            .setDuration(loops * loopDuration)
            .setInterpolator(LinearInterpolator())
            .start()
        countDown.value = 5
        disposables.add(
            Flowable.interval(1, TimeUnit.SECONDS).take(5)
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    if(countDown.value == 0) {
                        throw Exception()
                    }
                    countDown.value = countDown.value!!.minus(1)
                }, { },
                {stopRoulette()})
        )
        // Sets the shared flag so that the in-progress check in onClickRoulette sees a spin
        // running.
        isRouletteProgress.value = true
    }


    /**
     * Setting countDown to 0 first makes any pending countdown tick end without a second stop.
     */
    fun stopRoulette() {
        countDown.value = 0
        val currentAngleDeg = binding.chart.rotation

        // stopDuration / (loopDuration * 2) is Long division: 4000 / 500 = 8. The wheel therefore
        // turns 2880 degrees plus a random 0 to 360 more. For example, a rotation of 1000 and a
        // random 100 give destAngle 2980 and mod (1000 + 2980) % 360 = 20.
        val destAngle = angle * (stopDuration / (loopDuration * 2)) + (0..360).random().toLong()
        val mod = (currentAngleDeg + destAngle) % 360
        // The slice width is 360 / size, and the index counts back from the last item. With 6
        // items and mod 20, floor(20 / 60) = 0, so idx = 5, the last item.
        val idx = (rouletteItems.size - 1) - floor(mod / (360f / rouletteItems.size)).toInt()

        // The item is picked from the target angle before the animation runs, so the callback
        // receives it at once.
        val item = rouletteItems[idx]
        status.value = RouletteStatus.STOPPING
        anim.rotationBy(destAngle)
            .setDuration(stopDuration)
            .setInterpolator(DecelerateInterpolator())
            .start()
        // Only the end event acts: status becomes DONE and result receives the item picked above.
        anim.setListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) { }

            override fun onAnimationEnd(animation: Animator) {
                status.value = RouletteStatus.DONE
                result.value = item
            }

            override fun onAnimationCancel(animation: Animator) { }

            override fun onAnimationStart(animation: Animator) { }

        })

        // Reports the landing angle mod and the item while the wheel is still decelerating.
        callback?.stopRoulette(mod, item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Checking the lazy first means a dialog that never started a request does not create a
        // CompositeDisposable only to dispose it.
        if(::disposables.isLazyInitialized) {
            disposables.dispose()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The Completable from startRoulette must complete before the wheel spins. stopRoulette
     * receives the final angle, from 0 up to below 360 degrees, and the winning item.
     */
    interface DialogCallback {
        fun startRoulette(): Completable
        fun stopRoulette(rotation: Float, result: String)
    }
}
