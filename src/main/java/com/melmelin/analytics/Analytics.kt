/*
 * Forwards user identity, events and screen views from one static entry point to several backends:
 * Leanplum, `GTMAnalytics` (which logs to Firebase) and the Snowplow tracker. Events are sent to
 * both Leanplum and Firebase, with their parameters merged before sending. `prepareAnalytics`
 * builds the Snowplow tracker that `setUser` and `clearUser` later reach through its singleton, so
 * it must run before them.
 */
package com.melmelin.analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.snowplowanalytics.snowplow.tracker.Tracker
import com.melmelin.models.User

class Analytics {

    companion object {

        const val SEGMENT = "segment"
        const val PREMIUM = "premium"
        const val SHOW_ADS =  "showAds"

        @JvmStatic
        fun clearUser() {
            // Clears the user in the GTM and Snowplow backends only; Leanplum is not called here.
            GTMAnalytics.setUser(null)
            SnowplowTracker.clearUser()
        }

        @JvmStatic
        fun logCompletedRegistrationEvent(activity: Activity) {
            val bundle = Bundle()
            bundle.putString("fb_registration_method", "android_app_sign_up")
            AppEventsLogger.newLogger(activity).logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, bundle)
        }

        @JvmStatic
        fun prepareAnalytics(context: Context): Tracker {
            return SnowplowTracker.getTracker(context)
        }

        @JvmStatic
        fun setDeviceId() {
            LeanplumAnalytics.setDeviceId()
        }

        @JvmStatic
        fun setUser(user: User?): Unit? {
            return user?.let {
                LeanplumAnalytics.setUser(it)
                GTMAnalytics.setUser(it)
                SnowplowTracker.setUser(it)
            }
        }

        @JvmStatic
        fun trackEvent(trackableEvent: TrackableEvent) {
            trackEvent(trackableEvent, null)
        }

        @JvmStatic
        fun trackEvent(trackableEvent: TrackableEvent, params: Map<String, Any>?) {
            // Event's own params first, then the caller's params on top
            val trackableEventParams = HashMap<String, Any>()
            // Where both maps have the same key, the caller's value wins: event `{source=home}`
            // with caller `{source=push}` sends `source=push`.
            trackableEvent.params?.let { trackableEventParams.putAll(it) }
            params?.let { trackableEventParams.putAll(it) }
            LeanplumAnalytics.trackEvent(trackableEvent.action, trackableEvent.category, trackableEventParams)
            // The label is the map's `toString` with ", " turned into "&", so `{a=1, b=2}` becomes
            // `{a=1&b=2}`, braces included.
            GTMAnalytics.sendEvent(trackableEvent.category, trackableEvent.action, trackableEventParams.toString().replace(Regex(", "), "&"), null)
        }

        @JvmStatic
        fun trackScreenView(trackableScreen: TrackableScreen) {
            // Leanplum records the screen as an event named after the screen, tagged with its
            // category.
            LeanplumAnalytics.trackEvent(trackableScreen.screen, trackableScreen.category)
            GTMAnalytics.sendScreenView(trackableScreen.screen, null)
        }

        @JvmStatic
        fun trackScreenView(trackableScreen: TrackableScreen, params: Map<String, Any>) {
            LeanplumAnalytics.trackEvent(trackableScreen.screen, trackableScreen.category, params)
            GTMAnalytics.sendScreenView(trackableScreen.screen, params)
        }

        /**
         * Holds the same three key strings as the companion constants, but as instance properties,
         * so it is read through an object.
         */
        class Params {
            val SHOW_ADS = "showAds"
            val PREMIUM = "premium"
            val SEGMENT = "segment"
        }
    }
}
