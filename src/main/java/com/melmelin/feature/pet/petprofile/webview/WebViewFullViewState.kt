/*
 * Whole screen state; every field starts null, and the reducer copies in only the changed ones.
 */
package com.melmelin.feature.pet.petprofile.webview

data class WebViewFullViewState(
    val loading: Boolean? = null,
    val error: Throwable? = null,
    val url: String? = null
)
