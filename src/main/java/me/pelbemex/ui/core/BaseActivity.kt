/*
 * Links a subclass's optional view model to the UI and to Firebase Analytics, and opens container
 * screens. onCreate observes the view model's LiveData with the activity as owner. Those values
 * become analytics events, user properties, dialogs, toasts and a progress dialog. The
 * startContainer overloads pack a fragment class name, a title and optional extras into an intent
 * for ContainerActivity, using the same extra keys that TransparentActivity reads. onDestroy
 * releases the lazy fields only if they were created.
 */
package me.pelbemex.ui.core

import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.analytics.FirebaseAnalytics

import io.reactivex.disposables.CompositeDisposable

import java.util.UUID

import me.pelbemex.common.isLazyInitialized
import me.pelbemex.common.showNormalDialog
import me.pelbemex.ui.ContainerActivity
import me.pelbemex.ui.WebContainerActivity

abstract class BaseActivity: AppCompatActivity() {

    private val mFirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(this) }
    protected val disposables by lazy { CompositeDisposable() }
    private val progressDialog by lazy {
        ProgressDialog(this).apply {
            setMessage("잠시만 기다려주세요.")
            setCancelable(true)
        }
    }

    /**
     * Subclasses override this to supply a view model; when it returns null, onCreate registers no
     * observers.
     */
    open fun getViewModel(): BaseViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getViewModel()?.let {
            // Each event bundle gets a fresh random id before logging, and the received bundle is
            // changed in place.
            it.logData.observe(this) { (logKey, bundle) ->
                bundle.putString("pelbemex_event_id", UUID.randomUUID().toString())
                mFirebaseAnalytics.logEvent(logKey, bundle)
            }

            it.userProperty.observe(this) {
                mFirebaseAnalytics.setUserProperty(it.first, it.second)
            }

            it.normalDialogMessage.observe(this) {
                showNormalDialog(it)
            }

            it.normalToastMessage.observe(this) {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }

            it.errorMessage.observe(this) {
                showNormalDialog(it)
            }

            // true shows the shared progress dialog and false dismisses it; the dialog is
            // cancelable, so the user can close it early.
            it.showDialog.observe(this) {
                if (it) progressDialog.show()
                else progressDialog.dismiss()
            }
        }
    }

    /** 일반적인 수행 결과를 알리는 다이얼로그를 띄웁니다. */
    fun showNormalDialog(
        message: String,
        title: String? = null,
        listener: ((DialogInterface, Int) -> Unit)? = null
    ) {
        showNormalDialog(this, title, message, listener)
    }

    fun startContainer(className: String, toolbarTitle: String?) {
        startContainer(className, toolbarTitle, null, null, null)
    }

    fun startContainer(className: String, toolbarTitle: String?, bundle: Bundle) {
        startContainer(className, toolbarTitle, bundle, null, null)
    }

    /**
     * A null bundle, menu or flags value leaves that extra unset; a given flags value replaces the
     * intent's flags through setFlags.
     */
    fun startContainer(
        className: String,
        toolbarTitle: String?,
        bundle: Bundle?,
        menuResId: Int?,
        flags: Int?
    ) {
        startActivity(
            Intent(this, ContainerActivity::class.java).apply {
                putExtra("EXTRA_FRAGMENT_CLASS_NAME", className)
                putExtra("EXTRA_TOOLBAR_TITLE", toolbarTitle)

                bundle?.let {
                    putExtra("EXTRA_BUNDLE", it)
                }

                menuResId?.let {
                    putExtra("EXTRA_MENU", it)
                }

                flags?.let {
                    setFlags(it)
                }
            }
        )
    }

    /**
     * The path is appended directly to a fixed base address with no separator added.
     */
    fun startWebContainer(path: String) {
        startActivity(
            Intent(this, WebContainerActivity::class.java)
                .putExtra("EXTRA_URL", "https://m.webapp.example" + path)
        )
    }

    override fun onDestroy() {
        // Checking isLazyInitialized avoids creating a dialog or a disposable container only to
        // tear it down.
        if (::progressDialog.isLazyInitialized) {
            progressDialog.dismiss()
        }
        super.onDestroy()
        if (::disposables.isLazyInitialized) {
            disposables.dispose()
        }
    }

}
