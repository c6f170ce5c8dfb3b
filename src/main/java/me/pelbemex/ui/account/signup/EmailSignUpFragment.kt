/*
 * Runs the email sign-up form. It binds the layout to the view model and turns text and checkbox
 * changes into values on the view model's subjects. The sign-up button is enabled only when the
 * email check, the nickname check and the three required terms are all true. onClickSignUp checks
 * the passwords locally before passing the password on. A non-empty idToken from the view model
 * opens the email verification screen and closes this activity. Every subscription goes into
 * disposables.
 */
package me.pelbemex.ui.account.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.jakewharton.rxbinding3.widget.checkedChanges
import com.jakewharton.rxbinding3.widget.textChanges

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4

import kotlinx.android.synthetic.main.fragment_email_sign_up.*

import me.pelbemex.R
import me.pelbemex.common.isPassword
import me.pelbemex.databinding.FragmentEmailSignUpBinding
import me.pelbemex.ui.account.verify.EmailVerifyFragment
import me.pelbemex.ui.core.BaseFragment

import org.jetbrains.anko.bundleOf
import org.koin.androidx.viewmodel.ext.android.viewModel

class EmailSignUpFragment : BaseFragment() {
    private val vm: EmailSignUpViewModel by viewModel()

    override fun getViewModel() = vm

    private lateinit var binding: FragmentEmailSignUpBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        DataBindingUtil.inflate<FragmentEmailSignUpBinding>(inflater, R.layout.fragment_email_sign_up, container, false).run {
            binding = this
            vm = this@EmailSignUpFragment.vm
            fragment = this@EmailSignUpFragment
            // Setting the lifecycle owner lets LiveData bound in the layout refresh the view.
            lifecycleOwner = this@EmailSignUpFragment
            root
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 이메일 체크
        etEmail.textChanges()
            .map { it.isNotEmpty() }
            .subscribe {
                // Any edit clears an earlier passed check, so a changed email must be checked
                // again. The check button is enabled only while the field is not empty.
                vm.isCheckedEmailValidate.onNext(false)
                vm.isEnabledEmailDuplicateButton.value = it
            }
            .let { disposables.add(it) }

        // 닉네임 체크
        etNickname.textChanges()
            .map { it.isNotEmpty() }
            .subscribe {
                // Follows the same rule as the email field: an edit resets the check, and an empty
                // nickname disables its button.
                vm.isCheckedNicknameValidate.onNext(false)
                vm.isEnabledNicknameDuplicateButton.value = it
            }
            .let { disposables.add(it) }

        // 전체동의
        val cbs = arrayOf(cbAllowTerms1, cbAllowTerms2, cbAllowTerms3, cbAllowTerms4)
        // checkedChanges emits the current state on subscribe. With nothing ticked, that first
        // false is dropped by the filter.
        cbAllowAllTerms
            .checkedChanges()
            .filter { isChecked -> isChecked || cbs.filter { it.isChecked }.size == cbs.size }
            .subscribe { tobeChecked ->
                cbs.forEach {
                    it.isChecked = tobeChecked
                }
            }
            .let { disposables.add(it) }

        Observable
            .combineLatest(
                cbAllowTerms1.checkedChanges(),
                cbAllowTerms2.checkedChanges(),
                cbAllowTerms3.checkedChanges(),
                cbAllowTerms4.checkedChanges(),
                Function4<Boolean, Boolean, Boolean, Boolean, Unit> { isChecked1, isChecked2, isChecked3, isChecked4 ->
                    vm.isCheckedAllowTerms.onNext(isChecked1 && isChecked2 && isChecked3)

                    cbAllowAllTerms.isChecked = isChecked1 && isChecked2 && isChecked3 && isChecked4
                    vm.isCheckedPromoAllowTerm.onNext(isChecked4)
                }
            )
            .subscribe()
            .let { disposables.add(it) }

        // 회원가입 버튼 활성/비활성
        Observable.combineLatest(
            vm.isCheckedEmailValidate,
            vm.isCheckedNicknameValidate,
            vm.isCheckedAllowTerms,
            Function3<Boolean, Boolean, Boolean, Boolean> { isEmailChecked, isNicknameChecked, isAllTermsChecked ->
                return@Function3 isEmailChecked && isNicknameChecked && isAllTermsChecked
            }).subscribe { vm.isEnabledSignUpDuplicateButton.postValue(it) }.let { disposables.add(it) }

        // The dialog shows only when a check turns true. The false values sent on each edit are
        // filtered out.
        vm.isCheckedEmailValidate.observeOn(AndroidSchedulers.mainThread()).filter { it }.subscribe { showNormalDialog("사용 가능한 이메일입니다.") }.let { disposables.add(it) }
        vm.isCheckedNicknameValidate.observeOn(AndroidSchedulers.mainThread()).filter { it }.subscribe { showNormalDialog("사용 가능한 닉네임입니다.") }.let { disposables.add(it) }

        // id token 이 넘어오면 이메일 인증뷰 열기
        vm.idToken.observeOn(AndroidSchedulers.mainThread()).filter { it.isNotEmpty() }.subscribe {
            startContainer(
                EmailVerifyFragment::class.java.name,
                getString(R.string.email_account_verification),
                bundleOf("BUNDLE_KEY_ID_TOKEN" to it, "BUNDLE_KEY_EMAIL" to vm.email.value)
            )

            activity?.finish()
        }.let { disposables.add(it) }
    }

    fun checkEmailValidate() {
        vm.email.onNext(etEmail.text.toString())
    }

    fun checkNicknameValidate() {
        vm.nickname.onNext(etNickname.text.toString())
    }

    private fun checkPasswordValidate(): Boolean {
        val password1 = etPassword.text.toString()
        val password2 = etPasswordConfirm.text.toString()
        // Format is checked before the match, so a weak password reports the format message even
        // if the two fields differ.
        if (!password1.isPassword()) {
            vm.errorMessage.value = "비밀번호는 영문 + 숫자 포함 8글자 이상이어야 합니다."
            return false
        }

        if (password1 != password2) {
            vm.errorMessage.value = "비밀번호가 다릅니다."
            return false
        }

        return true
    }

    // 회원가입
    fun onClickSignUp() {
        // On failure, errorMessage is already set and the password never reaches the view model.
        if (!checkPasswordValidate()) return

        // The password is pushed before signUp is called.
        vm.password.onNext(etPassword.text.toString())

        vm.signUp()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
