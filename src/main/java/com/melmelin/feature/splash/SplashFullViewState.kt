/*
 * Merged splash state; each null field means not yet set.
 */
package com.melmelin.feature.splash

data class SplashFullViewState(
    val error: Throwable? = null,
    val loading: Boolean? = null,
    val seenOnBoarding: Boolean? = null
)
