/*
 * Kinds of analytics record; type is the label AnalyticsLogger prints.
 */
package com.melmelin.common.analytics.logger

enum class AnalyticsType(val type: String) {
    EVENT("event"),
    SCREEN("screen_view");
}
