/*
 * Settings screen whose data-bound layout receives this fragment through binding.fragment and can
 * call its help, email inquiry and open-source license actions. The inquiry action reads the user
 * code loaded by SettingInformationViewModel, adds device details, and hands off to an email app.
 * Help opens a URL resource through the base class.
 */
package me.pelbemex.ui.setting.information

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

import me.pelbemex.R
import me.pelbemex.databinding.FragmentSettingInformationBinding
import me.pelbemex.ui.core.BaseFragment

class SettingInformationFragment : BaseFragment() {

    private val vm: SettingInformationViewModel by viewModel()

    private lateinit var binding: FragmentSettingInformationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting_information, container, false)
        binding.fragment = this
        binding.lifecycleOwner = this
        return binding.root
    }

    fun startHelp() {
        startExternalWebContainer(getString(R.string.help_url))
    }

    fun startInquiry() {
        // vm.userCode is lateinit, so this must run after the view model has received the user, or
        // the read throws.
        val userCode = vm.userCode
        val systemName = Build.MODEL
        val systemVersion = Build.VERSION.RELEASE
        // Set as the selector below, so the send intent resolves only to apps handling mailto,
        // i.e. email clients, while still carrying the EXTRA_EMAIL and EXTRA_TEXT extras.
        val emailToIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
        }
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.requestEmail)))
            // The format string receives four arguments in order: user code, device model, OS
            // release and a fixed literal.
            putExtra(Intent.EXTRA_TEXT, String.format(getString(R.string.setting_content_inquiry_mail),
                                                        userCode, systemName, systemVersion, "2.19.11"))
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            selector = emailToIntent
        }
        // If no email app resolves, or activity is null because the fragment is detached, nothing
        // is launched and no message is shown.
        activity?.packageManager?.let { packageManager ->
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            }
        }
    }

    fun startOpenSourceLicense() {
        startActivity(Intent(activity, OssLicensesMenuActivity::class.java))
    }

    override fun getViewModel(): SettingInformationViewModel {
        return this.vm
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
