/*
 * Marker change that triggers navigation and leaves reduced state unchanged.
 */
package com.melmelin.feature.content.search

class SearchContentNavigateState : SearchContentViewState()
