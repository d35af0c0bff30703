/*
 * Sets or clears the user id on the subject of the Snowplow tracker that SnowplowHelper registers
 * under the same namespace.
 */
package com.melmelin.common.analytics.snowplow

import com.snowplowanalytics.snowplow.Snowplow
import com.snowplowanalytics.snowplow.configuration.SubjectConfiguration
import com.melmelin.domain.model.User
import javax.inject.Inject

class SnowplowAnalytics @Inject constructor() {
    private val namespace = "com.melmelin"
    fun setUser(user: User) {
        val subjectConfiguration = SubjectConfiguration().userId("${user.userId}")
        // Does nothing if no tracker exists yet for this namespace, e.g. before
        // SnowplowHelper.initialize has run.
        Snowplow.getTracker(namespace)?.subject?.userId = subjectConfiguration.userId
    }

    fun clearUser() {
        Snowplow.getTracker(namespace)?.subject?.userId = null
    }
}
