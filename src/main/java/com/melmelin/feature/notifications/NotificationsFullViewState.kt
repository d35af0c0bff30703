/*
 * Combined screen state in which every field defaults to null.
 */
package com.melmelin.feature.notifications

import android.app.Activity

data class NotificationsFullViewState(val error: Throwable? = null, val loading: Boolean? = null, val activity: Activity? = null)
