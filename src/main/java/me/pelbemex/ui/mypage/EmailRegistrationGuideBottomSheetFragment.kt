/*
 * Shows a bottom sheet that asks a user to register an e-mail address, and stores a timestamp 30
 * days ahead as soon as its view is created. MyPageFragment reads that timestamp to decide when to
 * show the sheet again. The register button opens ContainerActivity hosting
 * EmailPasswordSettingFragment, and the later button only closes the sheet.
 */
package me.pelbemex.ui.mypage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import me.pelbemex.R
import me.pelbemex.databinding.FragmentEmailRegistrationGuideBinding
import me.pelbemex.ui.ContainerActivity
import me.pelbemex.ui.setting.account.EmailPasswordSettingFragment
import org.threeten.bp.OffsetDateTime

class EmailRegistrationGuideBottomSheetFragment : BottomSheetDialogFragment() {

    lateinit var binding: FragmentEmailRegistrationGuideBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_email_registration_guide, container, false)
        binding.fragment = this
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Do not show the guide again for the next 30 days
        context
            ?.getSharedPreferences("PREFS_KEY", Context.MODE_PRIVATE)
            ?.let {
                // Stored in epoch seconds because MyPageFragment reads it back with
                // Instant.ofEpochSecond; shown at second T, this writes T + 2592000.
                val time = OffsetDateTime.now().plusDays(30).toEpochSecond()
                // The key and the "PREFS_KEY" file must match the ones MyPageFragment reads, or
                // the guide would show on every visit.
                it.edit().putLong("PREF_KEY_EMAIL_GUIDE_SHOW_TIMESTAMP", time).apply()
            }
    }

    fun onClickEmailRegister() {
        val intent = Intent(activity, ContainerActivity::class.java)
        // The hosted fragment is passed as a class name and the toolbar title as a string, both as
        // extras on the intent.
        intent.putExtra("EXTRA_FRAGMENT_CLASS_NAME", EmailPasswordSettingFragment::class.java.name)
        intent.putExtra("EXTRA_TOOLBAR_TITLE", getString(R.string.email_password_setting_title))
        activity?.startActivity(intent)
        // The sheet closes after the settings screen is launched, so returning from it does not
        // show the guide again.
        dismiss()
    }

    fun onClickLater() {
        dismiss()
    }
}
