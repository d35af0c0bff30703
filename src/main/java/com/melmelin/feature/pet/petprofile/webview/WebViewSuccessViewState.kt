/*
 * Partial state carrying the URL; the reducer sets the URL and clears loading.
 */
package com.melmelin.feature.pet.petprofile.webview

class WebViewSuccessViewState(val url: String) : WebViewViewState()
