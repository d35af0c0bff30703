/*
 * Trending failure change; the reducer stores its error and sets loading false.
 */
package com.melmelin.feature.content.trending

class TrendingErrorViewState(val error: Throwable?) : TrendingViewState()
