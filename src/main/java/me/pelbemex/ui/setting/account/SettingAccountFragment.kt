/*
 * Shows the account settings screen and opens its sub-screens. The fragment puts itself and its
 * view model into the data-bound layout, so the layout can reach both the start methods and the
 * e-mail LiveData. Each start method hands a fragment class name and a title string to
 * startContainer from BaseFragment. On every resume the view model gets the signed-in user's
 * e-mail and verification flag twice: first from the cached Firebase user, then again once a
 * reload of that user succeeds.
 */
package me.pelbemex.ui.setting.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import me.pelbemex.R
import me.pelbemex.common.getFirebaseAuthInstance
import me.pelbemex.databinding.FragmentSettingAccountBinding
import me.pelbemex.ui.account.verify.EmailVerifyFragment
import me.pelbemex.ui.core.BaseFragment
import me.pelbemex.ui.setting.unregister.UnregisterFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingAccountFragment: BaseFragment() {

    private lateinit var binding: FragmentSettingAccountBinding

    private val vm: SettingAccountViewModel by viewModel()

    /**
     * Gives BaseFragment the same Koin-provided instance that the layout is bound to.
     */
    override fun getViewModel(): SettingAccountViewModel {
        return vm
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets this fragment take part in the host's options menu.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The container is not attached here; the fragment framework adds the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting_account, container, false)
        binding.fragment = this
        binding.vm = vm
        // With a lifecycle owner set, changes to the view model's LiveData redraw the bound views
        // while the fragment is active.
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Each start method passes only a class name and a localized title, so the target screen is
     * built by BaseFragment.startContainer.
     */
    fun startEmailVerifyFragment() {
        startContainer(
            EmailVerifyFragment::class.java.name,
            getString(R.string.setting_account_verify_email)
        )
    }

    fun startUnregisterFragment() {
        startContainer(
            UnregisterFragment::class.java.name,
            getString(R.string.setting_account_unregister_account)
        )
    }

    fun startEmailSettingFragment() {
        startContainer(
            EmailSettingFragment::class.java.name,
            getString(R.string.setting_account_log_in_by_email)
        )
    }

    fun startPasswordSettingFragment() {
        startContainer(
            PasswordSettingFragment::class.java.name,
            getString(R.string.setting_account_change_password)
        )
    }

    fun startEmailPasswordSettingFragment() {
        startContainer(
            EmailPasswordSettingFragment::class.java.name,
            getString(R.string.setting_account_log_in_by_email_and_password)
        )
    }

    fun startSocialConnectFragment() {
        startContainer(
            SocialConnectFragment::class.java.name,
            getString(R.string.setting_account_connect_social)
        )
    }

    override fun onResume() {
        super.onResume()
        // With no signed-in user, nothing is written and the LiveData keep their previous values,
        // which start as null.
        getFirebaseAuthInstance().currentUser?.let { firebaseUser ->
            vm.email.value = firebaseUser.email ?: ""
            vm.isEmailVerified.value = firebaseUser.isEmailVerified
            // Refresh the user so a newly verified e-mail is shown
            firebaseUser.reload().addOnSuccessListener {
                // The current user is read again here so the values come from the reloaded data.
                // If the reload fails, the values written just above stay in place.
                getFirebaseAuthInstance().currentUser?.let {
                    vm.email.value = it.email ?: ""
                    vm.isEmailVerified.value = it.isEmailVerified
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
