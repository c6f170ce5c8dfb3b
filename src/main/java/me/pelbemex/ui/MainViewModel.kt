/*
 * Holds state for the main screen: the stored user as LiveData, a back-button subject, and
 * preference-backed settings for the initial tab and the ad popup. checkInitialTab reads and
 * writes the same initial-tab keys as getInitialTab and updateInitialTab. It counts qualifying tab
 * switches made soon after creation and raises showInitialTabDialog once enough have built up
 * outside a 14-day cooldown.
 */
package me.pelbemex.ui

import android.app.Application
import android.content.SharedPreferences

import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.subjects.BehaviorSubject

import me.pelbemex.AppDatabase
import me.pelbemex.model.BottomNavigationTab
import me.pelbemex.model.User
import me.pelbemex.ui.core.BaseViewModel

import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId

class MainViewModel(
    application: Application,
    private val pref: SharedPreferences,
    db: AppDatabase
) : BaseViewModel(application) {

    /**
     * Creation time in milliseconds. The 10-second window in checkInitialTab is measured from
     * here, so it restarts with each new view model instance.
     */
    private val initializedTimestamp = System.currentTimeMillis()

    val user: LiveData<User> = db.userDao().getUserToLiveData()

    /**
     * Starts at 0L, so a new subscriber gets a value at once, before anything else is pushed.
     */
    val backButtonSubject = BehaviorSubject.createDefault(0L)

    /**
     * Stays false until checkInitialTab sets it to true; nothing here sets it back to false.
     */
    val showInitialTabDialog = MutableLiveData(false)

    fun getInitialTab(): BottomNavigationTab {
        // Only the stored side is uppercased before it is compared with the enum names. For
        // example, "original" matches ORIGINAL. A missing or unknown value falls back to HOME.
        val initialTab = pref.getString("PREF_INITIAL_TAB", null)
        return BottomNavigationTab.values().firstOrNull {
            it.name == initialTab?.toUpperCase()
        } ?: BottomNavigationTab.HOME
    }

    fun isShowAdPopup(): Boolean =
        pref.getBoolean("PREF_KEY_IS_SHOW_AD_POPUP", false)

    fun updateIsShowAdPopup(isShowAdPopup: Boolean) {
        pref.edit { putBoolean("PREF_KEY_IS_SHOW_AD_POPUP", isShowAdPopup) }
    }

    fun updateInitialTab(tab: BottomNavigationTab) {
        // Stores the exact enum name, which getInitialTab reads back through its uppercase
        // comparison.
        pref.edit { putString("PREF_INITIAL_TAB", tab.name) }
    }



    /**
     * Has no return value; the only effects are preference writes and showInitialTabDialog. Only a
     * move away from the currently stored initial tab to HOME or ORIGINAL counts.
     */
    fun checkInitialTab(prevTab: BottomNavigationTab, newTab: BottomNavigationTab) {
        // 화면 진입 후 10초 이내의 탭 이동만 확인한다.
        if (System.currentTimeMillis() - initializedTimestamp > 10000)
            return
        if (getInitialTab() != prevTab)
            return
        if (newTab != BottomNavigationTab.HOME && newTab != BottomNavigationTab.ORIGINAL)
            return

        // 다이얼로그를 보여준 뒤 14일이 지나야 다시 보여준다.
        val timeStamp = pref.getLong("PREF_KEY_SHOW_INITIAL_TAB_DIALOG", -1)
        // The stored value is in epoch seconds, and -1 means the dialog has never been shown. If
        // it was shown at time T, every call before T plus 14 days returns here without changing
        // the count.
        if (timeStamp != -1L) {
            val pastTime = OffsetDateTime.ofInstant(
                Instant.ofEpochSecond(timeStamp),
                ZoneId.systemDefault()
            )
            val now = OffsetDateTime.now()
            if (pastTime.plusDays(14L).compareTo(now) > 0) {
                return
            }
        }

        // 3회 이상이면 다이얼로그를 보여준다
        val count = pref.getInt("PREF_KEY_SHOW_INITIAL_TAB_DIALOG_COUNT", 0)
        // Each qualifying call adds one, starting from 0. The first three calls store 1, 2 and 3,
        // and the fourth sees 3 and shows the dialog. Showing it removes the count and stamps the
        // time, which starts the next cooldown.
        if (count >= 3) {
            // LiveData.value must be set on the main thread, so callers must be on it.
            showInitialTabDialog.value = true
            pref.edit {
                putLong("PREF_KEY_SHOW_INITIAL_TAB_DIALOG", OffsetDateTime.now().toEpochSecond())
                remove("PREF_KEY_SHOW_INITIAL_TAB_DIALOG_COUNT")
            }
        } else {
            // 3회 미만일 때는 횟수만 저장
            pref.edit { putInt("PREF_KEY_SHOW_INITIAL_TAB_DIALOG_COUNT", count + 1) }
        }
    }
}
