/*
 * Shows a full-screen exit confirmation that displays a user count. Touches outside the content do
 * not close it, and an exit tap is handed to the caller's DialogCallback.
 */
package me.pelbemex.ui.chat

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import me.pelbemex.databinding.DialogLiveExitBinding

class LiveExitDialog(
    private val userCount: Int = 0,
    private val callback : DialogCallback? = null
) : DialogFragment() {

    interface DialogCallback {
        fun onClickExit()
    }

    private lateinit var binding: DialogLiveExitBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The framework re-creates a shown dialog (after rotation or a process restore) through
        // the no-argument constructor, without the caller's values and callback, so it closes at
        // once, before it has a view.
        if (savedInstanceState != null) dismiss()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // Sized in onStart, once the dialog's window exists, so that the layout covers the whole
        // screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, 2131493021, container, false)
        binding.userCount = userCount
        binding.dialog = this
        binding.lifecycleOwner = this
        // The dialog from onCreateDialog already exists at this point, so its window background
        // can be set before the view is attached.
        dialog?.window?.setBackgroundDrawableResource(2131099687)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Only outside touches are turned off here, so the back button can still cancel the
        // dialog.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    /**
     * Does not dismiss the dialog itself, so it stays open unless the callback closes it.
     */
    fun onClickExit() {
        callback?.onClickExit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
