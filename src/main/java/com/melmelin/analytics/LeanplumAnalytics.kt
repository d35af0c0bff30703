/*
 * Sends the user id, device id and tracked events to Leanplum, adding the category to each event's
 * parameters.
 */
package com.melmelin.analytics

import com.leanplum.Leanplum
import com.melmelin.models.User

object LeanplumAnalytics {

    fun setUser(user: User) {
        Leanplum.setUserAttributes(
            user.id.toString(),
            emptyMap<String, Any>()
        )
    }

    fun setDeviceId() {
        Leanplum.setDeviceId(Leanplum.getDeviceId())
    }

    fun trackEvent(action: String, category: String, params: Map<String, Any>? = null) {
        // The category goes in first, so a params entry named "category" overrides it.
        val leanplumParams = hashMapOf<String, Any>("category" to category)
        params?.let { leanplumParams.putAll(it) }
        Leanplum.track(action, leanplumParams)
    }
}
