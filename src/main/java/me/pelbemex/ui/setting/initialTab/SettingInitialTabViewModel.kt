/*
 * Holds the initial-tab choice as LiveData, read from and written to SharedPreferences under
 * PREF_INITIAL_TAB.
 */
package me.pelbemex.ui.setting.initialTab

import android.app.Application
import android.content.SharedPreferences

import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData

import me.pelbemex.model.BottomNavigationTab
import me.pelbemex.ui.core.BaseViewModel

class SettingInitialTabViewModel(application: Application, private val pref: SharedPreferences)
    : BaseViewModel(application) {

    val initialTab = MutableLiveData<BottomNavigationTab>()

    init {
        val savedTab = pref.getString("PREF_INITIAL_TAB", null)
        // Compares the upper-cased stored string with enum names, e.g. "original" becomes
        // ORIGINAL; a missing or unknown value yields null and falls back to HOME.
        val initTabName = BottomNavigationTab.values().find {
            it.name == savedTab?.toUpperCase()
        }
        initialTab.postValue(initTabName ?: BottomNavigationTab.HOME)
    }

    fun updateInitialTab(tab: BottomNavigationTab) {
        // Setting value must happen on the main thread; the edit extension applies the preference
        // write asynchronously by default.
        initialTab.value = tab
        pref.edit {
            putString("PREF_INITIAL_TAB", tab.name)
        }
    }
}
