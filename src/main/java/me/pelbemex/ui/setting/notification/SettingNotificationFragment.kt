/*
 * Runs the top notification settings screen. It binds the layout to
 * `SettingNotificationViewModel`, and it watches whether push is enabled at the OS level to show a
 * guide and lock the setting rows. The pause switch is wired so that switching it on opens a
 * duration sheet and switching it off clears the pause. Each `start*` method opens the shared
 * detail screen with a list of setting-type names, and `startSystemPushSetting` opens the OS
 * notification settings. `onResume` asks the view model to recheck the OS state, so the screen
 * reflects changes made there.
 */
package me.pelbemex.ui.setting.notification

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.jakewharton.rxbinding3.widget.checkedChanges

import io.reactivex.android.schedulers.AndroidSchedulers

import me.pelbemex.R
import me.pelbemex.databinding.FragmentSettingNotificationBinding
import me.pelbemex.model.NotificationSettingType
import me.pelbemex.ui.core.BaseFragment

import org.jetbrains.anko.bundleOf
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingNotificationFragment : BaseFragment() {

    private lateinit var binding: FragmentSettingNotificationBinding

    /**
     * Koin creates or reuses the view model lazily on first access.
     */
    private val vm by viewModel<SettingNotificationViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting_notification, container, false)
        // Putting both the fragment and the view model into the binding lets the layout's
        // expressions refer to them.
        binding.fragment = this
        binding.vm = vm
        // Without a lifecycle owner, LiveData used in the layout's bindings would not push updates
        // to the views.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subscriber changes views, so its results are moved to the main thread.
        val disposable = vm.isSystemPushEnabled
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isEnabled ->
                binding.tvGuideAlarm.visibility = if(isEnabled) View.GONE else View.VISIBLE
                binding.switchPausePush.isClickable = isEnabled
                binding.switchPausePush.isClickable = isEnabled
                binding.settingStoryPush.isClickable = isEnabled
                binding.settingCommentPush.isClickable = isEnabled
                binding.settingFollowPush.isClickable = isEnabled
                binding.settingStorePush.isClickable = isEnabled
                binding.settingPelbemexPush.isClickable = isEnabled
            }
        disposables.add(disposable)

        // `skipInitialValue` drops the switch's current state at subscription, so only later
        // changes open the sheet or clear the pause.
        val disposableSwitch = binding.switchPausePush.checkedChanges()
            .skipInitialValue()
            .subscribe {
                // Switching on while the view model already reports a pause does not open the
                // sheet a second time.
                if (it && vm.isPausedPush.value != true) {
                    openPushPause()
                }
                // Turning the switch off clears the local paused flag, then tells the view model
                // to change the pause.
                if (!it) {
                    vm.isPausedPush.postValue(false)
                    vm.pausePush(-10)
                }
            }
        disposables.add(disposableSwitch)

    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, including coming back from the system settings
        // opened below.
        vm.updateSystemPushEnabled()
    }

    private fun openPushPause() {
        // Setting `isChecked` to false in `unCheckSwitch` emits false through the `checkedChanges`
        // stream above. That also clears the paused flag and calls `pausePush`.
        PushPauseBottomSheetFragment(object : PushPauseBottomSheetFragment.DialogCallback {
            override fun pausePush(minutes: Long) {
                vm.pausePush(minutes)
            }

            override fun unCheckSwitch() {
                binding.switchPausePush.isChecked = false
            }
        }).show(childFragmentManager, null)

    }

    /**
     * Every `start*` method opens the same detail fragment with a title and passes the enum
     * constant names as strings under one bundle key. Only the title and the list change between
     * them.
     */
    fun startStoryPushFragment() {
        startContainer(
            SettingNotificationDetailFragment::class.java.name,
            getString(R.string.story_push_title),
            bundleOf(
                "BUNDLE_NOTIFICATION_SETTING" to listOf(
                    NotificationSettingType.MY_STORY.name,
                    NotificationSettingType.CHEER.name,
                    NotificationSettingType.STORY_AD.name,
                    NotificationSettingType.NEW_EPISODE.name,
                    NotificationSettingType.WAITFREE.name
                )
            )
        )
    }

    fun startCommentPushFragment() {
        startContainer(
            SettingNotificationDetailFragment::class.java.name,
            getString(R.string.comment_push_title),
            bundleOf(
                "BUNDLE_NOTIFICATION_SETTING" to listOf(
                    NotificationSettingType.NEW_COMMENT.name,
                    NotificationSettingType.NEW_REPLY.name,
                    NotificationSettingType.COMMENT_LIKE.name
                )
            )
        )
    }

    fun startFollowPushFragment() {
        startContainer(
            SettingNotificationDetailFragment::class.java.name,
            getString(R.string.follow_push_title),
            bundleOf(
                "BUNDLE_NOTIFICATION_SETTING" to listOf(
                    NotificationSettingType.FOLLOW.name,
                    NotificationSettingType.NEW_COMMUNITY.name
                )
            )
        )
    }

    fun startStorePushFragment() {
        startContainer(
            SettingNotificationDetailFragment::class.java.name,
            getString(R.string.notification_category_5),
            bundleOf(
                "BUNDLE_NOTIFICATION_SETTING" to listOf(
                    NotificationSettingType.ITEM_EXPIRE.name
                )
            )
        )
    }

    fun startPelbemexPushFragment() {
        startContainer(
            SettingNotificationDetailFragment::class.java.name,
            getString(R.string.notification_pelbemex),
            bundleOf(
                "BUNDLE_NOTIFICATION_SETTING" to listOf(
                    NotificationSettingType.RECOMMENDATION.name,
                    NotificationSettingType.NEW_ORIGINAL.name,
                    NotificationSettingType.NEW_BEST.name,
                    NotificationSettingType.EVENT.name,
                    NotificationSettingType.ETC.name
                )
            )
        )
    }

    fun startEosNotificationFragment() {
        startContainer(
            SettingNotificationDetailFragment::class.java.name,
            getString(R.string.notification_category_6),
            bundleOf(
                "BUNDLE_NOTIFICATION_SETTING" to listOf(
                    NotificationSettingType.EOS_ETC_PROMO.name
                )
            )
        )
    }

    /**
     * Chooses the intent by API level, because older Android versions take different actions and
     * extras.
     */
    fun startSystemPushSetting() {
        val intent = Intent()
        // Throws if the fragment is not attached to an activity when this is called.
        val app = activity!!
        val packageName = app.packageName
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //8.0
                // From Android 8.0 the app-notification screen reads the package from this extra.
                intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
            } else {
                // Between Lollipop and 8.0 the same screen expects the package name and uid in
                // these two extras instead.
                intent.putExtra("app_package", packageName)
                intent.putExtra("app_uid", context!!.applicationInfo.uid)
            }
        } else {
            // Before Lollipop there is no app-notification screen, so the app's details page is
            // opened by a package URI.
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = Uri.parse("package:$packageName")
        }

        startActivity(intent)
    }

    /**
     * Gives `BaseFragment` the same view model instance the layout is bound to.
     */
    override fun getViewModel(): SettingNotificationViewModel {
        return vm
    }

}
