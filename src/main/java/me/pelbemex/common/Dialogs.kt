/*
 * Helpers that build and show AlertDialogs and ask for runtime permissions. Each Context extension
 * forwards to the matching top-level function, using the receiver as the context. @JvmName gives
 * each extension a distinct JVM name, because both would otherwise compile to the same static
 * signature. checkPermission hands the request to Dexter and then reacts in one of two callbacks:
 * the final result, or a rationale dialog that decides whether the request goes on.
 */
package me.pelbemex.common

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import kotlin.reflect.KFunction0

/**
 * One OK button; with a null listener the button just closes the dialog.
 */
fun showNormalDialog(context: Context, title: String?, message: String?, listener: ((DialogInterface, Int) -> Unit)?) {
    AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, listener)
        .show()
}

@JvmName("showNormalDialogExt")
fun Context.showNormalDialog(title: String?, message: String?, listener: ((DialogInterface, Int) -> Unit)? = null) =
    showNormalDialog(this, title, message, listener)

/** A yes/no dialog; null button texts fall back to OK and Cancel. */
fun showConfirmDialog(
    context: Context,
    title: String?,
    message: String?,
    positiveText: String? = null,
    negativeText: String? = null,
    makeAcceptCallback: ((DialogInterface, Int) -> Unit)? = null,
    makeCancelCallback: ((DialogInterface, Int) -> Unit)? = null,
    cancelable: Boolean = true
) {
    // cancelable = false stops back presses and outside taps from closing the dialog, so the user
    // must pick a button.
    AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(cancelable)
        .setPositiveButton(positiveText ?: context.getString(android.R.string.ok), makeAcceptCallback)
        .setNegativeButton(negativeText ?: context.getString(android.R.string.cancel), makeCancelCallback)
        .show()
}

@JvmName("showConfirmDialogExt")
fun Context.showConfirmDialog(
    title: String?,
    message: String?,
    positiveListener: ((DialogInterface, Int) -> Unit)? = null,
    negativeListener: ((DialogInterface, Int) -> Unit)? = null,
    cancelable: Boolean = true
) = showConfirmDialog(this, title, message, null, null, positiveListener, negativeListener, cancelable)

/** A list dialog: choosing items[i] runs functions[i]. */
fun Activity.showMultiItemDialog(title: String?, items: Array<String>, functions: Array<KFunction0<Unit>>) {
    // which is the chosen index into items, so functions needs at least as many entries as items,
    // or choosing a later item throws.
    AlertDialog.Builder(this)
        .setTitle(title)
        .setItems(items) { _, which -> functions[which]() }
        .show()
}

/**
 * Runs onGranted once the permission is held, asking for it first. When Android asks for a
 * rationale, the rationale text is shown before the request goes on.
 */
fun checkPermission(
    activity: Activity,
    permission: String,
    @StringRes rationale: Int,
    onGranted: () -> Unit,
    onDenied: (() -> Unit)? = null
) {
    Dexter.withContext(activity)
        .withPermissions(permission)
        .withListener(object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                // Any denied permission counts as a denial; onDenied is optional, so a denial can
                // pass silently.
                if (report.areAllPermissionsGranted()) onGranted() else onDenied?.invoke()
            }

            override fun onPermissionRationaleShouldBeShown(requests: MutableList<PermissionRequest>, token: PermissionToken) {
                // Every way of closing the rationale resolves the token: OK continues the request,
                // while Cancel or back cancels it.
                AlertDialog.Builder(activity)
                    .setMessage(rationale)
                    .setPositiveButton(android.R.string.ok) { _, _ -> token.continuePermissionRequest() }
                    .setNegativeButton(android.R.string.cancel) { _, _ -> token.cancelPermissionRequest() }
                    .setOnCancelListener { token.cancelPermissionRequest() }
                    .show()
            }
        })
        .check()
}
