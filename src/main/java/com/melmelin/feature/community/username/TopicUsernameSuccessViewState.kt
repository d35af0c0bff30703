/*
 * View state carrying the result of the username existence check.
 */
package com.melmelin.feature.community.username

class TopicUsernameSuccessViewState(val usernameExists: Boolean?) : TopicUsernameViewState()
