/*
 * Holds the loading flag, failure and server status of one feed card option update.
 */
package com.melmelin.feature.feed.ui

data class FeedOptionUiState(
  val loading: Boolean = false,
  val error: Throwable? = null,
  val status: String? = null
)
