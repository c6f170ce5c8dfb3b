/*
 * Shows a full-screen, non-cancelable roulette that spins a pie chart of the given items until the
 * caller reports where it stopped. onViewCreated builds equal slices, starts a long linear spin
 * and a 10-second timer, and sets isRouletteProgress to true. stopRoulette then disposes the
 * timer, picks the winning item and eases the chart to the given angle. Observers follow status
 * from PROGRESS through STOPPING to DONE, and result receives the item when the slowdown ends.
 */
package me.pelbemex.ui.chat

import android.animation.Animator
import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.floor
import me.pelbemex.R
import me.pelbemex.common.PieChartRenderer
import me.pelbemex.common.isLazyInitialized
import me.pelbemex.databinding.DialogLiveRouletteViewerBinding
import me.pelbemex.model.RouletteStatus

/**
 * The default values let the class be built with no arguments, which the recreation path in
 * onCreate relies on.
 */
class LiveRouletteViewerDialog(
    private val nickname: String = "",
    private val rouletteItems: List<String> = emptyList(),
    private val isRouletteProgress: MutableLiveData<Boolean> = MutableLiveData()
) : DialogFragment() {
    private lateinit var binding: DialogLiveRouletteViewerBinding
    /**
     * loops times angle is 36,000,000 degrees over 25,000,000 ms, so the chart turns once every
     * 250 ms until stopRoulette replaces the animation.
     */
    private val loops = 100000
    private val stopDuration = 4000L
    private val loopDuration = 250L
    private val angle = 360F
    val status = MutableLiveData(RouletteStatus.PROGRESS)
    val result = MutableLiveData<String>()
    /**
     * The animator comes from binding.chart, so it must not be read before onCreateView has set
     * binding.
     */
    val anim: ViewPropertyAnimator by lazy { binding.chart.animate() }

    /**
     * onDestroy disposes this only if it was created, so a dialog closed before onViewCreated does
     * not build it.
     */
    internal val disposables by lazy { CompositeDisposable() }

    // Closes the viewer if the spinning user does not stop the roulette within 10 seconds
    private val rouletteTimer: Disposable by lazy {
        Observable.timer(10, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Toast.makeText(context, "룰렛을 돌리는 유저가 떠났어요", Toast.LENGTH_SHORT)
                    .show()
                dismiss()
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The framework re-creates a shown dialog (after rotation or a process restore) through
        // the no-argument constructor, without the caller's values and callback, so it closes at
        // once, before it has a view.
        if (savedInstanceState != null) dismiss()
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_live_roulette_viewer, container, false)
        binding.nickname = nickname
        binding.dialog = this
        binding.lifecycleOwner = this
        dialog?.window?.setBackgroundDrawableResource(R.color.comon_dim)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every entry has weight 1, so each item gets an equal slice. The chart repeats the six
        // colors when there are more than six items.
        val pieEntries = rouletteItems.map { PieEntry(1F, it) }
        val dataSet = PieDataSet(pieEntries, "")
        dataSet.colors = listOf(
            Color.rgb(183, 227, 255),
            Color.rgb(204, 243, 250),
            Color.rgb(231, 246, 249),
            Color.rgb(236, 239, 255),
            Color.rgb(212, 230, 254),
            Color.rgb(203, 250, 218),
        )
        binding.chart.apply {
            data = PieData(dataSet)
            // A value text size of 0 hides the numeric values, so only the entry labels (the item
            // names) appear on the slices.
            data.setValueTextSize(0F)
            description.isEnabled = false
            isDrawHoleEnabled = false
            legend.isEnabled = false
            renderer = PieChartRenderer(this)
            isTouchEnabled = false
            setEntryLabelColor(Color.rgb(67, 77, 111))
            setEntryLabelTypeface(Typeface.DEFAULT_BOLD)
            setEntryLabelTextSize(12F)
        }

        anim.rotationBy(loops * angle)
            .setDuration(loops * loopDuration)
            .setInterpolator(LinearInterpolator())
            .start()

        // Adding the lazy timer to disposables is its first read, which subscribes it, so the 10
        // seconds count from here.
        disposables.add(rouletteTimer)
        isRouletteProgress.value = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Dialog 밖 터치를 허용하려면 여기 아래라인을 지워주면 됨
        dialog.setCanceledOnTouchOutside(false)
        // With both settings off, neither back nor an outside touch closes the dialog. It closes
        // only through dismiss().
        isCancelable = false

        return dialog
    }

    /**
     * keepDegree must be in [0, 360). With 6 items and keepDegree 130, floor(130/60) is 2, so
     * stopAt is 6 - 1 - 2 = 3. At 360 the index becomes -1 and the lookup throws.
     */
    fun stopRoulette(keepDegree: Float) {
        status.value = RouletteStatus.STOPPING
        rouletteTimer.dispose()
        val num = rouletteItems.size
        // Float division: with 6 items this is 60, with 7 it is about 51.43. An empty list throws
        // IndexOutOfBoundsException below.
        val itemDegree = 360F/num
        val stopAt = num - 1 - floor(keepDegree/itemDegree).toInt()
        val resultItem = rouletteItems[stopAt]

        // The first two terms bring the rotation up to the next full turn. 4000/500 is 8 in Long
        // division, which adds 2880 degrees, or eight turns. The last term adds keepDegree. For
        // example, at rotation 1000 the chart turns 80 + 2880 + keepDegree and ends at 3960 +
        // keepDegree, which is keepDegree modulo 360.
        val stopRotationBy = angle - binding.chart.rotation % 360 + (stopDuration/(loopDuration*2))*angle + keepDegree
        anim.rotationBy(stopRotationBy)
            .setDuration(stopDuration)
            .setInterpolator(DecelerateInterpolator())
            .start()
        anim.setListener(object: Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // result is set only after the slowdown finishes, so observers see the item at the
            // same time as status DONE.
            override fun onAnimationEnd(animation: Animator) {
                status.value = RouletteStatus.DONE
                rouletteTimer.dispose()
                result.value = resultItem
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()

        if (::disposables.isLazyInitialized) {
            disposables.dispose()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
