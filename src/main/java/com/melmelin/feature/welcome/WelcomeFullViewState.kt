/*
 * Combined state that the fragment renders; both fields default to null when omitted.
 */
package com.melmelin.feature.welcome

data class WelcomeFullViewState(
        val error: Throwable? = null,
        val loading: Boolean? = null
)
