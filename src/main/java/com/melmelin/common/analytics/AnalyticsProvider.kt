/*
 * Names the analytics backends callers can target in a provider set.
 */
package com.melmelin.common.analytics

enum class AnalyticsProvider {
    GOOGLE_ANALYTICS,
    LEANPLUM,
    SNOWPLOW,
    APPSFLYER,
}
