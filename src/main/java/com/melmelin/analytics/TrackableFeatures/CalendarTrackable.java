/*
 * Holds one screen and ten button events of the calendar tab as enum constants. Each constant
 * wraps a TrackableScreen or TrackableEvent that is made once, when its enum class is first used,
 * and is read through the constant's public field.
 */
package com.melmelin.analytics.TrackableFeatures;

import com.melmelin.analytics.TrackableEvent;
import com.melmelin.analytics.TrackableScreen;
import com.melmelin.analytics.TrackingItem;

/**
 * Tracking definitions for the calendar tab. Its screen and every event pass TrackingItem.CALENDAR first.
 */
public class CalendarTrackable {

    public enum Screen {
        /**
         * The screen breaks the naming pattern: CALENDAR reports TrackingItem.CALENDAR first and
         * JOURNAL_CALENDAR, not its own name, second.
         */
        CALENDAR(new TrackableScreen(TrackingItem.CALENDAR, TrackingItem.JOURNAL_CALENDAR))
        ;

        public TrackableScreen trackableScreen;

        Screen(TrackableScreen trackableScreen) {
            this.trackableScreen = trackableScreen;
        }
    }


    /**
     * Every event here pairs CALENDAR with the TrackingItem of the constant's own name;
     * OPEN_SEARCH_BUTTON, for example, carries TrackingItem.OPEN_SEARCH_BUTTON.
     */
    public enum Event {
        ADD_PHOTO_BUTTON(new TrackableEvent(TrackingItem.CALENDAR, TrackingItem.ADD_PHOTO_BUTTON)),

        ADD_TEXT_BUTTON(new TrackableEvent(TrackingItem.CALENDAR, TrackingItem.ADD_TEXT_BUTTON)),

        ADD_VIDEO_BUTTON(new TrackableEvent(TrackingItem.CALENDAR, TrackingItem.ADD_VIDEO_BUTTON)),

        OPEN_ADD_CHILD_BUTTON(new TrackableEvent(TrackingItem.CALENDAR, TrackingItem.OPEN_ADD_CHILD_BUTTON)),

        OPEN_FOLLOWERS_LIST_BUTTON(new TrackableEvent(TrackingItem.CALENDAR, TrackingItem.OPEN_FOLLOWERS_LIST_BUTTON)),

        OPEN_PREMIUM_BUTTON(new TrackableEvent(TrackingItem.CALENDAR, TrackingItem.OPEN_PREMIUM_BUTTON)),

        OPEN_PRINT_BUTTON(new TrackableEvent(TrackingItem.CALENDAR, TrackingItem.OPEN_PRINT_BUTTON)),

        OPEN_SEARCH_BUTTON(new TrackableEvent(TrackingItem.CALENDAR, TrackingItem.OPEN_SEARCH_BUTTON)),

        OPEN_SHOW_MOST_LOVED_BUTTON(new TrackableEvent(TrackingItem.CALENDAR, TrackingItem.OPEN_SHOW_MOST_LOVED_BUTTON)),

        OPEN_SLIDE_SHOW_BUTTON(new TrackableEvent(TrackingItem.CALENDAR, TrackingItem.OPEN_SLIDE_SHOW_BUTTON))
        ;

        /**
         * Set once per constant by the constructor.
         */
        public TrackableEvent trackableEvent;

        Event(TrackableEvent trackableEvent) {
            this.trackableEvent = trackableEvent;
        }
    }
}
