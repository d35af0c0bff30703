/*
 * Sends the user id, device id and tracked events to Leanplum; each method calls the SDK directly
 * and the class keeps no state.
 */
package com.melmelin.common.analytics.leanplum

import com.leanplum.Leanplum
import com.melmelin.domain.model.User
import javax.inject.Inject

class LeanplumAnalytics @Inject constructor() {

    fun setUser(user: User) {
        Leanplum.setUserAttributes("${user.userId}", emptyMap<String, Any>())
    }

    fun setDeviceId() {
        Leanplum.setDeviceId(Leanplum.getDeviceId())
    }

    fun trackEvent(action: String, category: String, params: Map<String, Any>?) {
        val leanplumParams = hashMapOf<String, Any>("category" to category)
        // Params are added after "category", so a "category" key in params replaces it.
        params?.let { leanplumParams.putAll(it) }
        Leanplum.track(action, leanplumParams)
    }
}
