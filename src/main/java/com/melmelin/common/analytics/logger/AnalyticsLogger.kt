/*
 * Writes a logcat line describing an analytics event or screen view, with its parameters and
 * target providers. When the event name contains any whitespace, GOOGLE_ANALYTICS is left out of
 * the listed providers.
 */
package com.melmelin.common.analytics.logger

import com.melmelin.common.analytics.AnalyticsProvider
import com.melmelin.common.logcat.LogcatLogger
import javax.inject.Inject

class AnalyticsLogger @Inject constructor(private val logger: LogcatLogger) {

    fun logEventDetails(
        provider: Set<AnalyticsProvider>,
        name: String,
        params: Map<String, Any>? = null,
        analyticsType: AnalyticsType
    ) {
        // Only the copy loses GOOGLE_ANALYTICS, so the caller's set is unchanged. For example,
        // "sign up" is logged without it, while "sign_up" keeps it.
        val analyticsProviderSet = provider.toMutableSet()
        if (name.any { it.isWhitespace() }) {
            if (provider.contains(AnalyticsProvider.GOOGLE_ANALYTICS)) {
                analyticsProviderSet.remove(AnalyticsProvider.GOOGLE_ANALYTICS)
            }
        }
        logger.log(TAG, "Logging ${analyticsType.type}: $name with params: $params for provider(s): $analyticsProviderSet")
    }

    companion object {
        private const val TAG = "AnalyticsLogger"
    }
}
