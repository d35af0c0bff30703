/*
 * Fans analytics calls out to the Leanplum, Google, Snowplow and AppsFlyer wrappers, which Hilt
 * injects as fields after construction. Events and screen views first check the
 * AnalyticsController switch, then turn a null provider set into every AnalyticsProvider entry.
 * They log the details once through AnalyticsLogger and then dispatch per provider through a when
 * over the enum. User changes go straight to the wrappers, and upload failures go to Sentry, with
 * the file attachment controlled by a Leanplum variable.
 */
package com.melmelin.common.analytics

import com.melmelin.common.analytics.AnalyticsProvider.APPSFLYER
import com.melmelin.common.analytics.AnalyticsProvider.GOOGLE_ANALYTICS
import com.melmelin.common.analytics.AnalyticsProvider.LEANPLUM
import com.melmelin.common.analytics.appsflyer.AppsFlyerAnalytics
import com.melmelin.common.analytics.firebase.GoogleAnalytics
import com.melmelin.common.analytics.leanplum.LeanplumAnalytics
import com.melmelin.common.analytics.leanplum.LeanplumVariables
import com.melmelin.common.analytics.logger.AnalyticsLogger
import com.melmelin.common.analytics.logger.AnalyticsType
import com.melmelin.common.analytics.snowplow.SnowplowAnalytics
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.domain.model.User

import io.sentry.Attachment
import io.sentry.Hint
import io.sentry.Sentry

import javax.inject.Inject

class AnalyticsImpl @Inject constructor() : Analytics {
    @Inject
    lateinit var leanplumAnalytics: LeanplumAnalytics

    @Inject
    lateinit var snowplowAnalytics: SnowplowAnalytics

    @Inject
    lateinit var googleAnalytics: GoogleAnalytics

    @Inject
    lateinit var analyticsLogger: AnalyticsLogger

    @Inject
    lateinit var appsflyerAnalytics: AppsFlyerAnalytics

    override fun setUser(user: User) {
        leanplumAnalytics.setUser(user)
        googleAnalytics.setUser(user)
        snowplowAnalytics.setUser(user)
        appsflyerAnalytics.setUser(user)
    }

    override fun clearUser() {
        googleAnalytics.setUser(null)
        snowplowAnalytics.clearUser()
    }

    override fun setDeviceId() {
        leanplumAnalytics.setDeviceId()
    }

    override fun logEvent(
        category: EventCategory,
        name: String,
        params: Map<String, Any>?,
        provider: Set<AnalyticsProvider>?,
        isDevAnalytic: Boolean
    ) {
        // Checked before anything else, so a skipped call is not even written to the
        // AnalyticsLogger.
        if (AnalyticsController.shouldSkipAnalytics) return

        // The pair is built but not used; params are passed on unchanged.
        params?.get("category") to category.categoryName
        // A null set means all four enum entries; an empty set is kept as is, so the logger still
        // records the event but no provider receives it.
        val analyticsProviders = provider ?: AnalyticsProvider.entries.toSet()
        analyticsLogger.logEventDetails(
            analyticsProviders,
            name,
            params,
            AnalyticsType.EVENT
        )
        analyticsProviders.forEach {
            // shouldSkipFirebaseOnSupport returns false for every provider here, so each provider
            // in the set reaches logEventFor.
            if (shouldSkipFirebaseOnSupport(it).not()) {
                logEventFor(category, name, params, it, isDevAnalytic)
            }
        }
    }


    override fun trackScreenView(
        category: EventCategory,
        name: String,
        params: Map<String, Any>?,
        provider: Set<AnalyticsProvider>?
    ) {
        if (AnalyticsController.shouldSkipAnalytics) return

        // The pair is built but not used; params are passed on unchanged.
        params?.get("category") to category.categoryName
        val analyticsProviders = provider ?: AnalyticsProvider.entries.toSet()
        analyticsLogger.logEventDetails(
            analyticsProviders,
            name,
            params,
            AnalyticsType.SCREEN
        )
        analyticsProviders.forEach {
            if (shouldSkipFirebaseOnSupport(it).not()) {
                trackScreenViewFor(category, name, params, it)
            }
        }
    }

    private fun logEventFor(
        category: EventCategory,
        name: String,
        params: Map<String, Any>?,
        provider: AnalyticsProvider,
        isDevAnalytic: Boolean = false,
    ) {
        // SNOWPLOW falls to the else branch, so Snowplow gets user changes from this class but no
        // events or screen views.
        when (provider) {
            LEANPLUM -> leanplumAnalytics.trackEvent(name, category.categoryName, params)
            GOOGLE_ANALYTICS -> {
                if (shouldSkipFirebaseOnSupport(provider).not()) {
                    // For dev analytics, spaces become underscores only in the Google name, e.g.
                    // "Upload Started" becomes "Upload_Started"; Leanplum and AppsFlyer get the
                    // raw name. A null params map reaches Google as an empty map.
                    googleAnalytics.logEvent(
                        if (isDevAnalytic) name.replace(" ", "_") else name,
                        params ?: emptyMap(),
                    )
                }
            }

            APPSFLYER -> appsflyerAnalytics.trackEvent(name, category.categoryName, params)
            else -> Unit
        }
    }

    private fun trackScreenViewFor(
        category: EventCategory,
        name: String,
        params: Map<String, Any>?,
        provider: AnalyticsProvider
    ) {
        // Screen views reuse the event-tracking calls of Leanplum and AppsFlyer; only Google has a
        // dedicated screen-view call.
        when (provider) {
            LEANPLUM -> leanplumAnalytics.trackEvent(name, category.categoryName, params)
            GOOGLE_ANALYTICS -> {
                if (shouldSkipFirebaseOnSupport(provider).not()) {
                    googleAnalytics.sendScreenView(name, params ?: emptyMap())
                }
            }

            APPSFLYER -> appsflyerAnalytics.trackEvent(name, category.categoryName, params)
            else -> Unit
        }
    }

    override suspend fun sendUploadFailureSentryEvent(message: String?, filePath: String?) {
        // The attachment exists only when a path is given; the Leanplum flag decides whether it is
        // sent as a hint, and message becomes the Exception's message either way.
        val attachment = filePath?.let { Attachment(filePath) }
        when (LeanplumVariables.shouldIncludeAttachmentsOnFailedUpload) {
            true -> Sentry.captureException(Exception(message), Hint.withAttachment(attachment))
            false -> Sentry.captureException(Exception(message))
        }
    }

    /**
     * Returns false for every provider, so the skip checks in both dispatch paths never filter
     * anything.
     */
    override fun shouldSkipFirebaseOnSupport(provider: AnalyticsProvider) = false
}
