/*
 * Shows a bottom sheet for pausing push notifications and reports the outcome to an optional
 * DialogCallback. The layout is bound to the fragment, so its actions can reach pausePush or
 * unCheckSwitch. Each of these forwards to the callback and then closes the sheet. Backing out or
 * tapping outside runs onCancel instead, which also reports unCheckSwitch. With no callback, every
 * path only closes the sheet.
 */
package me.pelbemex.ui.setting.notification

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import me.pelbemex.R
import me.pelbemex.databinding.FragmentPushPauseBinding

class PushPauseBottomSheetFragment(
    private val callback: DialogCallback? = null
) : BottomSheetDialogFragment() {

    lateinit var binding: FragmentPushPauseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The framework re-creates a shown dialog (after rotation or a process restore) through
        // the no-argument constructor, without the caller's values and callback, so it closes at
        // once, before it has a view.
        if (savedInstanceState != null) dismiss()
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BaseBottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet view is looked up in the show listener because the dialog has no shown content
        // before then. Making it hideable lets the user drag it away.
        dialog.setOnShowListener { _ ->
            val bottomSheet = dialog
                .findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.isHideable = true
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_push_pause,
            container,
            false
        )
        // Exposing the fragment lets layout expressions call pausePush and unCheckSwitch. The
        // lifecycle owner lets bound live data update the views.
        binding.fragment = this
        binding.lifecycleOwner = this

        return binding.root
    }

    /**
     * Cancelling covers back press and outside taps but not dismiss(). This is the only report for
     * exits that bypass the two methods below.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        callback?.unCheckSwitch()
    }

    /**
     * The duration is passed through unchanged, so its unit is whatever the layout and the
     * callback agree on.
     */
    fun pausePush(duration: Long) {
        callback?.pausePush(duration)
        dismiss()
    }

    fun unCheckSwitch() {
        callback?.unCheckSwitch()
        dismiss()
    }

    /**
     * The host implements this to apply a pause or to turn its switch back off.
     */
    interface DialogCallback {
        fun pausePush(duration: Long)

        fun unCheckSwitch()
    }
}
