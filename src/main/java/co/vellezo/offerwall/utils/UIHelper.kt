/*
 * Converts sp to pixels with the context's display metrics, which include the user's font scale.
 */
package co.vellezo.offerwall.utils

import android.content.Context
import android.util.TypedValue

object UIHelper {
    fun spTopx(context: Context, sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)
}
