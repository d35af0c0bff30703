/*
 * Opens URLs in a Custom Tab that shows the page title and hides the URL bar on scroll. One
 * configured builder is reused for every call.
 */
package com.melmelin.feed.ui

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

internal class CustomTabHelper {
    private var builder = CustomTabsIntent.Builder().setShowTitle(true)

    init {
        builder.enableUrlBarHiding()
    }

    fun openUrl(context: Context, url: String) {
        val intent = builder.build()
        intent.launchUrl(context, Uri.parse(url))
    }
}
