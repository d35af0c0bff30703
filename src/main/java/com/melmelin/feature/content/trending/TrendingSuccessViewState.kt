/*
 * Trending success change; the reducer only sets loading false and leaves any error.
 */
package com.melmelin.feature.content.trending

class TrendingSuccessViewState : TrendingViewState()
