/*
 * Drives an email and password sign-in screen: the layout is bound to the view model and this
 * fragment, field edits toggle the sign-in button, and view model streams route to email
 * verification or the main activity. Subscriptions go into the base class's disposables, and the
 * email field is prefilled from arguments or stored preferences. Navigation to sign-up, account
 * recovery and verification goes through startContainer with a fragment class name and title.
 */
package me.pelbemex.ui.account.signin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.jakewharton.rxbinding3.widget.textChanges

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction

import me.pelbemex.R
import me.pelbemex.common.isEmail
import me.pelbemex.common.isPassword
import me.pelbemex.databinding.FragmentEmailSignInBinding
import me.pelbemex.ui.MainActivity
import me.pelbemex.ui.account.forgot.ForgotAccountFragment
import me.pelbemex.ui.account.signup.EmailSignUpFragment
import me.pelbemex.ui.account.verify.EmailVerifyFragment
import me.pelbemex.ui.core.BaseFragment

import org.jetbrains.anko.bundleOf
import org.koin.androidx.viewmodel.ext.android.viewModel

class EmailSignInFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so it can only be used from onViewCreated onward.
     */
    private lateinit var binding: FragmentEmailSignInBinding

    private val vm: EmailSignInViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DataBindingUtil.inflate<FragmentEmailSignInBinding>(
        inflater,
        R.layout.fragment_email_sign_in,
        container,
        false
    ).apply {
        binding = this
        // The layout refers to vm and fragment, so its bindings can call login and the navigation
        // methods.
        this.vm = this@EmailSignInFragment.vm
        fragment = this@EmailSignInFragment
        lifecycleOwner = this@EmailSignInFragment
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The emitted email and the view model's current token, if any, are passed to the
        // verification screen as arguments.
        disposables.add(
            vm.isRequiredEmailVerify.observeOn(AndroidSchedulers.mainThread())
                .subscribe { email ->
                    startContainer(
                        EmailVerifyFragment::class.java.name,
                        getString(R.string.title_email_verify),
                        bundleOf("BUNDLE_KEY_ID_TOKEN" to vm.idToken?.token, "BUNDLE_KEY_EMAIL" to email)
                    )
                }
        )

        disposables.add(
            vm.isSignIn.observeOn(AndroidSchedulers.mainThread())
                .subscribe { _, _ -> startMainActivity() }
        )

        // textChanges emits the current text on subscribe, so the button state is set at once. For
        // example, "a@b" with an empty password posts false.
        disposables.add(
            Observable.combineLatest(
                binding.etEmail.textChanges(),
                binding.etPassword.textChanges(),
                BiFunction<CharSequence, CharSequence, Boolean> { email, password ->
                    email.isNotEmpty() && password.isNotEmpty()
                }
            ).subscribe { vm.isEnabledSignInButton.postValue(it) }
        )

        val email = arguments?.getString("BUNDLE_KEY_EMAIL")

        // An email passed in arguments takes precedence. Otherwise the last stored sign-in email
        // is used, and if none is stored the field is set to null and stays empty.
        if (!email.isNullOrEmpty()) {
            binding.etEmail.setText(email)
        } else {
            // use recent sign in email
            context?.getSharedPreferences("PREFS_KEY", Context.MODE_PRIVATE)?.let { pref ->
                binding.etEmail.setText(pref.getString("PREF_RECENT_SIGN_IN_EMAIL", null))
            }
        }
    }

    fun startSignUpContainer() {
        startContainer(EmailSignUpFragment::class.java.name, getString(R.string.title_sign_up))
    }

    private fun startMainActivity() {
        with (Intent(activity, MainActivity::class.java)) {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            // Together with NEW_TASK, CLEAR_TASK drops the existing task, and finish closes this
            // activity, so pressing back does not return here.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity?.startActivity(this)
            activity?.finish()
        }
    }

    fun startForgotAccountContainer() {
        startContainer(ForgotAccountFragment::class.java.name, getString(R.string.title_forgot_account))
    }

    fun login() {
        val email = binding.etEmail.text.toString()
        val password = binding.etPassword.text.toString()

        // If either check fails, only an error message is set and the view model is not asked to
        // log in.
        if (!email.isEmail() || !password.isPassword()) {
            vm.errorMessage.value = "이메일 혹은 비밀번호를 확인해주세요."
            return
        }

        vm.login(email, password)
    }

    override fun getViewModel(): EmailSignInViewModel = vm
}
