/*
 * Shows an expanded bottom sheet for editing a notice, starting from initialNotice. The layout
 * edits the notice LiveData through the bound fragment. Saving reports the text to the
 * DialogCallback only when it has changed and is not empty, and the sheet closes either way.
 */
package me.pelbemex.ui.chat

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import me.pelbemex.databinding.DialogNoticeSettingBinding

class LiveNoticeSettingBottomSheetDialog(
    private val initialNotice: String? = null,
    private val callback : DialogCallback? = null
) : BottomSheetDialogFragment() {

    interface DialogCallback {
        fun onClickSave(notice: String)
    }

    private lateinit var binding: DialogNoticeSettingBinding

    /**
     * Seeded with the constructor value, so that an unedited notice can be recognised at save
     * time.
     */
    val notice = MutableLiveData<String?>(initialNotice)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The framework re-creates a shown dialog (after rotation or a process restore) through
        // the no-argument constructor, without the caller's values and callback, so it closes at
        // once, before it has a view.
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, 2131886491)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Expands fully when shown; skipCollapsed makes a downward drag hide the sheet rather than
        // collapse it.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            behavior.isHideable = true
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, 2131493027, container, false)
        binding.dialog = this
        binding.lifecycleOwner = this
        return binding.root
    }

    fun onClickSave() {
        // With an initial "Hi", saving "Hi" or "" skips the callback, while "Hello" is passed on.
        // A null value, as when the notice started null and was never edited, also skips it.
        notice.value?.let {
            if (initialNotice != it) {
                if (it.isNotEmpty()) {
                    callback?.onClickSave(it)
                }
            }
        }
        // Dismisses in every case, so an unchanged or empty notice simply closes the sheet.
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
