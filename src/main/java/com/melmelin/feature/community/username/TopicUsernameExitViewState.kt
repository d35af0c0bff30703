/*
 * View state holding the Activity to exit for the username screen.
 */
package com.melmelin.feature.community.username

import android.app.Activity

class TopicUsernameExitViewState(val activity: Activity) : TopicUsernameViewState()
