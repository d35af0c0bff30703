/*
 * Declares one Screen and one Event constant for TrackingItem.FLASHBACK_MOMENTS, each wrapping a
 * TrackableScreen or TrackableEvent that is built once when its enum initializes.
 */
package com.melmelin.analytics.TrackableFeatures;

import com.melmelin.analytics.TrackableEvent;
import com.melmelin.analytics.TrackableScreen;
import com.melmelin.analytics.TrackingItem;

public class FlashbackMomentsTrackable {

    public enum Screen {
        FLASHBACK_MOMENTS_JOURNAL(new TrackableScreen(TrackingItem.FLASHBACK_MOMENTS, TrackingItem.FLASHBACK_MOMENTS_JOURNAL))
        ;

        public TrackableScreen trackableScreen;

        Screen(TrackableScreen trackableScreen) {
            this.trackableScreen = trackableScreen;
        }
    }


    public enum Event {

        //
        // flashback event item
        //
        FLASHBACK_OPEN_DAY(new TrackableEvent(TrackingItem.FLASHBACK_MOMENTS, TrackingItem.FLASHBACK_OPEN_DAY)),;

        public TrackableEvent trackableEvent;

        Event(TrackableEvent trackableEvent) {
            this.trackableEvent = trackableEvent;
        }
    }

}
