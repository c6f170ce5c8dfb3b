/*
 * Shows an overlay that counts a point total up from zero, shows a configured drawable, and then
 * fades itself out. When it is attached to a window, it works out how long to stay from the
 * AnimationDrawable's frame times, schedules hide() on the main looper after that time, and starts
 * the drawable. A tap anywhere on the overlay also calls hide().
 */
package co.vellezo.offerwall.ui

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.R
import co.vellezo.offerwall.utils.CountAnimationTextView
import java.text.DecimalFormat

class DefaultPrepareView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : PrepareView(context, attrs, defStyleAttr) {

    /**
     * Display time in milliseconds before the overlay hides itself. It is kept when the drawable
     * is not an AnimationDrawable and is recomputed on attach when it is.
     */
    var duration: Long = 1800
    /**
     * How long, in milliseconds, the count-up of the points label takes.
     */
    var textAnimationDuration: Long = 1000
    var drawable: Drawable? = null

    init {
        // Read once at construction; changing the field has an effect only if done before the view
        // is attached.
        drawable = VellezoInternal.config.prepareViewDrawable
        val root = LayoutInflater.from(context).inflate(R.layout.view_prepare, null)
        addView(root)
        root.setOnClickListener { hide() }
    }

    override fun setAvailableReward(name: String?, unit: String?, netPoints: Int) {
        if (name != null) {
            val lblTitle = findViewById<View>(R.id.lbl_title) as TextView
            // With a null name the title keeps the text from the layout.
            lblTitle.text = "지금 받을 수 있는 $name"
        }

        val lblCounter = findViewById<View>(R.id.lbl_counter) as CountAnimationTextView
        lblCounter.animationDuration = textAnimationDuration
        // Groups thousands, so 12345 is shown as "12,345".
        lblCounter.setDecimalFormat(DecimalFormat("#,###"))
        lblCounter.countAnimation(0, netPoints)
    }

    /**
     * 적립 가능 포인트를 보여준다.
     *
     * @param accumulablePoints 적립 대기 포인트
     */
    fun setAccumulablePoints(accumulablePoints: Int) {
        val lblCounter = findViewById<View>(R.id.lbl_counter) as CountAnimationTextView
        lblCounter.animationDuration = textAnimationDuration
        lblCounter.setDecimalFormat(DecimalFormat("#,###"))
        lblCounter.countAnimation(0, accumulablePoints)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        try {
            drawable?.let {
                if (it is AnimationDrawable) {
                    var value: Long = 0

                    // Frames of 100, 200 and 300 ms add up to 600, so duration becomes 1100 after
                    // the extra 500 ms.
                    for (i in 0 until it.numberOfFrames) {
                        value += it.getDuration(i).toLong()
                    }

                    duration = value + 500
                }
            }
        } catch (ignore: Exception) {
        }

        try {
            // The background thread only posts to a main-looper Handler, so hide() runs on the
            // main thread after duration.
            val t = Thread(object : Runnable {
                override fun run() {
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(object : Runnable {
                        override fun run() {
                            hide()
                        }
                    }, duration)
                }
            })
            t.start()
        } catch (ignore: Exception) {
        }

        this.startAnim()
    }

    fun startAnim() {
        Thread(Runnable {
            val view = findViewById<ImageView>(R.id.view_counter_anim)

            try {
                // An AnimationDrawable becomes the background and plays once. Any other drawable
                // is set as the image. A null drawable leaves the view as it is. view.post moves
                // each change onto the UI thread.
                if (drawable is AnimationDrawable) {
                    val animation = drawable as AnimationDrawable
                    animation.isOneShot = true
                    view.post {
                        view.setBackgroundDrawable(animation)
                        animation.start()
                    }
                } else if (drawable != null) {
                    view.post { view.setImageDrawable(drawable) }
                }
            } catch (ignore: OutOfMemoryError) {
            } catch (ignore: Exception) {
            }
        }).start()
    }

    fun hide() {
        val view = findViewById<ImageView>(R.id.view_counter_anim)
        try {
            // view.animation is null when no view Animation is set, and the exception that follows
            // is swallowed.
            view.animation.cancel()
        } catch (ignore: Exception) {
        }

        // Fades out over 200 ms, then sets GONE so the overlay stops taking space and touches.
        animate().alpha(0f)
                .setInterpolator(AccelerateInterpolator())
                .setDuration(200)
                .withEndAction { setVisibility(View.GONE) }
    }
}
