/*
 * Lists notification settings as rows that each hold an On/Off radio group, diffed by key. A row's
 * selection changes pass through skip and debounce and are pushed as (key, status value) pairs
 * into one subject. A single background subscriber hands each pair to radioClickEvent, one at a
 * time with a 350 ms gap. All subscriptions live in disposables, and destroy() must be called to
 * end them.
 */
package me.pelbemex.ui.setting.notification

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding3.widget.checkedChanges

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import me.pelbemex.R
import me.pelbemex.databinding.ItemSettingNotificationBinding
import me.pelbemex.model.NotificationSetting
import me.pelbemex.model.NotificationStatus
import me.pelbemex.ui.core.DataBoundListAdapter

class SettingNotificationDetailAdapter(
    private val radioClickEvent: (String, String) -> Unit
) : DataBoundListAdapter<NotificationSetting, ViewDataBinding>(
    diffCallback = object :
        DiffUtil.ItemCallback<NotificationSetting>() {
        override fun areItemsTheSame(oldItem: NotificationSetting, newItem: NotificationSetting) =
            oldItem.key == newItem.key

        /**
         * Only isEnabled and key are compared, so a change to title or content alone does not
         * rebind a row.
         */
        override fun areContentsTheSame(
            oldItem: NotificationSetting,
            newItem: NotificationSetting
        ) =
            oldItem.isEnabled == newItem.isEnabled && oldItem.key == newItem.key
    }
) {
    private val disposables by lazy { CompositeDisposable() }

    // Row subscriptions sit in their own group so they can be cleared without ending the subject
    // subscription. Because this group is nested in disposables, destroy() still ends them.
    private val rowDisposables = CompositeDisposable().also { disposables.add(it) }

    private val radioClickSubject by lazy {
        PublishSubject.create<Pair<String, String>>()
    }

    init {
        disposables.add(
            radioClickSubject
                .observeOn(Schedulers.newThread())
                .subscribe {
                    // observeOn uses one worker thread per subscription, so pairs are handled in
                    // order and off the main thread. For example, three quick changes start at
                    // roughly 0, 350 and 700 ms plus the time each call takes.
                    radioClickEvent(it.first, it.second)
                    // Space out consecutive setting updates
                    Thread.sleep(350)
                }
        )
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val binding = DataBindingUtil.inflate<ItemSettingNotificationBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_setting_notification,
            parent,
            false
        )

        // There is one subscription per created view holder, not per bind. binding.item is read
        // when the event fires, so a recycled row reports its current key. Debounce sends only the
        // last choice after 500 ms of quiet: On then Off within 300 ms sends only Off.
        rowDisposables.add(
            binding.rgNotificationEnabled.checkedChanges()
                // Ignore the initial checked-state emissions
                .skip(2)
                .debounce(500, TimeUnit.MILLISECONDS)
                .map {
                    // Any other id maps to OFF, including -1, which RadioGroup reports when
                    // nothing is checked.
                    if (it == binding.rbNotificationOn.id) {
                        NotificationStatus.ON.value
                    } else {
                        NotificationStatus.OFF.value
                    }
                }
                .subscribe { result ->
                    binding.item?.key?.let { radioClickSubject.onNext(Pair(it, result)) }
                }
        )

        return binding
    }

    // clear() is used rather than dispose(), so the group still accepts subscriptions from later
    // createBinding calls.
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Rows of a previously attached list are gone; drop their listeners.
        rowDisposables.clear()
    }

    // Only the item is set. Binding types other than ItemSettingNotificationBinding are left
    // untouched.
    override fun bind(binding: ViewDataBinding, position: Int) {
        val data = getItem(position)
        when (binding) {
            is ItemSettingNotificationBinding -> {
                binding.item = data
            }
        }
    }

    // After this call, any subscription later added to the disposed group is disposed at once.
    fun destroy() {
        disposables.dispose()
    }
}
