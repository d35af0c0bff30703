/*
 * Holds only timeline menu events as enum constants under TIMELINE_CATEGORY, with no screens. The
 * nested type is EVENT and its property is event, unlike the Action and action names used in the
 * sibling files.
 */
package com.melmelin.analytics.TrackableFeatures

import com.melmelin.analytics.TrackableEvent
import com.melmelin.analytics.TrackingItem

class TimelineTrackable {
    enum class EVENT(val event: TrackableEvent) {
        MENU_SEEN_TIMELINE(TrackableEvent(
            TrackingItem.TIMELINE_CATEGORY,
            TrackingItem.MENU_SEEN_TIMELINE
        )),
        MENU_OPEN_CALENDAR(TrackableEvent(
            TrackingItem.TIMELINE_CATEGORY,
            TrackingItem.MENU_OPEN_CALENDAR
        )),
        MENU_OPEN_TIMELINE(TrackableEvent(
            TrackingItem.TIMELINE_CATEGORY,
            TrackingItem.MENU_OPEN_TIMELINE
        ))
    }
}
