// Stand-in for Koin 1.0 (org.koin:koin-android, not served): starting Koin from Android.
package org.koin.android.ext.android

import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import org.koin.core.KoinContext
import org.koin.dsl.module.Module
import org.koin.dsl.module.module
import org.koin.standalone.StandAloneContext

/** Declares [androidContext] as Context (and as Application when it is one), then loads [modules]. */
fun ComponentCallbacks.startKoin(androidContext: Context, modules: List<Module>): KoinContext {
    val application = androidContext as? Application
    val androidModule = module {
        single { androidContext }
        if (application != null) single { application }
    }
    return StandAloneContext.startKoin(listOf(androidModule) + modules)
}
