/*
 * Declares a single Screen and a single Event for TrackingItem.MOST_LOVED_MOMENTS. Each constant
 * builds its TrackableScreen or TrackableEvent once, at enum initialization, and exposes it in a
 * public field.
 */
package com.melmelin.analytics.TrackableFeatures;

import com.melmelin.analytics.TrackableEvent;
import com.melmelin.analytics.TrackableScreen;
import com.melmelin.analytics.TrackingItem;

public class MostLovedMomentsTrackable {

    public enum Screen {
        MOST_LOVED_MOMENTS_JOURNAL(new TrackableScreen(TrackingItem.MOST_LOVED_MOMENTS, TrackingItem.MOST_LOVED_MOMENTS_JOURNAL))
        ;

        public TrackableScreen trackableScreen;

        Screen(TrackableScreen trackableScreen) {
            this.trackableScreen = trackableScreen;
        }
    }


    public enum Event {
        /**
         * The ",;" is a legal trailing comma that ends the list after its only constant.
         */
        MOST_LOVED_MOMENTS_OPEN_DAY(new TrackableEvent(TrackingItem.MOST_LOVED_MOMENTS, TrackingItem.MOST_LOVED_MOMENTS_OPEN_DAY)),;

        public TrackableEvent trackableEvent;

        Event(TrackableEvent trackableEvent) {
            this.trackableEvent = trackableEvent;
        }
    }

}
