/*
 * Creates and registers a Snowplow tracker from a context. initialize hands the context to
 * getTracker, which sends events by POST to the collector endpoint and turns on session, platform
 * and application contexts plus lifecycle, install and diagnostic autotracking. Sessions time out
 * after 6 seconds in the foreground and 30 in the background.
 */
package com.melmelin.common.analytics.snowplow

import android.content.Context
import com.snowplowanalytics.snowplow.Snowplow
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration
import com.snowplowanalytics.snowplow.configuration.SessionConfiguration
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration
import com.snowplowanalytics.snowplow.controller.TrackerController
import com.snowplowanalytics.snowplow.network.HttpMethod
import com.snowplowanalytics.snowplow.tracker.LogLevel
import com.snowplowanalytics.snowplow.util.TimeMeasure
import java.util.concurrent.TimeUnit

object SnowplowHelper {

    private val method = HttpMethod.POST
    private const val appId = "YOUR_SNOWPLOW_APP_ID"
    /**
     * Must equal the namespace in SnowplowAnalytics, or its user-id updates find no tracker.
     */
    private const val namespace = "com.melmelin"

    private val uri = "collector.analytics.example"

    // Tracker
    private fun getTracker(context: Context): TrackerController = Snowplow.createTracker(
        context,
        namespace,
        NetworkConfiguration(
            endpoint = uri,
            method = method
        ),
        TrackerConfiguration(appId)
            .logLevel(LogLevel.OFF)
            .base64encoding(false)
            .sessionContext(true)
            .platformContext(true)
            .applicationContext(true)
            .lifecycleAutotracking(true)
            .installAutotracking(true)
            .userAnonymisation(false)
            .diagnosticAutotracking(true),
        SessionConfiguration(
            foregroundTimeout = TimeMeasure(6, TimeUnit.SECONDS),
            backgroundTimeout = TimeMeasure(30, TimeUnit.SECONDS)
        )
    )

    /**
     * Returns the new controller, but SnowplowAnalytics looks the tracker up by namespace, so
     * callers need not keep it.
     */
    fun initialize(context: Context) = getTracker(context)
}
