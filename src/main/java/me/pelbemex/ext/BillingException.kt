package me.pelbemex.ext

import android.content.Context
import me.pelbemex.R

/**
 * A Play Billing failure. The message is the payment error text with the failing step filled in,
 * ready to be shown in a dialog.
 */
class BillingException(context: Context, detail: String) :
    Exception(context.getString(R.string.payment_error_message, detail))
