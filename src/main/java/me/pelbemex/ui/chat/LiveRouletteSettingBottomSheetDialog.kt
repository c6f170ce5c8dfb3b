/*
 * Presents a bottom-sheet form for a live roulette: an on/off flag, a balloon count and a column
 * of option text fields in llOptionContainer. The SbRouletteData passed to the constructor fills
 * the form in onViewCreated. The inflated layouts are bound to this fragment, so their click
 * handlers and the two LiveData fields drive the UI. Adding or removing an option recomputes
 * addOptionEnabled from the container's child count. onClickSave reads every field back, checks
 * the values only when the roulette is enabled, and passes a new SbRouletteData to the callback
 * before closing.
 */
package me.pelbemex.ui.chat

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import me.pelbemex.R
import me.pelbemex.common.setDrawableRightTouch
import me.pelbemex.databinding.DialogLiveRouletteSettingBinding
import me.pelbemex.databinding.ViewRouletteOptionEditTextBinding
import me.pelbemex.model.SbRouletteData

class LiveRouletteSettingBottomSheetDialog(
    private val rouletteData: SbRouletteData? = null,
    private val callback: DialogCallback? = null
) : BottomSheetDialogFragment() {


    private lateinit var binding: DialogLiveRouletteSettingBinding

    /**
     * True while fewer than six options exist; with no data the count is zero, so adding starts
     * out allowed (five items gives true, six gives false).
     */
    val addOptionEnabled = MutableLiveData(
        (rouletteData?.items?.size ?: 0) < 6
    )

    /**
     * Null when no data was given; onClickSave treats null as disabled.
     */
    val rouletteEnabled = MutableLiveData(rouletteData?.isEnabled)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The framework re-creates a shown dialog (after rotation or a process restore) through
        // the no-argument constructor, without the caller's values and callback, so it closes at
        // once, before it has a view.
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, 2131886491)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            // Expanding and setting skipCollapsed opens the sheet at full height and lets a drag
            // hide it without stopping at the peek height.
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
            BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
            BottomSheetBehavior.from(bottomSheet).skipCollapsed = true
            BottomSheetBehavior.from(bottomSheet).setHideable(true)
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, 2131493024, container, false
        )
        binding.dialog = this
        binding.lifecycleOwner = this@LiveRouletteSettingBottomSheetDialog
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers only when nothing observes yet; whenever the value becomes true, the balloon
        // field takes focus and the soft keyboard is forced open.
        if (!rouletteEnabled.hasObservers()) {
            rouletteEnabled.observe(viewLifecycleOwner, Observer { enable ->
                if (enable == true) {
                    binding.etBalloon.requestFocus()
                    context?.getSystemService(Context.INPUT_METHOD_SERVICE)?.let {
                        (it as InputMethodManager).toggleSoftInput(
                            InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY
                        )
                    }
                }
            })
        }

        rouletteData?.let {
            val balloon =
                rouletteData.balloon.let { balloon -> if (balloon == -1) null else balloon.toString() }
            binding.etBalloon.setText(balloon)
            val optionCount = rouletteData.items.size
            // The layout already contains the first two option fields
            repeat(optionCount - 2) {
                val et = createNewOptionEditText()
                binding.llOptionContainer.addView(et)
            }
            // Fills the children by position, so child index i holds item i.
            rouletteData.items.forEachIndexed { index, value ->
                (binding.llOptionContainer.getChildAt(index) as EditText).setText(value)
            }
        }
    }

    /**
     * Each added field gets a right-hand drawable that acts as a delete control: touching it
     * removes the field and recomputes addOptionEnabled.
     */
    private fun createNewOptionEditText(): EditText {
        val binding1 =
            DataBindingUtil.inflate<ViewRouletteOptionEditTextBinding>(
                LayoutInflater.from(context),
                2131493268,
                binding.llOptionContainer,
                false
            )
        binding1.dialog = this
        binding1.lifecycleOwner = this@LiveRouletteSettingBottomSheetDialog
        return (binding1.root as EditText).apply {
            setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ResourcesCompat.getDrawable(resources, 2131231097, null),
                null
            )
            setDrawableRightTouch {
                binding.llOptionContainer.removeView(this)
                addOptionEnabled.value = binding.llOptionContainer.childCount < 6
            }
        }
    }

    fun onClickAddNewOption() {
        val et = createNewOptionEditText()
        binding.llOptionContainer.addView(et)
        // Going from five to six children, for example, turns adding off.
        addOptionEnabled.value = binding.llOptionContainer.childCount < 6
    }

    fun onClickSave() {
        val enable = rouletteEnabled.value ?: false
        // Empty or non-numeric text becomes -1.
        val balloon = binding.etBalloon.text.toString().toIntOrNull() ?: -1
        val items = (0 until binding.llOptionContainer.childCount).map {
            (binding.llOptionContainer.getChildAt(it) as EditText).text.toString()
        }
        // Checks run only for an enabled roulette; a disabled one is saved as typed, including -1
        // and blank options.
        if (enable) {
            // Any count under 500 shows a toast and keeps the dialog open (499 is rejected, 500
            // accepted).
            if (balloon == -1 || balloon < 500) {
                context?.let {
                    Toast.makeText(
                        it,
                        "최소 500개 이상의 풍선을 설정하여야 합니다.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return
            }
            // A field holding only spaces counts as empty, so it blocks saving.
            if (items.count { it.trim().isEmpty() } > 0) {
                context?.let {
                    Toast.makeText(
                        it,
                        "결과를 모두 입력해주세요.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return
            }
        }
        // With no callback the result is dropped, but the dialog still closes.
        callback?.updateRouletteData(SbRouletteData(enable, items, balloon))
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Receives the saved settings from onClickSave.
     */
    interface DialogCallback {
        fun updateRouletteData(rouletteData: SbRouletteData)
    }
}
