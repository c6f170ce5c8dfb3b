/*
 * Drives a social sign-up screen: it takes a social type and token from the fragment arguments and
 * passes them to the view model. It then links the nickname field and four terms checkboxes to
 * view-model subjects and LiveData through Rx subscriptions held in the base fragment's
 * disposables. A valid nickname plus the three required terms enables sign-up, and a true sign-up
 * signal opens the main activity.
 */
package me.pelbemex.ui.account.signup

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.jakewharton.rxbinding3.widget.checkedChanges
import com.jakewharton.rxbinding3.widget.textChanges

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.android.synthetic.main.fragment_social_sign_up.*

import me.pelbemex.R
import me.pelbemex.databinding.FragmentSocialSignUpBinding
import me.pelbemex.model.SocialType
import me.pelbemex.ui.MainActivity
import me.pelbemex.ui.core.BaseFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class SocialSignUpFragment : BaseFragment() {

    private val vm by viewModel<SocialSignUpViewModel>()
    private lateinit var binding: FragmentSocialSignUpBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_social_sign_up, container, false)
        binding.vm = vm
        // Exposing the fragment lets the layout call checkNicknameValidate.
        binding.fragment = this
        // Without a lifecycle owner, LiveData bound in the layout would not refresh the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The type is matched against enum names in upper case; an unknown or missing type, or a
        // missing token, returns before any subscription is made.
        val type = arguments?.getString("BUNDLE_SOCIAL_TYPE")
        val socialType = SocialType.values().firstOrNull {
            it.name == type?.toUpperCase()
        } ?: return
        vm.socialType = socialType

        val token = arguments?.getString("BUNDLE_SOCIAL_TOKEN") ?: return
        vm.socialToken = token

        // textChanges emits the current text at once, so each edit, including the initial one,
        // clears an earlier nickname check.
        disposables.add(
            etNickname.textChanges().map {
                it.isNotEmpty()
            }.subscribe {
                vm.isCheckedNicknameValidate.onNext(false)
                vm.isEnabledNicknameDuplicateButton.value = it
            }
        )

        val cbAllowTerms = arrayOf(
            cbAllowTerms1,
            cbAllowTerms2,
            cbAllowTerms3,
            cbAllowTerms4
        )
        cbAllowAllTerms.let { allowAll ->
            disposables.add(
                // Unchecking "all" only clears the terms when every term is currently checked
                allowAll.checkedChanges().filter {
                    it || cbAllowTerms.all { checkBox -> checkBox.isChecked }
                }.subscribe { isChecked ->
                    cbAllowTerms.forEach {
                        it.isChecked = isChecked
                    }
                }
            )
        }

        // Each checkedChanges emits its state on subscribe, so this fires at once. Term 4 is the
        // promotion consent and is not required for sign-up. For example, unchecking term 2 sets
        // the all box to false, and the filter above drops that false, so the other terms keep
        // their state.
        disposables.add(
            Observable.combineLatest(
                cbAllowTerms1.checkedChanges(),
                cbAllowTerms2.checkedChanges(),
                cbAllowTerms3.checkedChanges(),
                cbAllowTerms4.checkedChanges()
            ) { allowTerms1, allowTerms2, allowTerms3, allowTerms4 ->
                vm.isCheckedAllowTerms.onNext(allowTerms1 && allowTerms2 && allowTerms3)
                cbAllowAllTerms.isChecked = allowTerms1 && allowTerms2 && allowTerms3 && allowTerms4
                vm.isCheckedPromoAllowTerm.onNext(allowTerms4)
            }.subscribe()
        )

        // Emits only once both subjects have a value; postValue allows this to run off the main
        // thread.
        disposables.add(
            Observable.combineLatest(
                vm.isCheckedNicknameValidate,
                vm.isCheckedAllowTerms
            ) { validate, allow ->
                validate && allow
            }.subscribe {
                vm.isEnabledSignUpDuplicateButton.postValue(it)
            }
        )

        // Moves to the main thread before showing the dialog, because the subject may emit on
        // another thread.
        disposables.add(
            vm.isCheckedNicknameValidate.observeOn(AndroidSchedulers.mainThread())
                .filter {
                    it
                }.subscribe {
                    showNormalDialog("사용 가능한 닉네임입니다.")
                }
        )

        disposables.add(
            vm.isSignUp.filter {
                it
            }.observeOn(AndroidSchedulers.mainThread()).subscribe {
                startMainActivity()
            }
        )
    }

    /**
     * The result comes back through isCheckedNicknameValidate.
     */
    fun checkNicknameValidate() {
        val nickname = etNickname.text.toString()
        vm.nickname.onNext(nickname)

    }

    private fun startMainActivity() {
        val intent = Intent(activity, MainActivity::class.java)
        // The clear-task flags leave the main activity alone in its task, so back does not return
        // to sign-up.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity?.startActivity(intent)
        activity?.finish()
    }

    override fun getViewModel(): SocialSignUpViewModel = vm

}
