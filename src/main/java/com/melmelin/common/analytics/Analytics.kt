/*
 * Declares the analytics contract: screen views and events are sent to an optional set of
 * providers, alongside user identity, device id setup and Sentry reporting of failed uploads, with
 * a per-provider skip check.
 */
package com.melmelin.common.analytics

import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.domain.model.User

interface Analytics {
    fun trackScreenView(
        category: EventCategory,
        name: String,
        params: Map<String, Any>?,
        provider: Set<AnalyticsProvider>? = null,
    )

    fun logEvent(
        category: EventCategory,
        name: String,
        params: Map<String, Any>? = null,
        provider: Set<AnalyticsProvider>? = null,
        isDevAnalytic: Boolean = false,
    )

    fun setUser(user: User)

    fun clearUser()

    fun setDeviceId()

    suspend fun sendUploadFailureSentryEvent(message: String?, filePath: String?)

    fun shouldSkipFirebaseOnSupport(provider: AnalyticsProvider): Boolean
}
