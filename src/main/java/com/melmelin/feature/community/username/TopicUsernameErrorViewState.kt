/*
 * View state carrying a possibly null error for the username screen.
 */
package com.melmelin.feature.community.username

class TopicUsernameErrorViewState(val error: Throwable?) : TopicUsernameViewState()
