/*
 * Lets the user link or unlink social sign-in providers. A click looks up the provider's connected
 * flag in the view model: a connected provider is disconnected right away, otherwise the sign-in
 * manager starts that provider's sign-in. The manager receives the view model's socialAccessToken
 * subject, and the view model turns every pair pushed onto it into a connect request. Activity
 * results and destruction are forwarded to the manager.
 */
package me.pelbemex.ui.setting.account

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import me.pelbemex.R
import me.pelbemex.databinding.FragmentSocialConnectBinding
import me.pelbemex.model.SocialType
import me.pelbemex.ui.account.signin.SocialSignInManager
import me.pelbemex.ui.core.BaseFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class SocialConnectFragment : BaseFragment() {

    private lateinit var binding: FragmentSocialConnectBinding

    private val vm: SocialConnectViewModel by viewModel()

    override fun getViewModel(): SocialConnectViewModel {
        return vm
    }

    /**
     * Built on first access, which is onViewCreated. activity!! throws if the fragment is not
     * attached at that moment.
     */
    val socialSignInManager: SocialSignInManager by lazy {
        SocialSignInManager(activity!!, vm.socialAccessToken)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_social_connect, container, false)
        binding.fragment = this
        binding.vm = vm
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        socialSignInManager.initSocial()
    }

    fun onClickSocialConnect(socialType: SocialType) {
        // A null value does nothing. The view model fills every provider with false at creation,
        // and getIsSocialConnected throws for a provider that was never added.
        vm.getIsSocialConnected(socialType).value?.let {
            if (it)
                vm.disconnect(socialType)
            else
                socialSignInManager.socialSignIn(socialType)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes every result to the manager, so sign-in flows it started from this fragment can
        // finish.
        socialSignInManager.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released in onDestroy rather than onDestroyView, so one manager serves every view this
        // fragment creates.
        socialSignInManager.handleDestroy()
    }
}
