/*
 * An immutable screen state: a loading flag, an optional error, and success flags for update and
 * removal. Everything defaults to idle with no error.
 */
package com.melmelin.feature.familyandfriends.followerdetails

data class FollowerDetailsUiState(
    val loading: Boolean = false,
    val error: Throwable? = null,
    val updateSuccessful: Boolean = false,
    val removalSuccessful: Boolean = false,
)
