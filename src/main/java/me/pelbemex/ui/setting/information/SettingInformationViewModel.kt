/*
 * Loads the stored user once as a Single and keeps its username as userCode for the information
 * screen's inquiry mail.
 */
package me.pelbemex.ui.setting.information

import android.app.Application

import io.reactivex.Single

import me.pelbemex.AppDatabase
import me.pelbemex.model.User
import me.pelbemex.ui.core.BaseViewModel

class SettingInformationViewModel(application: Application,
                                  db: AppDatabase) : BaseViewModel(application) {

    private val user: Single<User> = db.userDao().getUserToSingle()

    /**
     * Assigned only when the Single emits a non-null user; an error leaves it unset.
     */
    lateinit var userCode: String

    init {
        disposables.add(user.subscribe { value, _ -> if (value != null) userCode = value.username })
    }
}
