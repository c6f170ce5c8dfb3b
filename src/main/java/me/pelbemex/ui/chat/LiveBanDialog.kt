package me.pelbemex.ui.chat

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import me.pelbemex.R
import me.pelbemex.databinding.DialogLiveBanBinding

class LiveBanDialog(private val nickname: String = "", private val callback: DialogCallback? = null) : DialogFragment() {

    interface DialogCallback {
        fun onClickBan()
    }

    private lateinit var binding: DialogLiveBanBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The framework re-creates a shown dialog (after rotation or a process restore) through
        // the no-argument constructor, without the caller's values and callback, so it closes at
        // once, before it has a view.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_live_ban, container, false)
        binding.nickname = nickname
        binding.dialog = this
        binding.lifecycleOwner = this

        // A transparent window lets the layout's own background show, and the title bar is dropped
        // before the content is attached.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        return binding.root
    }

    /**
     * The callback runs first; this dialog then closes itself.
     */
    fun onClickBan() {
        this.callback?.onClickBan()
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
