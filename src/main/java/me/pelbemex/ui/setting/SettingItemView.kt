/*
 * Makes one settings row: a title on the left and, on the right, either an arrow or a text. It
 * inflates its content layout into itself, then fills the row from XML attributes. setRightText
 * can later swap the arrow for text, but only when the XML left the right section enabled.
 */
package me.pelbemex.ui.setting

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import me.pelbemex.R

class SettingItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Kept from the XML attribute so that setRightText obeys it later. It defaults to true.
     */
    private var rightSectionVisibility = true

    init {
        orientation = VERTICAL

        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with attachToRoot false and then calling addView attaches the content exactly
        // once.
        addView(layoutInflater.inflate(R.layout.content_setting_item, this, false))

        context.obtainStyledAttributes(attrs, R.styleable.SettingItemView).run {
            setTypeArray(this)
        }
    }

    fun setRightText(rightText: String) {
        // A blank value is ignored, so for example setRightText(" ") leaves the arrow showing.
        if (rightSectionVisibility && rightText.isNotBlank()) {
            findViewById<ImageView>(R.id.ivRightArrow).visibility = View.GONE
            findViewById<TextView>(R.id.tvRightText).apply {
                visibility = View.VISIBLE
                text = rightText
            }
        }
    }

    private fun setTypeArray(ta: TypedArray) {
        ta.getString(R.styleable.SettingItemView_text).also {
            findViewById<TextView>(R.id.tvText).text = it
        }
        rightSectionVisibility = ta.getBoolean(R.styleable.SettingItemView_rightSectionVisibility, true)
        // When this is false, neither the arrow nor the right text is touched, and both stay as
        // the layout inflated them.
        if (rightSectionVisibility) {
            val rightText = ta.getString(R.styleable.SettingItemView_rightText)
            if (rightText.isNullOrBlank()) findViewById<ImageView>(R.id.ivRightArrow).visibility = View.VISIBLE
            else {
                findViewById<TextView>(R.id.tvRightText).apply {
                    visibility = View.VISIBLE
                    text = rightText
                }
            }
        }

        // If the color attribute is missing, the title falls back to R.color.btnMainOn.
        findViewById<TextView>(R.id.tvText).setTextColor(
            ResourcesCompat.getColor(context.resources, ta.getResourceId(R.styleable.SettingItemView_color, R.color.btnMainOn), null)
        )

        // recycle comes after every read, because the TypedArray must not be used once it is
        // recycled.
        ta.recycle()
    }
}
