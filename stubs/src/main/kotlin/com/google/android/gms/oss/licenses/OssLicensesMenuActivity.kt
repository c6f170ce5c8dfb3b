// Stand-in for play-services-oss-licenses (com.google.android.gms:play-services-oss-licenses, not served):
// the licence list screen, a plain activity. The plugin that gathers the licences at build time is not
// part of this build, so its list is empty.
package com.google.android.gms.oss.licenses

import android.os.Bundle
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity

class OssLicensesMenuActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ListView(this))
    }
}
