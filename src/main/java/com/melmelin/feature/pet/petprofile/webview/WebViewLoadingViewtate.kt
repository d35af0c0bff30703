/*
 * Partial state that sets or clears the loading flag.
 */
package com.melmelin.feature.pet.petprofile.webview

class WebViewLoadingViewtate(val loading: Boolean?) : WebViewViewState()
