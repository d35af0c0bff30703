/*
 * Sealed root for search state changes, limited to this package and module.
 */
package com.melmelin.feature.content.search

sealed class SearchContentViewState
