/*
 * Shows the payment screen for one episode of a story. onCreate reads the story and episode ids
 * from the arguments and hands them to the view model, which fetches the purchase info. The layout
 * is bound to both the view model and this fragment. The payment item list lives in a child
 * PaymentItemFragment, and matching activity results are forwarded to it. The waitfree info dialog
 * reads whatever purchase info the view model currently holds.
 */
package me.pelbemex.ui.episodePayment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import kotlinx.android.synthetic.main.fragment_episode_payment.*
import me.pelbemex.R
import me.pelbemex.common.convertSecond
import me.pelbemex.databinding.DialogEpisodePaymentBinding
import me.pelbemex.databinding.FragmentEpisodePaymentBinding
import me.pelbemex.model.PaymentInflow
import me.pelbemex.ui.common.ConfirmDialog
import me.pelbemex.ui.core.BaseFragment
import me.pelbemex.ui.payment.PaymentItemFragment
import me.pelbemex.ui.payment.PaymentItemListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class EpisodePaymentFragment : BaseFragment(), PaymentItemListener {
    private val vm: EpisodePaymentViewModel by viewModel()
    private lateinit var binding: FragmentEpisodePaymentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ステータスバーを透明にしてレイアウトをその下まで広げる
        activity!!.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        activity!!.window.statusBarColor = 0

        // getInt returns 0 when a key is absent, so missing ids reach the request as 0 rather than
        // failing here.
        val storyId = arguments!!.getInt("STORY_ID_KEY")
        val episodeId = arguments!!.getInt("EPISODE_ID_KEY")
        // The subject takes only its first value, so a later onCreate against a retained view
        // model does not start a second fetch.
        vm.contentIds.onSuccess(Pair(storyId, episodeId))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_episode_payment, container, false)
        binding.vm = vm
        binding.fragment = this
        // A lifecycle owner is needed so that LiveData bindings such as the duration texts refresh
        // when purchaseInfo changes.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The child list is told it is running in the EPISODE inflow and is placed inside
        // clPayment.
        childFragmentManager.beginTransaction()
            .add(R.id.clPayment, PaymentItemFragment.newInstance(PaymentInflow.EPISODE))
            .commit()
    }

    /**
     * This is the PaymentItemListener callback; GONE, unlike INVISIBLE, also frees the border's
     * space.
     */
    override fun showLastBorder(isShow: Boolean) {
        if (isShow) {
            vLastBorder.visibility = View.VISIBLE
        } else {
            vLastBorder.visibility = View.GONE
        }
    }

    fun showWaitfreeInfoDialog() {
        // If purchase info has not loaded yet, the method returns without showing a dialog.
        val value = vm.purchaseInfo.value ?: return
        ConfirmDialog(
            context!!,
            R.layout.dialog_episode_payment,
            initView = { binding: DialogEpisodePaymentBinding ->
                with(binding) {
                    waitfreeDuration = convertSecond(value.story.waitfreeDuration, context!!)
                    rentalDuration = convertSecond(value.story.rentalDuration, context!!)
                    // The block count is passed through unformatted, while both durations above
                    // are converted from seconds to text.
                    recentEpisodeCount = value.story.waitfreeBlockCount
                }
            },
            onOKClick = { dialog -> dialog.dismiss() }
        ).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 購入結果を子のPaymentItemFragmentへ渡す
        if (requestCode == 32459) {
            // Each PaymentItemFragment among the children gets the result, and any other child
            // fragments are skipped.
            childFragmentManager.fragments.forEach {
                if (it is PaymentItemFragment) {
                    it.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }

    /**
     * Leaves the screen.
     */
    override fun onBackPressed() {
        // This closes the whole hosting activity instead of popping a back stack entry.
        activity?.finish()
    }

    override fun getViewModel(): EpisodePaymentViewModel {
        return vm
    }
}
