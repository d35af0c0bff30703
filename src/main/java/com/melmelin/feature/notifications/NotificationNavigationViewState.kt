/*
 * A notifications view state that wraps an Activity as one NotificationsViewState value.
 */
package com.melmelin.feature.notifications

import android.app.Activity

class NotificationNavigationViewState(val activity: Activity) : NotificationsViewState()
