/*
 * Navigation view state for the username screen, carrying no data.
 */
package com.melmelin.feature.community.username

class TopicUsernameNavViewState : TopicUsernameViewState()
