/*
 * Maps each of the five bottom-bar buttons to a TrackableEvent built once, when the enum class is
 * first used. Each constant pairs BOTTOM_NAV_BAR with the TrackingItem of its own name, and
 * callers read the result through trackableEvent.
 */
package com.melmelin.analytics.TrackableFeatures;

import com.melmelin.analytics.TrackableEvent;
import com.melmelin.analytics.TrackableScreen;
import com.melmelin.analytics.TrackingItem;

/**
 * Tracking definitions for the bottom navigation bar; every event passes TrackingItem.BOTTOM_NAV_BAR first.
 */
public class BottomNavBarTrackable {

    public enum Event {
        OPEN_CARDS_BUTTON(new TrackableEvent(TrackingItem.BOTTOM_NAV_BAR, TrackingItem.OPEN_CARDS_BUTTON)),

        OPEN_STORIES_BUTTON(new TrackableEvent(TrackingItem.BOTTOM_NAV_BAR, TrackingItem.OPEN_STORIES_BUTTON)),

        OPEN_CALENDAR_BUTTON(new TrackableEvent(TrackingItem.BOTTOM_NAV_BAR, TrackingItem.OPEN_CALENDAR_BUTTON)),

        OPEN_NOTIFICATIONS_BUTTON(new TrackableEvent(TrackingItem.BOTTOM_NAV_BAR, TrackingItem.OPEN_NOTIFICATIONS_BUTTON)),

        OPEN_USER_PROFILE_BUTTON(new TrackableEvent(TrackingItem.BOTTOM_NAV_BAR, TrackingItem.OPEN_USER_PROFILE_BUTTON))
        ;

        /**
         * Set only by the constructor below, once per constant.
         */
        public TrackableEvent trackableEvent;

        Event(TrackableEvent trackableEvent) {
            this.trackableEvent = trackableEvent;
        }
    }
}
