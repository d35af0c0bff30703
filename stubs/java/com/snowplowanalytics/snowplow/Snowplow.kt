// Stand-in for the Snowplow Android tracker v2+ API, which is not served here; only the v1 tracker (1.7.1) is, whose classes are
// in other packages/names (tracker.Tracker, tracker.utils.LogLevel, tracker.emitter.HttpMethod), so nothing clashes.
// Trackers are kept by namespace with their settings and subject; nothing is sent (no collector is reachable here).
package com.snowplowanalytics.snowplow

import android.content.Context
import com.snowplowanalytics.snowplow.configuration.Configuration
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration
import com.snowplowanalytics.snowplow.configuration.SessionConfiguration
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration
import com.snowplowanalytics.snowplow.controller.TrackerController

object Snowplow {
    private val trackers = mutableMapOf<String, TrackerController>()

    @JvmStatic
    @Synchronized
    fun createTracker(
        context: Context,
        namespace: String,
        network: NetworkConfiguration,
        vararg configurations: Configuration
    ): TrackerController {
        val tracker = TrackerController(
            namespace,
            network,
            configurations.filterIsInstance<TrackerConfiguration>().firstOrNull() ?: TrackerConfiguration(context.packageName),
            configurations.filterIsInstance<SessionConfiguration>().firstOrNull()
        )
        trackers[namespace] = tracker
        return tracker
    }

    @JvmStatic
    @Synchronized
    fun getTracker(namespace: String): TrackerController? = trackers[namespace]
}
