/*
 * Hosts the user's own page, binding MyPageViewModel to the layout and a ViewPagerAdapter to the
 * tabs. When the view is created it may pop up EmailRegistrationGuideBottomSheetFragment, using
 * the timestamp that the sheet itself stores. Click handlers open other screens through
 * BaseFragment's startContainer and startWebContainer, and some first post an event name and
 * Bundle pair to vm.logData. Starting a live broadcast connects SendBirdViewModel first, then
 * calls vm.startLive, with a progress dialog covering both calls.
 */
package me.pelbemex.ui.mypage

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.appboy.Appboy
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.fragment_my_page.*
import me.pelbemex.R
import me.pelbemex.common.getFirebaseAuthInstance
import me.pelbemex.databinding.FragmentMyPageBinding
import me.pelbemex.ui.chat.OpenChatFragment
import me.pelbemex.ui.chat.SendBirdViewModel
import me.pelbemex.ui.core.BaseFragment
import me.pelbemex.ui.mypage.accountSetting.AccountSettingFragment
import me.pelbemex.ui.setting.SettingFragment
import org.jetbrains.anko.bundleOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId

class MyPageFragment : BaseFragment() {
    private lateinit var binding: FragmentMyPageBinding
    private val vm: MyPageViewModel by viewModel()
    private val sbViewModel: SendBirdViewModel by viewModel()

    companion object {
        fun newInstance(): MyPageFragment {
            return MyPageFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_page, container, false)
        binding.vm = vm
        binding.fragment = this
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Returns the same Koin-injected instance that onCreateView binds to the layout.
     */
    override fun getViewModel(): MyPageViewModel = vm

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // childFragmentManager is used because the pager's pages are nested inside this fragment.
        val adapter = ViewPagerAdapter(childFragmentManager)
        viewPager.adapter = adapter
        tabLayout.setupWithViewPager(viewPager)
        showEmailRegistrationGuide()
    }

    // Shows the guide to users without an e-mail once the postponed time has passed
    private fun showEmailRegistrationGuide() {
        val user = getFirebaseAuthInstance().currentUser ?: return
        // Any non-null e-mail returns here, so only signed-in users whose email is null go on to
        // the timestamp check.
        user.email?.let { return }

        context
            ?.getSharedPreferences("PREFS_KEY", Context.MODE_PRIVATE)
            ?.let {
                val now = Instant.now()
                // With no stored value, the default is the current second with its fraction
                // dropped, so the later OffsetDateTime.now() is normally past it and the guide
                // shows on a first visit. If T + 2592000 is stored, a visit at T + 100 shows
                // nothing.
                val time = OffsetDateTime.ofInstant(
                    Instant.ofEpochSecond(
                        it.getLong(
                            "PREF_KEY_EMAIL_GUIDE_SHOW_TIMESTAMP",
                            now.epochSecond
                        )
                    ), ZoneId.systemDefault()
                )

                if (OffsetDateTime.now() > time) {
                    // The sheet goes into parentFragmentManager with a null tag.
                    EmailRegistrationGuideBottomSheetFragment().show(parentFragmentManager, null)
                }
            }
    }

    fun onClickSettings() {
        startContainer(SettingFragment::class.java.name, getString(R.string.setting))
    }

    fun onClickProfile() {
        startContainer(AccountSettingFragment::class.java.name, getString(R.string.account_setting))
    }

    fun onClickFanCount() {
        val bundle = Bundle()
        bundle.putString("url", "/me/fan-club")
        bundle.putString("name", getString(R.string.store_point))
        // The pair is the event name and its parameters, and the page path is logged before the
        // web page opens.
        vm.logData.value = "open_page" to bundle
        startWebContainer("/me/fan-club")
    }

    fun onClickRestrictionDetail() {
        val bundle = Bundle()
        bundle.putString("url", "/restrictions")
        bundle.putString("name", getString(R.string.restriction_detail))
        vm.logData.value = "open_page" to bundle
        startWebContainer("/restrictions")
    }

    fun onClickStartLive() {
        val progressDialog = ProgressDialog(context)
        progressDialog.setMessage("라이브를 시작중입니다.")
        progressDialog.setCancelable(true)
        progressDialog.show()
        // flatMap makes vm.startLive run only after sbViewModel.connect succeeds, and a failed
        // connect skips it.
        disposables.add(sbViewModel.connect()
            .flatMap {
                vm.startLive()
            }.doFinally {
                if (progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { item, th ->
                if (progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
                // On failure the handler returns silently after hiding the dialog, with no logging
                // and no navigation.
                if (th != null) return@subscribe
                vm.logData.value = "open_live" to bundleOf("live_id" to item.id)
                // Opens OpenChatFragment for the live's channel URL and id, passing
                // FLAG_ACTIVITY_CLEAR_TOP to startContainer.
                startContainer(
                    OpenChatFragment::class.java.name,
                    null,
                    bundleOf(
                        "EXTRA_OPEN_CHANNEL_URL" to item.channelUrl,
                        "EXTRA_LIVE_ID" to item.id
                    ),
                    null,
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
            })
    }

    fun onClickFollowerCount() {
        // A click does nothing until vm.user holds a value, because the path needs the user's id.
        vm.user.value?.let {
            startWebContainer(
                "/users/${it.id}/followers"
            )
        }
    }

    fun onClickFollowingCount() {
        vm.user.value?.let {
            startWebContainer("/users/${it.id}/followings")
        }
    }

    fun onClickShowLiveInformation() {
        context?.let {
            // Only an Appboy custom event is logged here, and nothing is logged when the fragment
            // has no context.
            Appboy.getInstance(it).logCustomEvent("writer_live_information")
        }
    }
}
