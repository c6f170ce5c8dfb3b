/*
 * Settings screen for choosing which bottom-navigation tab opens first. The layout gets both this
 * fragment and the view model. Radio-group changes are observed with RxBinding, mapped to a
 * BottomNavigationTab and passed to updateInitialTab, which persists the choice.
 */
package me.pelbemex.ui.setting.initialTab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.jakewharton.rxbinding3.widget.checkedChanges

import org.koin.androidx.viewmodel.ext.android.viewModel

import me.pelbemex.R
import me.pelbemex.databinding.FragmentInitialTabBinding
import me.pelbemex.model.BottomNavigationTab
import me.pelbemex.ui.core.BaseFragment

class SettingInitialTabFragment : BaseFragment() {

    private val vm: SettingInitialTabViewModel by viewModel()

    private lateinit var binding: FragmentInitialTabBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_initial_tab, container, false)
        binding.fragment = this
        binding.vm = vm
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // checkedChanges also emits the currently checked id on subscription, so the selection
        // present at that moment is written back too; the subscription is kept in the base class's
        // disposables.
        disposables.add(binding.rgContainer
                .checkedChanges()
                .map<BottomNavigationTab> {
                    // Any id other than the two known buttons, including -1 when nothing is
                    // checked, maps to HOME.
                    when (it) {
                        R.id.rbHome -> BottomNavigationTab.HOME
                        R.id.rbOriginal -> BottomNavigationTab.ORIGINAL
                        else -> BottomNavigationTab.HOME
                    }
                }
                .subscribe { vm.updateInitialTab(it) })
    }

    override fun getViewModel(): SettingInitialTabViewModel {
        return this.vm
    }
}
