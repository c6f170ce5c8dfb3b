/*
 * Lets the user edit a profile introduction and save it. onCreateView fills the data-bound layout
 * with the text passed under "EXTRA_INTRODUCE". The Done menu item sends the field's current text
 * to IntroduceChangeViewModel.updateUserInfo. The observer set up in onCreate reacts when the view
 * model posts the saved text by closing the screen, hiding the keyboard and showing a toast.
 */
package me.pelbemex.ui.mypage.accountSetting.introduceChange

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import kotlinx.android.synthetic.main.fragment_introduce_change.*
import me.pelbemex.R
import me.pelbemex.common.hideKeyboard
import me.pelbemex.databinding.FragmentIntroduceChangeBinding
import me.pelbemex.ui.core.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class IntroduceChangeFragment : BaseFragment() {
    private val vm: IntroduceChangeViewModel by viewModel()
    private lateinit var binding: FragmentIntroduceChangeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment gets no menu callbacks, so onOptionsItemSelected would never
        // see the Done item.
        setHasOptionsMenu(true)
        // Observes with the fragment as owner, and the posted text itself is not used, only the
        // fact that a save came back.
        vm.resIntroduce.observe(this, Observer { introduce ->
            activity!!.onBackPressed()
            hideKeyboard(activity!!)
            Toast.makeText(context, getString(R.string.change_introduce_toast_text), Toast.LENGTH_SHORT).show()
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_introduce_change, container, false)
        // An arguments bundle is required and creating the fragment without one throws here, while
        // a missing key just leaves the binding's introduce unset.
        val args = arguments!!
        if (args.getString("EXTRA_INTRODUCE") != null) binding.introduce = arguments!!.getString("EXTRA_INTRODUCE")
        // Exposes this fragment to the layout so its expressions can call public methods such as
        // clearText.
        binding.fragment = this
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuDone -> {
                // Reads the field at tap time, and the screen stays open until the view model
                // reports success.
                val introduce = tiIntroduce.text.toString()
                vm.updateUserInfo(introduce)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getViewModel(): IntroduceChangeViewModel = vm

    fun clearText() {
        // Throws if the field's text is null.
        tiIntroduce.text!!.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
