/*
 * Trending change whose nullable flag the reducer copies straight into loading.
 */
package com.melmelin.feature.content.trending

class TrendingLoadingViewState(val loading: Boolean?) : TrendingViewState()
