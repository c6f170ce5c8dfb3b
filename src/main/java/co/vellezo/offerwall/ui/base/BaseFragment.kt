/*
 * Gives the SDK's fragments helpers to toggle a loading indicator found in the activity window and
 * to show single-button dialogs.
 */
package co.vellezo.offerwall.ui.base

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment

import co.vellezo.offerwall.R
import co.vellezo.offerwall.data.VellezoError
import co.vellezo.offerwall.ui.VellezoDialog

abstract class BaseFragment: Fragment() {
    /**
     * Throws when the fragment is not attached, so callers need an attached fragment.
     */
    fun getRootView(): ViewGroup = activity!!.window.decorView.rootView as ViewGroup

    fun setLoadingIndicator(active: Boolean) {
        try {
            // Posting to the UI thread lets callbacks on other threads call this; requireActivity
            // throws when detached, and the catch below turns that into a printed stack trace.
            requireActivity().runOnUiThread {
                // The activity may be gone by the time the posted block runs.
                if (activity == null) return@runOnUiThread
                // Searches the whole window, so the indicator may sit in the activity layout
                // rather than the fragment's own.
                val indicator = getRootView().findViewById<ImageView>(R.id.loading_indicator)
                if (indicator != null) {
                    indicator.visibility = if (active) View.VISIBLE else View.GONE
                    // A drawable that is not an AnimationDrawable only has its visibility toggled.
                    val animation = indicator.drawable as? AnimationDrawable

                    if (animation != null) {
                        if (active)
                            animation.start()
                        else
                            animation.stop()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the message carried by the error in a dialog whose only button has no listener.
     */
    fun showErrorMessage(errorResponse: VellezoError) {
        val builder = VellezoDialog.Builder(context)
        builder.setMessage(errorResponse.message)
        builder.setSubmitButton("\ud655\uc778", null)
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Same dialog as showErrorMessage, built from a plain string.
     */
    fun showError(message: String) {
        val builder = VellezoDialog.Builder(context)
        builder.setMessage(message)
        builder.setSubmitButton("\ud655\uc778", null)
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Only calls the superclass.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
