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
import me.pelbemex.databinding.DialogLiveUserDonationBinding

class LiveUserDonationDialog : DialogFragment() {
    private lateinit var binding: DialogLiveUserDonationBinding
    /**
     * The caller sets these before showing the dialog. Plain fields are copied into the binding
     * once, in onCreateView. Later changes do not reach the layout.
     */
    var nickname: String? = null
    var balloon: Int = 0
    var message: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_live_user_donation, container, false)
        binding.nickname = nickname
        binding.balloon = balloon
        binding.message = message
        binding.dialog = this
        binding.lifecycleOwner = this

        // Dialog 배경 흰색 모서리 둥근거
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // requestFeature must run before the dialog gets its content view, which happens after
        // onCreateView returns.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
