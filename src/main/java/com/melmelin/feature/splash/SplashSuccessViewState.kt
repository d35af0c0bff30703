/*
 * Partial state holding the onboarding flag read from preferences.
 */
package com.melmelin.feature.splash

class SplashSuccessViewState(val seenOnBoarding: Boolean?) : SplashViewState()
