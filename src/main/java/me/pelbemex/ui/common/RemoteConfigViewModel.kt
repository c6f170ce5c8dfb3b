/*
 * Applies Firebase Remote Config settings with a minimum fetch interval, then fetches and
 * activates values, and reports the outcome once through fetchSubject. setConfigSettingSubject
 * sits between the two stages, so fetchAndActivate starts only after the settings task succeeds.
 * The subscription that runs the fetch is added to disposables. A cancel or failure at either
 * stage emits false.
 */
package me.pelbemex.ui.common

import android.app.Application

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import io.reactivex.subjects.SingleSubject

import me.pelbemex.ui.core.BaseViewModel

/**
 * 리모트 컨피그에서 설정을 받아오는 뷰 모델
 *
 * [fetchSubject] 가 true 로 onSuccess 가 되면 Remote Config 에서 설정을 받아온 것임. 실패하거나 취소되면 false.
 */
class RemoteConfigViewModel(application: Application): BaseViewModel(application) {
    internal val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    /**
     * Holds whether the settings task succeeded; only a true value lets the fetch stage begin.
     */
    private val setConfigSettingSubject = SingleSubject.create<Boolean>()
    val fetchSubject = SingleSubject.create<Boolean>()

    init {
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            .addOnCanceledListener {
                // A SingleSubject takes one result, so each listener checks hasValue before
                // emitting.
                if (!fetchSubject.hasValue()) {
                    fetchSubject.onSuccess(false)
                }
            }
            .addOnFailureListener {
                if (!fetchSubject.hasValue()) {
                    fetchSubject.onSuccess(false)
                }
            }
            .addOnCompleteListener {
                if (!setConfigSettingSubject.hasValue()) {
                    setConfigSettingSubject.onSuccess(it.isSuccessful)
                }
            }

        // filter turns false into an empty completion, so no fetch runs; fetchSubject then depends
        // on the settings stage's cancel or failure listeners.
        setConfigSettingSubject.filter { it }.subscribe {
            mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCanceledListener {
                    if (!fetchSubject.hasValue()) {
                        fetchSubject.onSuccess(false)
                    }
                }
                .addOnFailureListener {
                    if (!fetchSubject.hasValue()) {
                        fetchSubject.onSuccess(false)
                    }
                }
                .addOnCompleteListener {
                    // Whichever guarded listener reaches fetchSubject first decides the final
                    // value.
                    if (!fetchSubject.hasValue()) {
                        fetchSubject.onSuccess(it.isSuccessful)
                    }
                }
        }.also { disposables.add(it) }

    }
}
