/*
 * Declares one Screen constant, ONE_ENTRY_SCREEN, wrapping a TrackableScreen of
 * TrackingItem.ONE_ENTRY and ONE_ENTRY_SCREEN. Unlike the other files here, it has no Event enum.
 */
package com.melmelin.analytics.TrackableFeatures;

import com.melmelin.analytics.TrackableScreen;
import com.melmelin.analytics.TrackingItem;

public class OneEntryTrackable {

    public enum Screen {
        ONE_ENTRY_SCREEN(new TrackableScreen(TrackingItem.ONE_ENTRY, TrackingItem.ONE_ENTRY_SCREEN))
        ;

        public TrackableScreen trackableScreen;

        Screen(TrackableScreen trackableScreen) {
            this.trackableScreen = trackableScreen;
        }
    }

}
