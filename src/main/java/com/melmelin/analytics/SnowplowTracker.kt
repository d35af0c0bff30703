/*
 * Builds the Snowplow tracker and its emitter, and sets or clears the user on the tracker's
 * singleton. The emitter POSTs over HTTPS, and the tracker records sessions, installs and
 * lifecycle events with logging off. `setUser` and `clearUser` reach the tracker through
 * `Tracker.instance()`, so `getTracker` must have run first.
 */
package com.melmelin.analytics

import android.content.Context
import com.snowplowanalytics.snowplow.tracker.Emitter
import com.snowplowanalytics.snowplow.tracker.Subject
import com.snowplowanalytics.snowplow.tracker.Tracker
import com.snowplowanalytics.snowplow.tracker.emitter.HttpMethod
import com.snowplowanalytics.snowplow.tracker.emitter.RequestSecurity
import com.snowplowanalytics.snowplow.tracker.utils.LogLevel
import com.melmelin.models.User

object SnowplowTracker {
    fun getTracker(context: Context): Tracker {
        val emitter = getEmitter(context)
        val builder: Tracker.TrackerBuilder = Tracker.TrackerBuilder(emitter, "com.melmelin", "YOUR_SNOWPLOW_APP_ID", context)
        // `Tracker.init` registers this tracker as the singleton returned by `Tracker.instance()`.
        val tracker: Tracker = Tracker.init(builder
                .sessionContext(true)
                .installTracking(true)
                .lifecycleEvents(true)
                .level(LogLevel.OFF)
                .build())
        return tracker
    }

    private fun getEmitter(context: Context): Emitter {
        val emitterBuilder = Emitter.EmitterBuilder("collector.example", context)
        emitterBuilder.method(HttpMethod.POST)
        emitterBuilder.security(RequestSecurity.HTTPS)
        return emitterBuilder.build()
    }

    fun setUser(user: User) {
        val userId = user.id
        val subject = Subject.SubjectBuilder()
                .build().apply {
                    setUserId(userId.toString())
                }
        Tracker.instance().setSubject(subject)
    }

    fun clearUser() {
        // A null subject removes the user id from events tracked after this call.
        Tracker.instance().setSubject(null)
    }
}
