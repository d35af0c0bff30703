/*
 * Welcome loading state; the flag is nullable, so it can be left unset.
 */
package com.melmelin.feature.welcome

class WelcomeLoadingViewState(val loading: Boolean?) : WelcomeViewState()
