/*
 * Handles browser callbacks for a WebView hosted in an Activity. JavaScript alert and confirm
 * become non-cancelable AlertDialogs, console errors go to Crashlytics, and microphone requests
 * are routed through checkPermission. File selection spans two calls. onShowFileChooser stores the
 * WebView's callback and starts the system image picker. The host Activity must then forward its
 * result to onActivityResult here, which answers and clears the stored callback. Until that
 * happens, the page's file input stays pending.
 */
package me.pelbemex.web

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import me.pelbemex.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import me.pelbemex.common.checkPermission
import me.pelbemex.common.logException

class PelbemexWebChromeClient(
    private val activity: Activity
): WebChromeClient() {
    /**
     * Holds the pending file-chooser callback. It is non-null only between onShowFileChooser and
     * the matching onActivityResult.
     */
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    private var mUploadMessage: ValueCallback<Uri>? = null

    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        // When the Activity is finishing, no dialog is shown and the JS call is cancelled.
        // Returning true in both branches tells WebView this client handled the alert, so the page
        // waits until confirm or cancel is called.
        if (!activity.isFinishing) {
            val alertDialogBuilder = AlertDialog.Builder(activity)
            alertDialogBuilder.setTitle(R.string.app_name)
            alertDialogBuilder.setMessage(message)
            alertDialogBuilder.setPositiveButton(2131820757) { dialog, which ->
                result!!.confirm()
            }
            // Non-cancelable, so back presses and outside taps cannot close the dialog without
            // resolving the JsResult.
            alertDialogBuilder.setCancelable(false)

            val alertDialog = alertDialogBuilder.create()
            alertDialog.show()
        } else {
            result?.cancel()
        }
        return true
    }

    override fun onJsConfirm(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        if (!activity.isFinishing) {
            val alertDialogBuilder = AlertDialog.Builder(activity)
            alertDialogBuilder.setTitle(R.string.app_name)
            alertDialogBuilder.setMessage(message)
            alertDialogBuilder.setPositiveButton(2131820757) { dialog, which ->
                result!!.confirm()
            }
            // Cancelling makes JavaScript confirm() return false.
            alertDialogBuilder.setNegativeButton(2131820755) { dialog, which ->
                result!!.cancel()
            }
            alertDialogBuilder.setCancelable(false)

            val alertDialog = alertDialogBuilder.create()
            alertDialog.show()
        } else {
            result?.cancel()
        }
        return true
    }

    // logger
    override fun onConsoleMessage(message: ConsoleMessage?): Boolean {
        // Only ERROR-level messages are logged, formatted like "msg", source: page.js (42).
        if (message!!.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
            val string = "\"${message.message()}\", source: ${message.sourceId()} (${message.lineNumber()})"
            FirebaseCrashlytics.getInstance().log(string)
        }
        return super.onConsoleMessage(message)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // Any earlier unanswered callback is completed with null first, so the previous request is
        // not left pending when it is replaced.
        mFilePathCallback?.onReceiveValue(null)
        mFilePathCallback = filePathCallback

        // fileChooserParams is not read: the picker always asks for one image from external media,
        // whatever the input's accept or multiple settings.
        val intent = Intent(Intent.ACTION_PICK).apply {
            setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        }
        // 9998: request code of the image picker
        activity.startActivityForResult(
            intent,
            9998
        )
        // Returning true means this client keeps filePathCallback and answers it later in
        // onActivityResult.
        return true
    }

    override fun onPermissionRequest(request: PermissionRequest?) {
        if (request == null) return
        val resources = request.resources
        // Only requests that include audio capture are handled. Others, such as camera-only
        // requests, are neither granted nor denied here.
        if (!resources.contains(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) return
        checkPermission(
            activity,
            Manifest.permission.RECORD_AUDIO,
            R.string.microphone_permission_rationale,
            {
                // Grants every requested resource, so a request for audio and video gets both once
                // RECORD_AUDIO is allowed.
                request.grant(request.resources)
            },
            {
                request.deny()
            }
        )
    }

    /**
     * The host Activity calls this with its own onActivityResult arguments. Request code 9998
     * matches the one used by onShowFileChooser.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        try {
            if (requestCode == 9998 && resultCode == Activity.RESULT_OK) {
                // A null intent or missing data answers the callback with null.
                val result = intent?.dataString?.let { Uri.parse(it) }
                val results = result?.let { arrayOf(it) }
                mFilePathCallback?.onReceiveValue(results)
                mFilePathCallback = null
            }
            else {
                // A cancelled picker, or a result for any other request code, releases pending
                // callbacks with null so the file input can be used again.
                if (mFilePathCallback != null) {
                    mFilePathCallback?.onReceiveValue(null)
                    mFilePathCallback = null
                }
                if (mUploadMessage != null) {
                    mUploadMessage?.onReceiveValue(null)
                    mUploadMessage = null
                }
            }
        } catch (e: Exception) {
            // Exceptions thrown while delivering the result are logged instead of propagating to
            // the Activity.
            logException(e)
        }
    }
}
