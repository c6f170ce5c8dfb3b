/*
 * Lets the user edit their nickname and save it. onCreateView fills the data-bound layout with the
 * text passed under "EXTRA_NICKNAME", and the Done menu item sends the field's current text to
 * NicknameChangeViewModel.updateUserInfo. The observer in onCreate reacts to the saved nickname
 * the view model posts by closing the screen, hiding the keyboard and showing a toast. It then
 * passes the new name on to BrazeViewModel and to the view model's userProperty.
 */
package me.pelbemex.ui.mypage.accountSetting.nicknameChange

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import kotlinx.android.synthetic.main.fragment_nickname_change.*
import me.pelbemex.R
import me.pelbemex.common.hideKeyboard
import me.pelbemex.databinding.FragmentNicknameChangeBinding
import me.pelbemex.ui.common.BrazeViewModel
import me.pelbemex.ui.core.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class NicknameChangeFragment : BaseFragment() {

    private val vm: NicknameChangeViewModel by viewModel()
    private val brazeViewModel: BrazeViewModel by viewModel()
    private lateinit var binding: FragmentNicknameChangeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onOptionsItemSelected receives the Done item.
        setHasOptionsMenu(true)
        vm.resNickname.observe(this, Observer { nickname ->
            activity!!.onBackPressed()
            hideKeyboard(activity!!)
            Toast.makeText(context, getString(R.string.change_nickname_toast_text), Toast.LENGTH_SHORT).show()
            // Uses the nickname the server returned, so Braze and the user property get the stored
            // value rather than the raw input.
            brazeViewModel.updateNickName(nickname)
            vm.userProperty.value = Pair("nickname", nickname)
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_nickname_change, container, false)
        // An arguments bundle is required and its absence throws here, while a missing key just
        // leaves nickname unset.
        val args = arguments!!
        if (args.getString("EXTRA_NICKNAME") != null) binding.nickname = arguments!!.getString("EXTRA_NICKNAME")
        // Lets layout expressions reach this fragment, for example to call clearText.
        binding.fragment = this
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuDone -> {
                // Read at tap time, and the screen closes only after the server confirms the
                // change.
                val nickname = tiNickname.text.toString()
                vm.updateUserInfo(nickname)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getViewModel(): NicknameChangeViewModel = vm

    fun clearText() {
        // Throws if the field's text is null.
        tiNickname.text!!.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
