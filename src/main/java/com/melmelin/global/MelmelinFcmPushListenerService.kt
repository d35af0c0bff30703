/*
 * Leanplum's FCM listener; token refresh just defers to the superclass.
 */
package com.melmelin.global

import com.leanplum.LeanplumPushFcmListenerService

class MelmelinFcmPushListenerService : LeanplumPushFcmListenerService() {
    override fun onTokenRefresh() {
        super.onTokenRefresh()
    }
}
