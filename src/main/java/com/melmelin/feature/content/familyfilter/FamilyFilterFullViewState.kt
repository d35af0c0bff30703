/*
 * Whole screen state built by the reducer; null means not yet set.
 */
package com.melmelin.feature.content.familyfilter

data class FamilyFilterFullViewState(
    val loading: Boolean? = null,
    val error: Throwable? = null
)
