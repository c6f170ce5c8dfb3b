/*
 * Drives the offerwall screen by watching the view model's promotion, user and roulette state: it
 * registers the user id with each offerwall SDK and spins the gift box while the roulette is
 * active. A roulette tap goes through startRoulette. It opens the roulette web page directly, or,
 * when only ad plays remain, shows a rewarded ad, first loading one behind a progress flag if none
 * is ready. The two callback objects link loading and showing. A load that finishes while progress
 * is shown displays the ad at once, and closing the ad loads the next one and opens the roulette
 * page only if a reward was earned. The view model's isShowProgress and hasReward carry that state
 * between the callbacks.
 */
package me.pelbemex.ui.offerwall

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import co.vellezo.offerwall.Vellezo

import com.adxcorp.gdpr.ADXGDPR
import com.appsflyer.AppsFlyerLib
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.igaworks.adpopcorn.IgawAdpopcorn
import com.eltetec.offerwall.EltetecOfferwall
import com.tnkfactory.ad.TemplateLayoutUtils
import com.tnkfactory.ad.TnkSession

import kotlinx.android.synthetic.main.fragment_offerwall.*

import me.pelbemex.R
import me.pelbemex.databinding.FragmentOfferwallBinding
import me.pelbemex.ui.WebContainerActivity
import me.pelbemex.ui.core.BaseFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class OfferwallFragment : BaseFragment() {

    private val vm: OfferwallViewModel by viewModel()
    private lateinit var binding: FragmentOfferwallBinding

    private val eltetec: EltetecOfferwall by lazy { EltetecOfferwall.getInstance() }

    /**
     * Replaced by a new object on each loadRewardedAd call. startRoulette reads it only in ad
     * mode, and the isAdPromotion observer starts a load whenever that mode turns on.
     */
    private lateinit var mRewardedVideoAd: RewardedAd

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // Preloads an ad as soon as the promotion says only ad plays remain, so a later tap can
        // show it without waiting.
        vm.isAdPromotion.observe(this, Observer { isAdPromotion ->
            if (isAdPromotion) {
                loadRewardedAd()
            }
        })

        // Requests the promotion once at creation; onResume requests it again each time the screen
        // returns.
        vm.fetchPromotion()

        // Each emission of the stored user re-registers its id, as a string, with every offerwall
        // SDK used by the click handlers below.
        vm.user.observe(this, Observer { user ->
            IgawAdpopcorn.setUserId(context, user.id.toString())
            TnkSession.setUserName(context, user.id.toString())

            eltetec.init(context, getString(R.string.eltetec_key), user.id.toString())
            eltetec.setOfferwallType(3)
            Vellezo.setUid(user.id.toString())
        })

        vm.isActiveRoulette.observe(this, Observer { isActive ->
            if (isActive) {
                val anim = AnimationUtils.loadAnimation(context, R.anim.rotate_infinite)
                ivGiftBox.animation = anim
            } else {
                ivGiftBox?.clearAnimation()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Gives the layout the view model and this fragment to bind to. Setting lifecycleOwner
        // lets bound LiveData values update the views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_offerwall, container, false)
        binding.vm = vm
        binding.fragment = this
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Mirrors the finger state into isPressRoulette: down sets true, up or cancel sets false,
        // and other actions leave it unchanged. The view's own onTouchEvent result is returned so
        // normal click handling still runs; true is returned only when the view is null.
        clRoulette.setOnTouchListener { v, event ->
            when(event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    vm.isPressRoulette.value = true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    vm.isPressRoulette.value = false
                }
            }
            v?.onTouchEvent(event) ?: true
        }
    }

    private val rewardedAdLoadCallback: RewardedAdLoadCallback = object : RewardedAdLoadCallback() {
        override fun onRewardedAdLoaded() {
            super.onRewardedAdLoaded()
            Log.d("REWARD_AD_TAG", "onRewardedAdLoaded")

            // The ad is shown here only if a tap is waiting on it, because startRoulette set the
            // progress flag. A background preload just stays loaded until the next tap.
            if (vm.isShowProgress.value == true) {
                mRewardedVideoAd.show(activity, rewardedAdCallback)
                vm.isShowProgress.value = false
            }
        }

        // Clears the waiting state and posts an error. The ad object stays unloaded, so the next
        // ad-mode tap starts another load.
        override fun onRewardedAdFailedToLoad(error: LoadAdError?) {
            super.onRewardedAdFailedToLoad(error)
            Log.d("REWARD_AD_TAG", "onRewardedAdFailedToLoad: ${error?.code}")
            vm.isShowProgress.value = false
            vm.errorMessage.value = context?.getString(R.string.error_failed_load_ad)
        }
    }

    private val rewardedAdCallback: RewardedAdCallback = object : RewardedAdCallback() {
        override fun onRewardedAdOpened() {
            super.onRewardedAdOpened()
            Log.d("REWARD_AD_TAG", "onRewardedAdOpened")
            vm.isShowProgress.value = false
            // Logged as an analytics ad view with the reward ad type.
            AppsFlyerLib.getInstance().trackEvent(context, "af_ad_view", mapOf("af_ad_type" to "reward"))
        }

        override fun onRewardedAdFailedToShow(error: AdError?) {
            super.onRewardedAdFailedToShow(error)
            Log.d("REWARD_AD_TAG", "onRewardedAdFailedToShow: ${error?.code}")
            vm.isShowProgress.value = false
            context?.let {
                Toast.makeText(it, getString(R.string.error_failed_load_ad), Toast.LENGTH_SHORT).show()
            }
        }

        override fun onRewardedAdClosed() {
            super.onRewardedAdClosed()
            Log.d("REWARD_AD_TAG", "onRewardedAdClosed")
            // A fresh ad is loaded at once so the next play has one ready.
            loadRewardedAd()
            vm.isShowProgress.value = false

            // The roulette page opens only if onUserEarnedReward ran during this ad. The flag is
            // reset so a later ad closed without a reward does not open it.
            if (vm.hasReward) {
                val intent = Intent(activity, WebContainerActivity::class.java)
                intent.putExtra("EXTRA_URL", "https://m.rewards.example/roulette")
                activity?.startActivity(intent)
                vm.hasReward = false
            }
        }

        // Only records the reward; navigation waits until the ad is closed.
        override fun onUserEarnedReward(reward: RewardItem) {
            Log.d("REWARD_AD_TAG", "onUserEarnedReward")

            vm.hasReward = true
            AppsFlyerLib.getInstance().trackEvent(context, "af_ad_reward", null)
        }
    }

    private fun loadRewardedAd() {
        val extras = Bundle()
        // The stored consent result is used as an index into the enum's values. A denied state
        // adds the "npa" extra, which requests non-personalized ads.
        val consentStateForGDPR = ADXGDPR.ADXConsentState.values()[ADXGDPR.getResultGDPR(context)]
        if (consentStateForGDPR === ADXGDPR.ADXConsentState.ADXConsentStateDenied) {
            extras.putString("npa", "1")
        }

        val adRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            .build()

        // Each call builds a new ad object from the unit id in resources and loads it with the
        // shared load callback.
        mRewardedVideoAd = RewardedAd(context, getString(R.string.admob_reward_ad_unit_id))
        mRewardedVideoAd.loadAd(adRequest, rewardedAdLoadCallback)
    }

    /**
     * With the flag cleared, a load still in flight will not show the ad when it finishes; it
     * stays loaded for the next tap.
     */
    fun cancelLoadAd() {
        vm.isShowProgress.value = false
    }

    fun onClickEltetec() {
        eltetec.startEltetecOfferwallActivity(context)
    }

    fun onClickVellezo() {
        Vellezo.showOfferwall()
    }

    fun onClickAdPopcorn() {
        IgawAdpopcorn.openOfferWall(context)
    }

    fun onClickTnkFactory() {
        // Starts from a template style and swaps in a custom header layout with its own view ids
        // for the point amount and unit, then sets the confirm button text.
        val style = TemplateLayoutUtils.getBlueStyle_01()

        style.adwall.header.apply {
            layout = R.layout.tnk_theme_ad_header_2
            idPointAmount = R.id.pointAmount2
            idPointUnit = R.id.pointUnit2
        }
        style.adwall.detail.confirmText = "풍선 받기"

        TnkSession.showAdList(activity, getString(R.string.tnk_cpi_key), style)
    }

    /**
     * A null active flag counts as inactive. In ad mode the loaded ad is shown; otherwise progress
     * is set and a load starts, and the load callback shows the ad. In free mode the roulette page
     * opens directly and a free-play event is logged.
     */
    fun startRoulette() {
        if (vm.isActiveRoulette.value != true) {
            return
        }

        if (vm.isAdPromotion.value == true) {
            if (mRewardedVideoAd.isLoaded) {
                mRewardedVideoAd.show(activity, rewardedAdCallback)
            } else {
                vm.isShowProgress.value = true
                loadRewardedAd()
            }
        } else {
            val intent = Intent(activity, WebContainerActivity::class.java)
            intent.putExtra("EXTRA_URL", "https://m.rewards.example/roulette")
            activity?.startActivity(intent)

            AppsFlyerLib.getInstance().trackEvent(context, "af_play_roulette", mapOf("af_type" to "free"))
        }
    }

    override fun getViewModel(): OfferwallViewModel = vm

    override fun onResume() {
        super.onResume()

        // Refreshing on each resume updates the counts and the reset countdown after returning
        // from the roulette page or an offerwall.
        vm.fetchPromotion()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): OfferwallFragment {
            return OfferwallFragment()
        }
    }
}
