/*
 * Shows the email-verification screen. It wires both view models into the layout and loads the ID
 * token and email address from the fragment arguments, falling back to stored or signed-in values,
 * then hands them to EmailVerifyViewModel. When that view model reports a successful send through
 * sendEmail, the fragment shows a confirmation dialog and calls initInterval on
 * EmailTimeStampViewModel again.
 */
package me.pelbemex.ui.account.verify

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import java.util.Objects

import me.pelbemex.R
import me.pelbemex.common.firebaseAuthInstance
import me.pelbemex.databinding.FragmentEmailVerifyBinding
import me.pelbemex.ui.common.EmailTimeStampViewModel
import me.pelbemex.ui.core.BaseFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class EmailVerifyFragment : BaseFragment() {

    private lateinit var binding: FragmentEmailVerifyBinding

    private val emailTimeStampViewModel: EmailTimeStampViewModel by viewModel()

    private val vm: EmailVerifyViewModel by viewModel()

    override fun getViewModel(): EmailVerifyViewModel = vm

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_email_verify, container, false)
        binding.vm = vm
        binding.emailTimeStampViewModel = emailTimeStampViewModel
        binding.fragment = this
        // Setting the lifecycle owner lets LiveData bound in the layout update the views.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a context the method returns before any value is set or observed.
        val pref = context?.getSharedPreferences("PREFS_KEY", Context.MODE_PRIVATE) ?: return

        val idToken = arguments?.getString("BUNDLE_KEY_ID_TOKEN")
        // The argument wins over the stored token; if both are null, requireNonNull throws.
        vm.setIdToken(Objects.requireNonNull(idToken ?: pref.getString("PREFS_ID_TOKEN", null)))

        // Falls back to the signed-in user's email, and throws if neither exists.
        vm.email.value = Objects.requireNonNull(
                arguments?.getString("BUNDLE_KEY_EMAIL")
                        ?: firebaseAuthInstance.currentUser?.email)

        emailTimeStampViewModel.initInterval()

        // The false value set at the start of each send is ignored; only a true value shows the
        // dialog.
        vm.sendEmail.observe(viewLifecycleOwner, Observer { sendMail ->
            if (sendMail) {
                showNormalDialog("이메일 전송이 완료되었습니다.")
                emailTimeStampViewModel.initInterval()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
