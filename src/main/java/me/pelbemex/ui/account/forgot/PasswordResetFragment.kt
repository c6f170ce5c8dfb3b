/*
 * Shows the recovery user passed in the arguments and lets the layout start the reset email
 * through vm. A second view model tracks an email timestamp interval. onViewCreated copies the
 * argument into vm.user, starts the interval, and restarts it each time the view model reports a
 * sent email.
 */
package me.pelbemex.ui.account.forgot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import java.security.InvalidParameterException
import me.pelbemex.R
import me.pelbemex.databinding.FragmentPasswordResetBinding
import me.pelbemex.model.RecoveryUser
import me.pelbemex.ui.common.EmailTimeStampViewModel
import me.pelbemex.ui.core.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class PasswordResetFragment : BaseFragment() {
    private lateinit var binding: FragmentPasswordResetBinding

    private val emailTimeStampViewModel: EmailTimeStampViewModel by viewModel()
    private val vm: PasswordResetViewModel by viewModel()

    override fun getViewModel(): PasswordResetViewModel = vm

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_password_reset, container, false)
        binding.vm = vm
        binding.emailTimeStampViewModel = emailTimeStampViewModel
        binding.fragment = this
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no argument, the method returns early, which skips the observer and interval setup
        // and leaves vm.user unset. Any value other than a RecoveryUser throws.
        val recoveryUser = arguments?.get("BUNDLE_KEY_RECOVERY_USER") ?: return
        when (recoveryUser) {
            is RecoveryUser -> vm.user.value = recoveryUser
            else -> throw InvalidParameterException()
        }

        // Tied to viewLifecycleOwner, so it stops when the view is destroyed. Each completion
        // shows a confirmation and restarts the interval.
        vm.isFinished.observe(viewLifecycleOwner, Observer {
            showNormalDialog("이메일 전송이 완료되었습니다.")
            emailTimeStampViewModel.initInterval()
        })

        emailTimeStampViewModel.initInterval()
    }
}
