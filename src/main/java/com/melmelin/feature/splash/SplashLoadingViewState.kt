/*
 * Partial state that sets the loading flag in the reducer.
 */
package com.melmelin.feature.splash

class SplashLoadingViewState(val loading: Boolean?) : SplashViewState()
