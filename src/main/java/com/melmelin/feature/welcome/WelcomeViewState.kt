/*
 * Sealed root of the welcome error, loading and success states, so a when over them can be
 * exhaustive.
 */
package com.melmelin.feature.welcome

sealed class WelcomeViewState
