/*
 * Shows the account-deletion screen, collects the checked leave reasons and hands them to
 * UnregisterViewModel. The layout is data-bound to both the fragment and the view model, and a
 * confirmation dialog guards the actual call. When the view model sets isUnregister, the app
 * restarts at SplashActivity with the existing task cleared.
 */
package me.pelbemex.ui.setting.unregister

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import kotlinx.android.synthetic.main.fragment_unregister.*
import me.pelbemex.R
import me.pelbemex.common.showConfirmDialog
import me.pelbemex.databinding.FragmentUnregisterBinding
import me.pelbemex.ui.core.BaseFragment
import me.pelbemex.ui.splash.SplashActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class UnregisterFragment : BaseFragment() {

    private lateinit var binding: FragmentUnregisterBinding
    private val vm: UnregisterViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Any value set on isUnregister, not only true, triggers the restart.
        vm.isUnregister.observe(this, Observer {
            val intent = Intent(context, SplashActivity::class.java).apply {
                // Together with CLEAR_TASK, the old task is discarded, so back navigation cannot
                // return to screens of the deleted account.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            activity!!.startActivity(intent)
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_unregister, container, false)
        binding.fragment = this
        binding.vm = this.vm
        // Needed so LiveData used in the layout updates the bound views.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun getViewModel(): UnregisterViewModel = vm

    fun unregister() {
        // Checkbox states are read only when the user confirms, so the selection at that moment is
        // what gets sent.
        context!!.showConfirmDialog(
            getString(2131821281),
            getString(R.string.unregister_confirm),
            positiveListener = { _: DialogInterface, _: Int ->
                val reasons = mutableListOf<String>()
                if (cbUnregisterReason1.isChecked) {
                    // Reasons keep the checkbox order, 1 to 5, then the free-text one.
                    reasons.add(cbUnregisterReason1.text.toString())
                }
                if (cbUnregisterReason2.isChecked) {
                    reasons.add(cbUnregisterReason2.text.toString())
                }
                if (cbUnregisterReason3.isChecked) {
                    reasons.add(cbUnregisterReason3.text.toString())
                }
                if (cbUnregisterReason4.isChecked) {
                    reasons.add(cbUnregisterReason4.text.toString())
                }
                if (cbUnregisterReason5.isChecked) {
                    reasons.add(cbUnregisterReason5.text.toString())
                }
                if (cbUnregisterReasonEtc.isChecked) {
                    // The free-text reason is sent only when its checkbox is checked and the field
                    // is non-empty; whitespace-only text still counts.
                    if (etEtcReason.text.isNotEmpty()) {
                        reasons.add(etEtcReason.text.toString())
                    }
                }
                vm.unregister(reasons)
            }
        )
    }
}
