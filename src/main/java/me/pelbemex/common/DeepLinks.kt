package me.pelbemex.common

import android.app.Activity
import android.content.Intent
import android.net.Uri
import me.pelbemex.ui.AppDeepLinkModuleLoader
import me.pelbemex.ui.DeepLinkDelegate

/**
 * Follows a link from inside the app through the same dispatch as DeepLinkActivity. Unknown links
 * are ignored; returns whether one was followed.
 */
fun processNativeDeepLink(activity: Activity, uri: Uri?): Boolean =
    uri != null && DeepLinkDelegate(AppDeepLinkModuleLoader()).dispatchFrom(activity, Intent(Intent.ACTION_VIEW, uri)).isSuccessful
