/*
 * Shows a bottom sheet where the viewer enters a balloon amount and a message to donate, checked
 * against the user's gold balance. The layout is bound to this fragment and edits donationBalloon,
 * from which isOverBalloon and canSubmit are derived, so each edit updates both. A donation or
 * payment tap is passed to the DialogCallback, and the sheet then closes.
 */
package me.pelbemex.ui.chat

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import me.pelbemex.databinding.DialogLiveDonationBinding
import me.pelbemex.model.User

class LiveDonationBottomSheetDialog(
    private val user: User? = null,
    private val callback : DialogCallback? = null
) : BottomSheetDialogFragment() {

    interface DialogCallback {
        fun onClickDonation(balloon: Int, message: String)
        fun onClickPayment()
    }

    private lateinit var binding: DialogLiveDonationBinding

    val donationBalloon = MutableLiveData("")
    val message = MutableLiveData<String>()

    /**
     * True only when the text parses as a whole number above the gold balance; empty or
     * non-numeric text gives false. With 1000 gold, "1200" gives true and "abc" gives false.
     */
    val isOverBalloon: LiveData<Boolean> = Transformations.map(donationBalloon) { balloon ->
        balloon.toLongOrNull()?.let {
            it > (user!!.balloonDetail.gold)
        } ?: false
    }

    // An empty or unparsable amount is treated as the minimum of 500
    val canSubmit: LiveData<Boolean> = Transformations.map(donationBalloon) { balloon ->
        (balloon.toLongOrNull() ?: 500L).let {
            // Accepts 500 up to the balance inclusive. With 1000 gold, "300" fails and "1000"
            // passes; an empty field passes only when the balance is at least 500.
            500 <= it && it <= (user!!.balloonDetail.gold)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The framework re-creates a shown dialog (after rotation or a process restore) through
        // the no-argument constructor, without the caller's values and callback, so it closes at
        // once, before it has a view.
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, 2131886491)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, 2131493020, container, false)
        binding.setCurrentBalloon(user!!.balloonDetail.gold)
        binding.dialog = this
        // Setting a lifecycle owner lets the layout observe the LiveData fields above and refresh
        // as they change.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Opens fully expanded, and skipCollapsed makes a downward drag hide the sheet instead of
        // stopping at a collapsed height.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            behavior.isHideable = true
        }

        return dialog
    }

    fun onClickPayment() {
        callback?.onClickPayment()
        dismiss()
    }

    fun onClickDonation() {
        // The amount falls back to 500 when the text is missing or does not fit an Int. An empty
        // message is replaced by a string resource; if no context is attached, the method returns
        // without calling back or dismissing.
        callback?.onClickDonation(
            donationBalloon.value?.toIntOrNull() ?: 500,
            binding.etMessage.text.toString().ifEmpty { context?.getString(2131820746) ?: return }
        )
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
