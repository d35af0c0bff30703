/*
 * Partial change whose loading value the reducer copies into full state.
 */
package com.melmelin.feature.content.search

class SearchContentLoadingState(
    val loading: Boolean?
) : SearchContentViewState()
