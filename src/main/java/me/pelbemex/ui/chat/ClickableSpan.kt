/*
 * Link span that runs the given callback on a tap and draws its text in the given color.
 */
package me.pelbemex.ui.chat

import android.text.TextPaint
import android.view.View

class ClickableSpan(
    private val onClickCallback: () -> Unit,
    private val textColor: Int
) : android.text.style.ClickableSpan() {

    override fun onClick(view: View) {
        onClickCallback.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Drops the default underline.
        ds.isUnderlineText = false
        ds.color = textColor
    }
}
