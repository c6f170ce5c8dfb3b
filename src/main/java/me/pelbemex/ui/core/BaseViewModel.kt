/*
 * Holds the LiveData channels that BaseFragment observes for the progress dialog, toasts, dialogs
 * and analytics. Subclasses post values to them, and their Rx subscriptions are disposed in
 * onCleared.
 */
package me.pelbemex.ui.core

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable

open class BaseViewModel(application: Application) : AndroidViewModel(application) {
    val disposables = CompositeDisposable()

    val context: Context = application.applicationContext!!

    val showDialog = MutableLiveData<Boolean>()
    val normalToastMessage = MutableLiveData<String>()
    val normalDialogMessage = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()

    /**
     * Event name and parameters; the fragment adds an event id to the bundle before logging it.
     */
    val logData = MutableLiveData<Pair<String, Bundle>>()
    val userProperty = MutableLiveData<Pair<String, String>>()

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
