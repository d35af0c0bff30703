/*
 * Accumulated trending state; both fields stay null until a change sets them.
 */
package com.melmelin.feature.content.trending

data class TrendingFullViewState(val loading: Boolean? = null, val error: Throwable? = null)
