/*
 * Holds the signed-in user's e-mail and verification flag as LiveData; both stay null until
 * SettingAccountFragment.onResume sets them.
 */
package me.pelbemex.ui.setting.account

import android.app.Application

import androidx.lifecycle.MutableLiveData

import me.pelbemex.ui.core.BaseViewModel

class SettingAccountViewModel(application: Application): BaseViewModel(application) {

    val email: MutableLiveData<String> = MutableLiveData()
    val isEmailVerified: MutableLiveData<Boolean> = MutableLiveData()

}
