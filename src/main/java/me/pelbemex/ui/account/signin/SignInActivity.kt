/*
 * Builds the sign-in screen and routes each social sign-in result to either sign-in or sign-up.
 * onCreate reads the last sign-in method, binds the layout, marks the matching button and calls
 * initSocial on the social manager. It then subscribes to two view model streams. The manager
 * writes provider tokens into vm.socialAccessToken, which the isRegistered handler reads back.
 * Activity results and destruction are passed on to the manager after the base class handles them.
 */
package me.pelbemex.ui.account.signin

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import io.reactivex.android.schedulers.AndroidSchedulers

import me.pelbemex.R
import me.pelbemex.databinding.ActivitySignInBinding
import me.pelbemex.ui.MainActivity
import me.pelbemex.ui.account.forgot.ForgotAccountFragment
import me.pelbemex.ui.account.signup.SocialSignUpFragment
import me.pelbemex.ui.core.BaseActivity

import org.jetbrains.anko.bundleOf
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The sign-in screen: email, or a social provider. A provider token that belongs to no account
 * leads to the social sign-up screen; otherwise the user is signed in and Main opens.
 */
class SignInActivity : BaseActivity() {

    /**
     * Resolved through Koin on first access, so reading vm creates the view model.
     */
    private val vm: SignInViewModel by viewModel()

    override fun getViewModel(): SignInViewModel = vm

    /**
     * Created on first access and given the view model's token subject, so every token the manager
     * emits lands in vm.socialAccessToken.
     */
    val socialSignInManager: SocialSignInManager by lazy { SocialSignInManager(this, vm.socialAccessToken) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before the view model is made, since making it resets the stored account.
        val recentMethod = getSharedPreferences("PREFS_KEY", Context.MODE_PRIVATE)
            .getString("PREF_RECENT_SIGN_IN_METHOD", null)
        super.onCreate(savedInstanceState)

        val binding: ActivitySignInBinding = DataBindingUtil.setContentView(this, R.layout.activity_sign_in)
        binding.activity = this
        binding.vm = vm
        binding.lifecycleOwner = this
        // At most one button is marked: the one whose key equals the stored method. A null or
        // unknown stored value leaves every button unmarked.
        mapOf(
            "email" to binding.btnEmail,
            "facebook" to binding.btnFacebook,
            "kakao" to binding.btnKakao,
            "naver" to binding.btnNaver,
            "google" to binding.btnGoogle
        ).forEach { (method, button) -> button.setIsRecent(method == recentMethod) }

        // A missing extra counts as false.
        vm.isFirstOpen.value = intent.getBooleanExtra("EXTRA_IS_FIRST_OPEN", false)
        socialSignInManager.initSocial()

        // Delivered on the main thread because both branches start UI. A registered token signs in
        // directly; an unregistered one opens social sign-up.
        disposables.add(
            vm.isRegistered.observeOn(AndroidSchedulers.mainThread()).subscribe { isRegistered ->
                if (isRegistered) {
                    vm.signIn()
                } else {
                    // If no token has been emitted yet, the event is dropped and nothing opens.
                    val (socialType, token) = vm.socialAccessToken.value ?: return@subscribe
                    // The provider is passed by its enum name, for example "KAKAO", together with
                    // the raw token.
                    startContainer(
                        SocialSignUpFragment::class.java.name,
                        getString(R.string.title_sign_up),
                        bundleOf("BUNDLE_SOCIAL_TYPE" to socialType.name, "BUNDLE_SOCIAL_TOKEN" to token)
                    )
                }
            }
        )
        // The two-argument callback fires once when the stream ends. Neither its value nor its
        // error is examined before Main opens.
        disposables.add(
            vm.isSignIn.observeOn(AndroidSchedulers.mainThread()).subscribe { _, _ -> startMainActivity() }
        )
    }

    fun startEmailSignInContainer() {
        startContainer(EmailSignInFragment::class.java.name, getString(R.string.title_email_sign_in))
    }

    fun startForgotAccountContainer() {
        startContainer(ForgotAccountFragment::class.java.name, getString(R.string.title_forgot_account))
    }

    private fun startMainActivity() {
        // NEW_TASK together with CLEAR_TASK removes every existing activity in the task, so Back
        // from Main cannot return here.
        startActivity(Intent(this, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        })
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The manager decides from the request code which provider owns the result.
        socialSignInManager.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the Kakao and Facebook callbacks this activity registered in onCreate.
        socialSignInManager.handleDestroy()
    }
}
