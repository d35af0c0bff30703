/*
 * Lists the kinds of result a SearchResultItem can be.
 */
package com.melmelin.feature.memory.search

enum class SearchResultType { IMAGE, VIDEO, TEXT, DATE }
