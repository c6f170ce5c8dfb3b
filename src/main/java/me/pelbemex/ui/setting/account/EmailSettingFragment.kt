/*
 * Lets a signed-in user change their email address. Typing in the email field enables the confirm
 * button only for text that passes isEmail. A click re-authenticates with the current password and
 * then asks the shared view model to update the address. Two LiveData observers handle the result:
 * when isAuthenticated emits true, the fragment opens the verify screen and finishes. When it
 * emits false, it saves the stored id token into idToken and logs out, and the isLogout observer
 * then restarts at the splash screen and opens the verify screen with that token and the new
 * email.
 */
package me.pelbemex.ui.setting.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.google.firebase.auth.EmailAuthProvider
import com.jakewharton.rxbinding3.widget.textChanges
import kotlinx.android.synthetic.main.fragment_email_setting.*
import me.pelbemex.R
import me.pelbemex.common.getFirebaseAuthInstance
import me.pelbemex.common.isEmail
import me.pelbemex.databinding.FragmentEmailSettingBinding
import me.pelbemex.ui.account.verify.EmailVerifyFragment
import me.pelbemex.ui.core.BaseFragment
import me.pelbemex.ui.splash.SplashActivity
import org.jetbrains.anko.bundleOf
import org.koin.androidx.viewmodel.ext.android.viewModel

class EmailSettingFragment : BaseFragment() {
    /**
     * Written only in the isAuthenticated false branch and read later by the isLogout observer, so
     * it is null if preferences could not be read.
     */
    private var idToken: String? = null
    private lateinit var binding: FragmentEmailSettingBinding
    private val vm: EmailPasswordSettingViewModel by viewModel()

    override fun getViewModel(): EmailPasswordSettingViewModel = vm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<FragmentEmailSettingBinding>(inflater,
            R.layout.fragment_email_setting, container, false).apply {
            fragment = this@EmailSettingFragment
            vm = this@EmailSettingFragment.vm
            lifecycleOwner = this@EmailSettingFragment
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-evaluated on every edit, so the confirm button stays disabled while the text does not
        // pass isEmail.
        disposables.add(etEmail.textChanges().subscribe { vm.isEnabledConfirmButton.value = it.toString().isEmail() })

        vm.isAuthenticated.observe(viewLifecycleOwner, Observer {
            if (it) {
                startContainer(EmailVerifyFragment::class.java.name, getString(R.string.title_email))
                activity?.finish()
            } else {
                // The token is read before vm.logout() so it is still available to the isLogout
                // observer; if context is null, neither the read nor the logout happens.
                context?.getSharedPreferences("PREFS_KEY", Context.MODE_PRIVATE)?.let { prefs ->
                    idToken = prefs.getString("PREFS_ID_TOKEN", null)
                    vm.logout()
                }
            }
        })

        vm.isLogout.observe(viewLifecycleOwner, Observer {
            if (it) {
                val intent = Intent(activity, SplashActivity::class.java).apply {
                    // NEW_TASK together with CLEAR_TASK empties the current task, so the splash
                    // activity becomes its only activity.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                // Throws if the fragment is no longer attached to an activity when isLogout emits
                // true.
                activity!!.startActivity(intent)
                // Carries the token captured before logout and the email as currently typed to the
                // verify screen.
                startContainer(
                    EmailVerifyFragment::class.java.name, getString(R.string.title_email),
                    bundleOf("BUNDLE_KEY_ID_TOKEN" to idToken, "BUNDLE_KEY_EMAIL" to etEmail.text.toString())
                )
            }
        })
    }

    /**
     * Does nothing without a current user or if that user has no email. The dialog flag is raised
     * before the asynchronous re-authentication and is cleared here only on failure.
     */
    fun onClickUpdateEmail() {
        getFirebaseAuthInstance().currentUser?.let { user ->
            val password = etPassword.text.toString()
            user.email?.let {
                val credential = EmailAuthProvider.getCredential(it, password)
                vm.showDialog.value = true
                user.reauthenticate(credential).addOnSuccessListener {
                    vm.update(etEmail.text.toString())
                }.addOnFailureListener {
                    vm.showDialog.value = false
                    vm.errorMessage.value = "현재 비밀번호가 틀립니다."
                }
            }
        }
    }
}
