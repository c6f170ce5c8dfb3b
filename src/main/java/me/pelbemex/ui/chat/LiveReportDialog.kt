/*
 * Shows a report dialog for a nickname, in which the user picks a category radio button and types
 * a reason. On submit, the checked button's tag is read as a Sendbird report category. The reason
 * must have at least 10 characters before both values go to the DialogCallback.
 */
package me.pelbemex.ui.chat

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RadioButton
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.sendbird.android.BaseChannel
import me.pelbemex.databinding.DialogLiveReportBinding

class LiveReportDialog(
    private val nickname: String = "",
    private val callback: DialogCallback? = null
) : DialogFragment() {

    interface DialogCallback {
        fun onClickReport(category: BaseChannel.ReportCategory, reason: String)
    }

    private lateinit var binding: DialogLiveReportBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The framework re-creates a shown dialog (after rotation or a process restore) through
        // the no-argument constructor, without the caller's values and callback, so it closes at
        // once, before it has a view.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, 2131493022, container, false)
        binding.nickname = nickname
        binding.dialog = this
        binding.lifecycleOwner = this
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        // Window features have to be requested before the window's content is set, and at this
        // point the view is not yet attached to the dialog.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }

    fun onClickReport() {
        // If no button is checked, or its tag is not a ReportCategory, the result is null and the
        // dialog closes without reporting.
        val category = binding.root.findViewById<RadioButton>(binding.categoryContainer.checkedRadioButtonId)?.tag as? BaseChannel.ReportCategory ?: run {
            dismiss()
            return
        }
        val content: String = binding.etReason.text.toString()
        // A reason of 9 characters shows a toast and keeps the dialog open for editing, while 10
        // or more passes.
        if (content.length < 10) {
            Toast.makeText(context, context?.getString(2131821165), Toast.LENGTH_SHORT).show()
            return
        }

        callback?.onClickReport(
            category,
            content
        )

        // Closes only after a successful submit; the short-reason path above returns early and
        // leaves the dialog open.
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
