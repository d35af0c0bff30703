/*
 * Sealed base of the partial states that the splash reducer handles.
 */
package com.melmelin.feature.splash

sealed class SplashViewState()
