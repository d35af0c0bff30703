/*
 * Error view state carrying the failure, or null to clear it.
 */
package com.melmelin.feature.splash

class SplashErrorViewState(val error: Throwable?) : SplashViewState()
