/*
 * Takes an account string, keeps the next button enabled only while the field is non-empty, and
 * asks the view model to look up the matching recovery user. When the lookup emits a user, it
 * opens PasswordResetFragment with that user under "BUNDLE_KEY_RECOVERY_USER" and finishes the
 * hosting activity. Both Rx subscriptions go into the base class's disposables so they end with
 * it.
 */
package me.pelbemex.ui.account.forgot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.fragment_forgot_account.*
import me.pelbemex.R
import me.pelbemex.databinding.FragmentForgotAccountBinding
import me.pelbemex.ui.core.BaseFragment
import org.jetbrains.anko.bundleOf
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotAccountFragment : BaseFragment() {
    private lateinit var binding: FragmentForgotAccountBinding

    private val vm: ForgotAccountViewModel by viewModel()

    override fun getViewModel(): ForgotAccountViewModel = vm

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_account, container, false)
        binding.vm = vm
        binding.fragment = this
        // Setting the lifecycle owner lets bound LiveData, such as isEnabledNextButton, refresh
        // the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // textChanges emits the current text on subscribe, so the button state is set at once. An
        // empty field yields false.
        val disposable1 = etAccount.textChanges()
                .map { it.isNotEmpty() }
                .subscribe {
                    vm.isEnabledNextButton.value = it
                }
        disposables.add(disposable1)

        // The callback runs on the main thread because the view model signals from its network
        // callback.
        val disposable = vm.recoveryUserSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { user, _ ->
                    startContainer(
                            PasswordResetFragment::class.java.name,
                            getString(R.string.tv_password_reset),
                            bundleOf("BUNDLE_KEY_RECOVERY_USER" to user)
                    )
                    // The account form closes once the reset screen has been started.
                    activity?.finish()
                }
        disposables.add(disposable)
    }

    fun onClickNext() {
        // The text is sent exactly as typed, with no trimming.
        val account = etAccount.text.toString()
        vm.recoveryAccount(account)
    }
}
