/*
 * Data binding adapters that let layout XML attributes set view state: image resources,
 * visibility, strike-through and HTML text, background colour, dp margins, date and number text,
 * Glide image loading with optional rounded corners, and a line cap on EditText input. Each
 * adapter is a JvmStatic function on a singleton object, so generated binding code calls it
 * without an instance and runs it each time the bound value changes. The adapters share no state.
 * Dimension values pass through dp2Px before they reach layout params or Glide transformations.
 */
package me.pelbemex.common

import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import me.pelbemex.R
import me.pelbemex.common.glideTransformations.RoundedCornersTransformation
import me.pelbemex.common.glideTransformations.RoundedCornersTransformation.CornerType
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

object BindingAdapters {

    @JvmStatic
    @BindingAdapter("srcCompat")
    fun setImage(imageView: ImageView, @DrawableRes resId: Int) {
        imageView.setImageResource(resId)
    }

    @JvmStatic
    @BindingAdapter("goneUnless", "visibility", requireAll = false)
    fun setVisibility(view: View, visible: Boolean, visibility: String?) {
        // With goneUnless true the view is shown whatever the second attribute says. Otherwise
        // "gone" and "invisible" pick those states. Anything else falls back to GONE, including a
        // missing attribute, which arrives as null because requireAll is false.
        view.visibility = when {
            visible -> View.VISIBLE
            visibility == "gone" -> View.GONE
            visibility == "invisible" -> View.INVISIBLE
            else -> View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter("centerLine")
    fun setCenterLine(view: View, text: String) {
        // Views that are not a TextView are ignored.
        if (view !is TextView) return
        view.text = text
        // The strike-through flag is OR-ed into the existing paint flags, so flags already set
        // stay set.
        view.paintFlags = view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    @JvmStatic
    @BindingAdapter("backgroundColor")
    fun setBackgroundColor(view: View, @ColorInt color: Int) {
        // Only these three drawable kinds are recoloured, and any other background type is left as
        // it is. ShapeDrawable and ColorDrawable are changed in place, while GradientDrawable goes
        // through a copy.
        when (val background: Drawable = view.background) {
            is ShapeDrawable -> background.paint.color = color
            is GradientDrawable -> {
                // Recolor a mutated copy so the shared drawable state is left untouched
                val newVersionDrawable = background.constantState?.newDrawable()?.mutate() as GradientDrawable

                newVersionDrawable.setColor(color)
                // The copy has to be assigned back, because recolouring the copy alone would not
                // change what the view draws.
                view.background = newVersionDrawable
            }
            is ColorDrawable -> background.color = color
        }
    }

    @JvmStatic
    @BindingAdapter(
            "imageUrl",
            "dpRadius",
            "cornerType",
            "placeholderImage",
            requireAll = false)
    fun bindImage(
            imageView: ImageView,
            imageUrl: String?,
            dpRadius: Float?,
            cornerType: CornerType?,
            placeholderImage: Drawable?) {
        // A view with neither URL nor placeholder is hidden. The VISIBLE branch undoes that when
        // the same view is later bound with an image.
        if (imageUrl.isNullOrEmpty() && placeholderImage == null) {
            imageView.visibility = View.GONE
            return
        } else {
            imageView.visibility = View.VISIBLE
        }

        // A missing or empty URL loads the placeholder drawable through Glide, so the corner
        // transformation below applies to it too.
        var builder: RequestBuilder<*> = if (imageUrl.isNullOrEmpty()) {
            Glide.with(imageView)
                    .load(placeholderImage)
        } else {
            // Any URL containing "gif" anywhere, in a path segment or query alike, is decoded as
            // an animated GIF, and only the decoded resource is cached on disk.
            if (imageUrl.contains("gif")) {
                Glide.with(imageView)
                        .asGif()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .load(imageUrl)
            } else {
                Glide.with(imageView)
                        .load(imageUrl)
            }
        }

        // Without dpRadius the image loads untransformed. With it, dpRadius 8 becomes dp2Px(8)
        // truncated to an Int, and the image is centre-cropped before the corners are rounded. A
        // missing cornerType rounds all four corners.
        if (dpRadius != null) {
            val radius = dp2Px(dpRadius, imageView.context).toInt()
            builder = builder.apply(
                    RequestOptions.bitmapTransform(MultiTransformation(
                                    CenterCrop(),
                                    RoundedCornersTransformation(radius, 0, cornerType
                                            ?: CornerType.ALL))))
        }

        // into() starts the request and replaces any earlier request Glide holds for this view.
        builder.into(imageView)
    }

    @JvmStatic
    @BindingAdapter("htmlText")
    fun setHtmlText(view: View, html: String) {
        if (view !is TextView) return
        // Non-TextViews are ignored. FROM_HTML_MODE_LEGACY separates block-level elements such as
        // paragraphs with blank lines.
        view.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    @JvmStatic
    @BindingAdapter("layout_marginStart")
    fun setMarginStart(view: View, marginStart: Float) {
        // The view must already have MarginLayoutParams, or this cast throws ClassCastException.
        // The start value fills the left slot and the other three margins are kept. Reassigning
        // layoutParams requests a new layout.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(dp2Px(marginStart, view.context).toInt(),
                params.topMargin,
                params.rightMargin,
                params.bottomMargin)
        view.layoutParams = params
    }

    @JvmStatic
    @BindingAdapter("layout_marginEnd")
    fun setMarginEnd(view: View, marginEnd: Float) {
        // Same precondition as above; the end value fills the right slot.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(params.leftMargin,
                params.topMargin,
                dp2Px(marginEnd, view.context).toInt(),
                params.bottomMargin)
        view.layoutParams = params
    }

    @JvmStatic
    @BindingAdapter("layout_marginBottom")
    fun setMarginBottom(view: View, marginBottom: Float) {
        // Same precondition; only the bottom margin changes.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(
                params.leftMargin,
                params.topMargin,
                params.rightMargin,
                dp2Px(marginBottom, view.context).toInt())
        view.layoutParams = params
    }

    @JvmStatic
    @BindingAdapter("simplifyDateTime", "pattern", requireAll = false)
    fun simplifyDateTime(textView: TextView, time: OffsetDateTime?, pattern: String?) {
        // A null time leaves the current text untouched. Without a pattern only year, month and
        // day are shown, zero-padded.
        time ?: return
        textView.text = time.format(DateTimeFormatter.ofPattern(pattern ?: "yyyy-MM-dd"))
    }

    @JvmStatic
    @BindingAdapter("simplifyNumber")
    fun simplifyNumber(textView: TextView, number: Int) {
        val context = textView.context
        // There are three ranges. Below 10000, negatives included, the plain number is shown with
        // grouping separators of the default locale, so 9876 shows as 9,876. Below 100000000 the
        // value is given in units of ten thousand, so 123456 becomes 12.3456 and is passed to
        // int_format_ten_thousand. Otherwise it is given in hundred millions, so 250000000 becomes
        // 2.5 and goes to int_format_hundred_million. The largest Int gives about 21.47, so one
        // branch always matches.
        val tenThousands = number / 10000f
        val hundredMillions = tenThousands / 10000f
        when {
            number < 10000 -> textView.text = String.format("%,d", number)
            tenThousands > 0f && tenThousands < 10000f -> textView.text =
                    context.getString(R.string.int_format_ten_thousand).format(tenThousands)
            hundredMillions > 0f && hundredMillions < 10000f -> textView.text =
                    context.getString(R.string.int_format_hundred_million).format(hundredMillions)
        }
    }

    @JvmStatic
    @BindingAdapter("simplifyNumber")
    fun simplifyNumber(textView: TextView, number: Long) {
        val context = textView.context
        // The ranges are the same as in the Int overload. A Long of 10^12 or more gives
        // hundredMillions of at least 10000, matches no branch and leaves the previous text in
        // place.
        val tenThousands = number / 10000f
        val hundredMillions = tenThousands / 10000f
        when {
            number < 10000 -> textView.text = String.format("%,d", number)
            tenThousands > 0f && tenThousands < 10000f -> textView.text =
                    context.getString(R.string.int_format_ten_thousand).format(tenThousands)
            hundredMillions > 0f && hundredMillions < 10000f -> textView.text =
                    context.getString(R.string.int_format_hundred_million).format(hundredMillions)
        }
    }

    // Reverts any edit that pushes the text past the given number of lines
    @JvmStatic
    @BindingAdapter("android:limitLines")
    fun limitLines(editText: EditText, lines: Int) {
        // Each call registers one more watcher on the EditText.
        editText.addTextChangedListener(object : TextWatcher {

            private var lastText: String = ""

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
                // This holds the text as it was before each change, which is the state restored
                // when the limit is exceeded.
                lastText = sequence.toString()
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // lineCount comes from the current layout. setText re-enters this watcher, but the
                // restored text is back within the limit, so no second revert happens. The cursor
                // is then moved to the end.
                if (editText.lineCount > lines) {
                    editText.setText(lastText)
                    editText.setSelection(editText.length())
                }
            }
        })
    }
}
