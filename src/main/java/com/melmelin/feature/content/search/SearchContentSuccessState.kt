/*
 * Partial change the reducer maps to loading false, keeping any error.
 */
package com.melmelin.feature.content.search

class SearchContentSuccessState : SearchContentViewState()
