/*
 * Sealed base for the username screen's partial view states.
 */
package com.melmelin.feature.community.username

sealed class TopicUsernameViewState
