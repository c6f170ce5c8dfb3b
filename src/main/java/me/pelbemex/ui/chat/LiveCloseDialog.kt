/*
 * Full-screen, non-cancelable dialog that shows the operator's data. Its exit button only forwards
 * to the caller's callback.
 */
package me.pelbemex.ui.chat

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import me.pelbemex.R
import me.pelbemex.databinding.DialogLiveCloseBinding
import me.pelbemex.model.dto.UserDto

class LiveCloseDialog(private val operator: UserDto? = null, private val callback: DialogCallback? = null) : DialogFragment() {

    interface DialogCallback {
        fun onClickExit()
    }

    private lateinit var binding: DialogLiveCloseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The framework re-creates a shown dialog (after rotation or a process restore) through
        // the no-argument constructor, without the caller's values and callback, so it closes at
        // once, before it has a view.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Runs on every start, so the window is stretched to fill the screen each time the dialog
     * appears.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_live_close, container, false)
        // The operator may be null, so the layout must handle a null user.
        binding.user = operator
        binding.dialog = this
        binding.lifecycleOwner = this

        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_live_close)

        return binding.root
    }

    /**
     * Outside touches and the back key both leave the dialog open, so only code can close it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.setCanceledOnTouchOutside(false)
        isCancelable = false
        return dialog
    }

    /**
     * Does not dismiss; the caller's callback decides what happens, and with no callback the tap
     * does nothing.
     */
    fun onClickExit() {
        callback?.onClickExit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
