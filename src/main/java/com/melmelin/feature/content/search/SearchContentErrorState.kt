/*
 * Carries a nullable failure into the search screen's state reducer.
 */
package com.melmelin.feature.content.search

class SearchContentErrorState(
    val error: Throwable?
) : SearchContentViewState()
