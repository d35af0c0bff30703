// Stand-in for the Snowplow Android tracker v2+ API, which is not served here; only the v1 tracker (1.7.1) is, whose classes are
// in other packages/names (tracker.Tracker, tracker.utils.LogLevel, tracker.emitter.HttpMethod), so nothing clashes.
// Trackers are kept by namespace with their settings and subject; nothing is sent (no collector is reachable here).
package com.snowplowanalytics.snowplow.util

import java.util.concurrent.TimeUnit

class TimeMeasure(val amount: Long, val unit: TimeUnit)
