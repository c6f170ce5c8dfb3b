/*
 * Hosts OfferwallFragment in the layout's container and can open the payment screen. The
 * data-binding layout receives this activity and its lifecycle. startPaymentContainer launches
 * ContainerActivity, which is told through string extras which fragment to show, with what
 * arguments, title and border setting.
 */
package me.pelbemex.ui.offerwall

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import me.pelbemex.R
import me.pelbemex.databinding.ActivityOfferwallBinding
import me.pelbemex.model.PaymentInflow
import me.pelbemex.ui.ContainerActivity
import me.pelbemex.ui.core.BaseActivity
import me.pelbemex.ui.payment.PaymentFragment
import org.jetbrains.anko.bundleOf

class OfferwallActivity : BaseActivity() {

    private lateinit var binding: ActivityOfferwallBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_offerwall)
        binding.activity = this
        // Lets LiveData bound in the layout update with this activity's lifecycle.
        binding.lifecycleOwner = this

        // Runs on every creation, including recreation with saved state, so the container always
        // gets a new fragment.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, OfferwallFragment.newInstance())
        }.commit()
    }

    fun startPaymentContainer() {
        val intent = Intent(this, ContainerActivity::class.java).apply {
            // The fragment is named by its class name string, and the keys are literals, so the
            // receiving activity must use identical keys.
            putExtra("EXTRA_FRAGMENT_CLASS_NAME", PaymentFragment::class.java.name)
            putExtra(
                "EXTRA_BUNDLE",
                bundleOf("EXTRA_INFLOW" to PaymentInflow.OFFERWALL)
            )
            putExtra("EXTRA_TOOLBAR_TITLE", getString(2131820972))
            putExtra("EXTRA_BORDER_VISIBILITY", false)
        }
        startActivity(intent)
    }

}
