/*
 * Epoxy data-binding model that renders one chat message as a single spannable in tvMessage. The
 * text is built in order: an optional badge icon, a fan label for FAN senders, the sender's
 * nickname, and then the message. Each segment's span range is taken from the builder length right
 * after appending it. item and onClickCallback must be set before binding, and both the fan label
 * and the nickname invoke the callback when tapped.
 */
package me.pelbemex.ui.chat

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding

import com.airbnb.epoxy.DataBindingEpoxyModel

import me.pelbemex.R
import me.pelbemex.model.MessageUserType
import me.pelbemex.model.OpenChatMessage

abstract class VhNormalUserMessageBindingModel : DataBindingEpoxyModel() {

    /**
     * Must be assigned before binding, or lateinit access throws.
     */
    lateinit var item: OpenChatMessage
    /**
     * When null, the default_fan_name string is used as the label.
     */
    var fanName: String? = null
    lateinit var onClickCallback: (() -> Unit)

    override fun setDataBindingVariables(binding: ViewDataBinding) {
        binding.root.apply {
            val builder = SpannableStringBuilder()

            // Only FAN and OPERATOR senders get a badge. All other types start directly with the
            // name.
            val drawable = when (item.userType) {
                MessageUserType.FAN -> {
                    ContextCompat.getDrawable(context, R.drawable.ic_chat_list_type_fan)
                }
                MessageUserType.OPERATOR -> {
                    ContextCompat.getDrawable(context, R.drawable.ic_chat_list_type_star)
                }
                else -> null
            }
            if (drawable != null) {
                // The "D" is a placeholder character that the ImageSpan over index 0 to 1 draws as
                // the icon. The bounds are set to the drawable's intrinsic size because the span
                // draws it at those bounds.
                builder.append("D")
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                builder.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // Non-breaking spaces keep each label in one piece when the text wraps
            if (item.userType == MessageUserType.FAN) {
                // A separator is added only when a badge precedes the label, so the text never
                // starts with a space.
                if (builder.isNotEmpty()) builder.append("\u00a0")
                val fanLabel = (fanName ?: context.getString(R.string.default_fan_name)).replace(" ", "\u00a0")
                builder.append(fanLabel)
                // Replacing spaces keeps the length unchanged, so the start is the end minus the
                // label length. For example, after the badge and separator the length is 2, and a
                // 5-character label gives the range 2 to 7.
                val fanLabelStart = builder.length - fanLabel.length
                val fanLabelEnd = builder.length

                val fanColor = ContextCompat.getColor(context, R.color.colorAccent)
                builder.setSpan(ClickableSpan(onClickCallback, fanColor), fanLabelStart, fanLabelEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The true flag makes the size 12 dip rather than pixels.
                builder.setSpan(AbsoluteSizeSpan(12, true), fanLabelStart, fanLabelEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            if (builder.isNotEmpty()) builder.append("\u00a0")
            // sender must be non-null here, or the !! throws during binding.
            val userName = item.sender!!.nickname.replace(" ", "\u00a0")
            builder.append(userName)
            val userNameStart = builder.length - userName.length
            val userNameEnd = builder.length

            val userNameColor = when (item.userType) {
                MessageUserType.OPERATOR -> ContextCompat.getColor(context, R.color.star_messageNickname)
                else -> ContextCompat.getColor(context, R.color.colorMessageAccent)
            }

            builder.setSpan(ClickableSpan(onClickCallback, userNameColor), userNameStart, userNameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(AbsoluteSizeSpan(16, true), userNameStart, userNameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (item.userType == MessageUserType.OPERATOR) {
                builder.setSpan(StyleSpan(Typeface.BOLD), userNameStart, userNameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            val message = item.message.replace(" ", "\u00a0")
            // The separator goes in before the message, and the start index excludes it. For
            // example, a length of 10 after appending "hi" gives the range 8 to 10.
            builder.append("\u00a0" + message)
            val messageStart = builder.length - message.length
            val messageEnd = builder.length
            if (item.userType == MessageUserType.OPERATOR) {
                builder.setSpan(StyleSpan(Typeface.BOLD), messageStart, messageEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // LinkMovementMethod lets the ClickableSpan ranges receive taps. Without it, the label
            // and name would not respond.
            findViewById<TextView>(R.id.tvMessage)
                .movementMethod = LinkMovementMethod.getInstance()
            findViewById<TextView>(R.id.tvMessage)
                .text = builder
        }
    }
}
