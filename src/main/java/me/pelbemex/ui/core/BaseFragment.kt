/*
 * A base for screens that turns a view model's LiveData events into analytics calls, dialogs,
 * toasts and a progress dialog. It also starts container and web activities through intent extras,
 * sends system back presses to an overridable onBackPressed, and disposes the fragment's Rx
 * subscriptions in onDestroy. getViewModel is read once in onCreate, so a subclass must have its
 * view model ready by then for these observers to be attached.
 */
package me.pelbemex.ui.core

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.disposables.CompositeDisposable
import java.util.UUID
import me.pelbemex.common.isLazyInitialized
import me.pelbemex.common.showConfirmDialog
import me.pelbemex.common.showNormalDialog
import me.pelbemex.ui.ContainerActivity
import me.pelbemex.ui.WebContainerActivity

abstract class BaseFragment : Fragment() {
    private var onBackPressedCallback: OnBackPressedCallback? = null

    /**
     * Resolved with context!! on the first logged event or user property; the observers that use
     * it only run while the fragment is started, when a context exists.
     */
    private val mFirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(context!!) }

    /**
     * Subclasses add their subscriptions here; it is lazy so that onDestroy can tell whether it
     * was ever created.
     */
    val disposables by lazy { CompositeDisposable() }

    /**
     * Built on the first showDialog value and then reused; being cancelable, the user can close it
     * with back.
     */
    private val progressDialog by lazy {
        ProgressDialog(context!!).apply {
            setMessage("잠시만 기다려주세요.")
            setCancelable(true)
        }
    }

    /**
     * Return null to skip all the observers below; a view model returned only after onCreate is
     * never observed.
     */
    open fun getViewModel(): BaseViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment itself is the lifecycle owner, so these observers stay until onDestroy
        // rather than following the view's lifecycle.
        getViewModel()?.let { viewModel ->
            viewModel.logData.observe(this, Observer {
                val (name, bundle) = it
                // Writes a fresh random id into the Bundle that the LiveData holds, so each
                // delivery of the event carries a different id.
                bundle.putString("pelbemex_event_id", UUID.randomUUID().toString())
                mFirebaseAnalytics.logEvent(name, bundle)
            })

            viewModel.userProperty.observe(this, Observer {
                val (key, value) = it
                mFirebaseAnalytics.setUserProperty(key, value)
            })

            viewModel.normalDialogMessage.observe(this, Observer {
                showNormalDialog(it)
            })

            viewModel.normalToastMessage.observe(this, Observer {
                context?.let { context -> Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
            })

            viewModel.errorMessage.observe(this, Observer {
                showNormalDialog(it)
            })

            viewModel.showDialog.observe(this, Observer {
                // true shows and false dismisses the same dialog instance.
                if (it) progressDialog.show() else progressDialog.dismiss()
            })
        }
    }

    fun startContainer(className: String, toolbarTitle: String?) =
        startContainer(className, toolbarTitle, null, null, null)

    fun startContainer(className: String, toolbarTitle: String?, bundle: Bundle) =
        startContainer(className, toolbarTitle, bundle, null, null)

    fun startContainer(className: String, toolbarTitle: String?, bundle: Bundle, menu: Int?) =
        startContainer(className, toolbarTitle, bundle, menu, null)

    /**
     * A null bundle, menu or flags value leaves that extra out, while the title extra is put even
     * when null; setFlags replaces any flags the intent already has.
     */
    fun startContainer(className: String, toolbarTitle: String?, bundle: Bundle?, menu: Int?, flags: Int?) {
        val intent = Intent(activity, ContainerActivity::class.java).apply {
            putExtra("EXTRA_FRAGMENT_CLASS_NAME", className)
            putExtra("EXTRA_TOOLBAR_TITLE", toolbarTitle)
            bundle?.let { putExtra("EXTRA_BUNDLE", it) }
            menu?.let { putExtra("EXTRA_MENU", it) }
            flags?.let { setFlags(it) }
        }
        activity?.startActivity(intent)
    }

    fun startExternalWebContainer(url: String) {
        Intent(activity, WebContainerActivity::class.java).apply {
            putExtra("EXTRA_URL", url)
        }.let { activity?.startActivity(it) }
    }

    /**
     * Unlike startExternalWebContainer, a fixed base address is put before path, so path is
     * expected to begin with "/".
     */
    fun startWebContainer(path: String) {
        Intent(activity, WebContainerActivity::class.java).apply {
            putExtra("EXTRA_URL", "https://m.app.example" + path)
        }.run {
            startActivity(this)
        }
    }

    fun showNormalDialog(
        message: String,
        title: String? = null,
        listener: ((DialogInterface, Int) -> Unit)? = null
    ) {
        context?.showNormalDialog(title, message, listener)
    }

    fun showConfirmDialog(
        message: String,
        title: String? = null,
        positiveListener: ((DialogInterface, Int) -> Unit)? = null,
        negativeListener: ((DialogInterface, Int) -> Unit)? = null,
        cancelable: Boolean = true
    ) {
        context?.showConfirmDialog(
            title,
            message,
            positiveListener = positiveListener,
            negativeListener = negativeListener,
            cancelable = cancelable
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created enabled, so it intercepts every back press while it is registered.
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                try {
                    onBackPressed()
                } catch (error: NotImplementedError) {
                    // Fragments without their own back handling close the activity
                    this@BaseFragment.activity?.finish()
                }
            }
        }
        // Registering with the fragment as lifecycle owner makes the dispatcher call it only while
        // the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(
            this, onBackPressedCallback!!
        )
    }

    override fun onDetach() {
        super.onDetach()
        onBackPressedCallback?.remove()
    }

    /**
     * Throwing is the signal for "no custom handling"; an override that does not call super keeps
     * the activity open.
     */
    open fun onBackPressed() {
        throw NotImplementedError()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Avoid creating the disposables just to dispose them
        if (::disposables.isLazyInitialized) {
            disposables.dispose()
        }
    }
}
