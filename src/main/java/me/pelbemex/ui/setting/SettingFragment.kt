/*
 * Builds the settings screen from a data-bound layout and hands both the view model and this
 * fragment to the binding, so the layout can reach the public start and logout methods. Tapping
 * the user-code row copies the shown code to the clipboard. Logout runs as a chain: logout() asks
 * for confirmation, the view model signs out, and its isLogout subject emitting true makes this
 * fragment relaunch SplashActivity in a cleared task.
 */
package me.pelbemex.ui.setting

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.android.schedulers.AndroidSchedulers

import me.pelbemex.R
import me.pelbemex.common.showConfirmDialog
import me.pelbemex.databinding.FragmentSettingBinding
import me.pelbemex.ui.core.BaseFragment
import me.pelbemex.ui.setting.account.SettingAccountFragment
import me.pelbemex.ui.setting.information.SettingInformationFragment
import me.pelbemex.ui.setting.initialTab.SettingInitialTabFragment
import me.pelbemex.ui.setting.notification.SettingNotificationFragment
import me.pelbemex.ui.splash.SplashActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, so reading it any earlier throws because it is lateinit.
     */
    private lateinit var binding: FragmentSettingBinding

    /**
     * The Koin delegate resolves the view model on first access, and getViewModel returns that
     * same instance to BaseFragment.
     */
    private val vm: SettingViewModel by viewModel()

    override fun getViewModel(): SettingViewModel = vm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false)
        binding.vm = vm
        binding.fragment = this
        // Without a lifecycle owner, LiveData used in binding expressions would not be observed,
        // so the views would not refresh.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The subscription is kept in the base class's disposables.
        disposables.add(
            view.findViewById<LinearLayout>(R.id.copyUserCodeContainer)
                .clicks()
                .subscribe {
                    // The text is read at click time, so whatever the view currently shows is what
                    // gets copied.
                    val userCode = view.findViewById<TextView>(R.id.tvUserCode).text

                    // "userCode" is only the clip's label, and the copied content is the second
                    // argument.
                    copyText("userCode", userCode)
                    Toast.makeText(context, getString(R.string.copy), Toast.LENGTH_SHORT).show()
                }
        )

        // This text only appears if the item's right section is enabled and the string is not
        // blank, as SettingItemView.setRightText requires.
        view.findViewById<SettingItemView>(R.id.sivVersion).setRightText("2.19.11")

        // Because this is a SingleSubject, at most one value arrives, and the filter drops false.
        // observeOn keeps startActivity on the main thread.
        disposables.add(
            vm.isLogout
                .observeOn(AndroidSchedulers.mainThread())
                .filter { it }
                .subscribe {
                    val intent = Intent(activity, SplashActivity::class.java).apply {
                        // Together with CLEAR_TASK, these flags drop the current back stack so the
                        // splash screen becomes the root of a fresh task.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    }
                    activity!!.startActivity(intent)
                }
        )
    }

    /**
     * The view model is only asked to sign out when the dialog's positive button is pressed.
     */
    fun logout() {
        showConfirmDialog(
            title = getString(R.string.logout), message = getString(R.string.confirm_logout),
            positiveListener = { _, _ -> vm.logout() }
        )
    }

    fun startSettingAccountContainer() =
        startContainer(SettingAccountFragment::class.java.name, getString(R.string.account_settings))

    fun startSettingInitialTabContainer() =
        startContainer(SettingInitialTabFragment::class.java.name, getString(R.string.initial_tab_settings))

    /**
     * An "open_page" event is logged through vm.logData before the web container opens the
     * relative path.
     */
    fun startRestrictionDetailContainer() {
        val url = "/restrictions"
        val data = Bundle().apply {
            putString("url", url)
            putString("name", getString(R.string.restrictions_detail))
        }
        vm.logData.value = "open_page" to data
        startWebContainer(url)
    }

    fun startSettingInformationContainer() =
        startContainer(SettingInformationFragment::class.java.name, getString(R.string.information_settings))

    fun startSettingPushContainer() =
        startContainer(SettingNotificationFragment::class.java.name, getString(R.string.push_settings))

    private fun copyText(label: String, text: CharSequence) {
        // This requires the fragment to be attached, because context must be non-null here.
        val clipboard = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(label, text)
        clipboard.setPrimaryClip(clip)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
