/*
 * Sealed root of trending changes, letting the presenter's when skip else.
 */
package com.melmelin.feature.content.trending

sealed class TrendingViewState
