/*
 * Exposes the stored user from the user DAO as an RxJava Single, which WebContainerActivity uses
 * for deep-link logging.
 */
package me.pelbemex.ui

import android.app.Application

import io.reactivex.Single

import me.pelbemex.AppDatabase
import me.pelbemex.model.User
import me.pelbemex.ui.core.BaseViewModel

class WebViewModel(
    application: Application,
    db: AppDatabase
) : BaseViewModel(application) {

    val user: Single<User> = db.userDao().getUserToSingle()
}
