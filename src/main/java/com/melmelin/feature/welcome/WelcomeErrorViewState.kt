/*
 * Welcome error state that carries the failure, which may be null.
 */
package com.melmelin.feature.welcome

class WelcomeErrorViewState(val error: Throwable?) : WelcomeViewState()
