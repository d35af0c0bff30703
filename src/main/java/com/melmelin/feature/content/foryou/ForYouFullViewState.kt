/*
 * Whole screen state built by the reducer; null means not yet set.
 */
package com.melmelin.feature.content.foryou

data class ForYouFullViewState(
    val loading: Boolean? = null,
    val error: Throwable? = null
)
