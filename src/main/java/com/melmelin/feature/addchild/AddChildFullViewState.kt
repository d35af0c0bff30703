/*
 * Whole add-child screen state built by the presenter's reducer; both fields start null.
 */
package com.melmelin.feature.addchild

data class AddChildFullViewState(
    val error: Throwable? = null,
    val loading: Boolean? = null,
)
