/*
 * Sealed base type whose subclasses Kotlin confines to this package and module.
 */
package com.melmelin.feature.pet.petprofile.webview

sealed class WebViewViewState
