// Stand-in for Koin 1.0 (org.koin:koin-android, not served): the Android context in a module.
package org.koin.android.ext.koin

import android.app.Application
import android.content.Context
import org.koin.dsl.context.ModuleDefinition

/** The context given to startKoin. */
fun ModuleDefinition.androidContext(): Context = get()

/** The application given to startKoin. */
fun ModuleDefinition.androidApplication(): Application = get()
