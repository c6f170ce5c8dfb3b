/*
 * Lets a signed-in user change their password. The three password fields are combined so the
 * confirm button is enabled only when all pass isPassword. A click first checks that the new
 * password and its confirmation match, then re-authenticates with the current password and passes
 * the new one to the shared view model. Any emission of isAuthenticated shows a completion dialog
 * that finishes the activity.
 */
package me.pelbemex.ui.setting.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.google.firebase.auth.EmailAuthProvider
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable
import io.reactivex.functions.Function3
import kotlinx.android.synthetic.main.fragment_password_setting.*
import me.pelbemex.R
import me.pelbemex.common.getFirebaseAuthInstance
import me.pelbemex.common.isPassword
import me.pelbemex.databinding.FragmentPasswordSettingBinding
import me.pelbemex.ui.core.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class PasswordSettingFragment : BaseFragment() {
    private lateinit var binding: FragmentPasswordSettingBinding
    private val vm: EmailPasswordSettingViewModel by viewModel()

    override fun getViewModel(): EmailPasswordSettingViewModel = vm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<FragmentPasswordSettingBinding>(inflater,
            R.layout.fragment_password_setting, container, false).apply {
            fragment = this@PasswordSettingFragment
            vm = this@PasswordSettingFragment.vm
            lifecycleOwner = this@PasswordSettingFragment
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // combineLatest emits only after each field has emitted once; textChanges emits the
        // current text on subscribe, so the button state is computed immediately.
        disposables.add(Observable.combineLatest(
            etPassword.textChanges(),
            etNewPassowrd.textChanges(),
            etNewPasswordConfirm.textChanges(),
            Function3<CharSequence, CharSequence, CharSequence, Boolean> { oldPassword, newPassword, newPasswordConfirm ->
                oldPassword.toString().isPassword() && newPassword.toString().isPassword() && newPasswordConfirm.toString().isPassword()
            }
        ).subscribe { vm.isEnabledConfirmButton.value = it })

        // The emitted value is not checked, so false and true both show the completion dialog.
        vm.isAuthenticated.observe(viewLifecycleOwner, Observer {
            showNormalDialog("비밀번호 변경이 완료되었습니다.") { _, _ -> activity?.finish() }
        })
    }

    fun onClickUpdatePassword() {
        val newPassword = etNewPassowrd.text.toString()
        // The match check runs before any network call; for example, a new password of "abc12345"
        // with a confirmation of "abc1234" sets the error and returns.
        if (newPassword != etNewPasswordConfirm.text.toString()) {
            vm.errorMessage.value = "비밀번호가 다릅니다."
            return
        }
        // Skipped entirely when there is no current user or the user has no email.
        getFirebaseAuthInstance().currentUser?.let { user ->
            val password = etPassword.text.toString()
            user.email?.let {
                val credential = EmailAuthProvider.getCredential(it, password)
                vm.showDialog.value = true
                // The old password serves only to build the credential; only newPassword reaches
                // the view model.
                user.reauthenticate(credential).addOnSuccessListener {
                    vm.update(password = newPassword)
                }.addOnFailureListener {
                    vm.showDialog.value = false
                    vm.errorMessage.value = "현재 비밀번호가 틀립니다."
                }
            }
        }
    }
}
