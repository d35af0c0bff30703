/*
 * Partial state carrying a load failure, which the reducer copies into error.
 */
package com.melmelin.feature.pet.petprofile.webview

class WebViewErrorViewState(val error: Throwable?) : WebViewViewState()
