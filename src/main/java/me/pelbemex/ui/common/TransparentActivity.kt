/*
 * Shows one fragment chosen at run time and hides llContainer. The class name and argument bundle
 * come from intent extras, the fragment is created by reflection, and it is placed in the
 * container.
 */
package me.pelbemex.ui.common

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import me.pelbemex.R
import me.pelbemex.ui.core.BaseFragment

/**
 * 인텐트로 전달받은 클래스 이름의 Fragment 를 띄우는 액티비티. llContainer 는 숨긴다.
 */
class TransparentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transparent)

        findViewById<LinearLayout>(R.id.llContainer).visibility = View.GONE

        val bundle = intent.extras?.getBundle("EXTRA_BUNDLE")

        // A missing class name throws; the class needs a no-argument constructor and must extend
        // BaseFragment, or the cast fails.
        val fragment = (Class.forName(intent.extras?.getString("EXTRA_FRAGMENT_CLASS_NAME") ?: throw NullPointerException()).newInstance() as BaseFragment)
            .apply { arguments = bundle }

        supportFragmentManager.beginTransaction().let {
            it.replace(R.id.container, fragment)
            it.commit()
        }
    }

}
