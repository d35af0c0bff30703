// Stand-in for the Snowplow Android tracker v2+ API, which is not served here; only the v1 tracker (1.7.1) is, whose classes are
// in other packages/names (tracker.Tracker, tracker.utils.LogLevel, tracker.emitter.HttpMethod), so nothing clashes.
// Trackers are kept by namespace with their settings and subject; nothing is sent (no collector is reachable here).
package com.snowplowanalytics.snowplow.configuration

import com.snowplowanalytics.snowplow.tracker.LogLevel

class TrackerConfiguration(val appId: String) : Configuration {
    var logLevel = LogLevel.OFF
    var base64encoding = true
    var sessionContext = true
    var platformContext = true
    var applicationContext = true
    var lifecycleAutotracking = false
    var installAutotracking = true
    var userAnonymisation = false
    var diagnosticAutotracking = false

    fun logLevel(logLevel: LogLevel) = apply { this.logLevel = logLevel }
    fun base64encoding(base64encoding: Boolean) = apply { this.base64encoding = base64encoding }
    fun sessionContext(sessionContext: Boolean) = apply { this.sessionContext = sessionContext }
    fun platformContext(platformContext: Boolean) = apply { this.platformContext = platformContext }
    fun applicationContext(applicationContext: Boolean) = apply { this.applicationContext = applicationContext }
    fun lifecycleAutotracking(lifecycleAutotracking: Boolean) = apply { this.lifecycleAutotracking = lifecycleAutotracking }
    fun installAutotracking(installAutotracking: Boolean) = apply { this.installAutotracking = installAutotracking }
    fun userAnonymisation(userAnonymisation: Boolean) = apply { this.userAnonymisation = userAnonymisation }
    fun diagnosticAutotracking(diagnosticAutotracking: Boolean) = apply { this.diagnosticAutotracking = diagnosticAutotracking }
}
