/*
 * Shows the text from EXTRA_MAINTENANCE_TEXT, falling back to "TEST". The activity finishes itself
 * as soon as it is no longer visible.
 */
package me.pelbemex.ui

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import me.pelbemex.R

// 점검화면
class MaintenanceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maintenance)

        val tvText = findViewById<TextView>(R.id.tvText)
        tvText.text = intent.extras?.getString("EXTRA_MAINTENANCE_TEXT") ?: "TEST"
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen closes it, so it is not kept in the back stack.
        finish()
    }
}
