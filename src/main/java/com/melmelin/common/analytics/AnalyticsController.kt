/*
 * Process-wide switch; when true, AnalyticsImpl drops all events and screen views.
 */
package com.melmelin.common.analytics

object AnalyticsController {
    var shouldSkipAnalytics: Boolean = false
}
