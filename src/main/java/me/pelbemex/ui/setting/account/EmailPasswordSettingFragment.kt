/*
 * Collects an email and a password entered twice, and passes them to the view model once the two
 * passwords match. The binding, created in onCreateView, wires the layout to this fragment and the
 * view model. onViewCreated then watches all three fields to toggle the confirm button and waits
 * for the view model's isAuthenticated. Any emission there opens the email verification screen and
 * closes the host activity.
 */
package me.pelbemex.ui.setting.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding3.widget.textChanges

import io.reactivex.Observable
import io.reactivex.functions.Function3

import me.pelbemex.R
import me.pelbemex.common.isEmail
import me.pelbemex.common.isPassword
import me.pelbemex.databinding.FragmentEmailPasswordSettingBinding
import me.pelbemex.ui.account.verify.EmailVerifyFragment
import me.pelbemex.ui.core.BaseFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class EmailPasswordSettingFragment : BaseFragment() {
    /**
     * Koin supplies this view model, and getViewModel returns the same instance.
     */
    private val vm: EmailPasswordSettingViewModel by viewModel()

    private lateinit var binding: FragmentEmailPasswordSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_email_password_setting, container, false)
        binding.fragment = this
        binding.vm = vm
        // Without a lifecycle owner, LiveData bound in the layout would not refresh the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // RxBinding's textChanges emits the current text on subscribe, so combineLatest yields a
        // button state at once, for example false while all fields are empty.
        val emailObservable = requireView().findViewById<TextInputEditText>(R.id.etEmail).textChanges()
        val passwordObservable = requireView().findViewById<TextInputEditText>(R.id.etPassword).textChanges()
        val passwordConfirmObservable = requireView().findViewById<TextInputEditText>(R.id.etPasswordConfirm)
            .textChanges()
        // Confirm button is enabled only while the email and both password fields are valid
        disposables.add(Observable.combineLatest(emailObservable, passwordObservable, passwordConfirmObservable,
            Function3 { t1: CharSequence, t2: CharSequence, t3: CharSequence ->
                t1.toString().isEmail() && t2.toString().isPassword() && t3.toString().isPassword()
            }).subscribe { vm.isEnabledConfirmButton.value = it })

        // The observer ignores the emitted value, so any emission navigates away, even a false
        // one.
        vm.isAuthenticated.observe(viewLifecycleOwner, Observer {
            startContainer(
                EmailVerifyFragment::class.java.name,
                getString(R.string.verify_code)
            )
            activity?.finish()
        })
    }

    fun onClickConfirm() {
        val email = requireView().findViewById<TextInputEditText>(R.id.etEmail)
            .text.toString()
        val password = requireView().findViewById<TextInputEditText>(R.id.etPassword)
            .text.toString()
        // The combined stream only checks each password's format, so a mismatch between the two is
        // caught here.
        if (password != requireView().findViewById<TextInputEditText>(R.id.etPasswordConfirm)
                .text.toString()
        ) {
            // Setting the error message and returning means update is not called.
            vm.errorMessage.value = "비밀번호가 다릅니다."
            return
        }
        vm.update(email, password)
    }

    override fun getViewModel(): EmailPasswordSettingViewModel {
        return vm
    }
}
