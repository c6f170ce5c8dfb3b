/*
 * Shows on/off toggles for the notification setting types named in the fragment arguments. Each
 * type's current status comes from vm.settings, or from the type's default, and the resulting rows
 * go to the adapter. Radio changes flow back through the adapter into
 * vm.updateNotificationSetting. The adapter lives as long as the fragment and is destroyed in
 * onDestroy.
 */
package me.pelbemex.ui.setting.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import me.pelbemex.R
import me.pelbemex.databinding.FragmentSettingNotificationDetailBinding
import me.pelbemex.model.NotificationSetting
import me.pelbemex.model.NotificationSettingType
import me.pelbemex.model.NotificationStatus
import me.pelbemex.ui.core.BaseFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingNotificationDetailFragment : BaseFragment() {
    val vm: SettingNotificationDetailViewModel by viewModel()

    override fun getViewModel(): SettingNotificationDetailViewModel = vm

    private lateinit var binding: FragmentSettingNotificationDetailBinding

    /**
     * The lazy adapter is shared across view recreations, which is why its teardown waits for
     * onDestroy.
     */
    private val adapter: SettingNotificationDetailAdapter by lazy {
        SettingNotificationDetailAdapter { key, value -> vm.updateNotificationSetting(key, value) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_setting_notification_detail,
            container,
            false
        )

        binding.fragment = this
        binding.vm = vm
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Names are upper-cased before being matched against enum constant names. A name that
        // matches no constant becomes null and is dropped by mapNotNull.
        arguments?.let { args ->
            args.getStringArrayList("BUNDLE_NOTIFICATION_SETTING")
                ?.map { settingType ->
                    NotificationSettingType.values().find { it.name == settingType?.toUpperCase() }
                }
                ?.mapNotNull { it }
                ?.map { type ->
                    val isEnabled = vm.settings[type.getKey()]
                        ?: type.getDefaultNotificationStatus()
                    // The row is on only when the stored or default status equals the ON value.
                    // Anything else, including an unknown string, shows as off.
                    val value =
                        isEnabled == NotificationStatus.ON.value
                    // `context ?: return` leaves onViewCreated entirely through the inline map, so
                    // a detached fragment submits no list.
                    NotificationSetting(
                        isEnabled = value,
                        key = type.getKey(),
                        title = type.getTitle(context ?: return),
                        content = type.getContent(context ?: return)
                    )
                }?.also {
                    // Without the argument list, no adapter is attached and the list stays empty.
                    adapter.submitList(it)
                    binding.rvNotificationSetting.adapter = adapter
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the subject and row subscriptions so no updates are sent after the fragment is
        // gone.
        adapter.destroy()
    }
}
