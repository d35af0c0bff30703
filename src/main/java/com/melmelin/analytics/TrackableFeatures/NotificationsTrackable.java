/*
 * Declares two Screen and four Event constants under TrackingItem.NOTIFICATIONS. Each wraps a
 * descriptor that pairs NOTIFICATIONS with the item of the constant's own name, built once when
 * the enum initializes.
 */
package com.melmelin.analytics.TrackableFeatures;

import com.melmelin.analytics.TrackableEvent;
import com.melmelin.analytics.TrackableScreen;
import com.melmelin.analytics.TrackingItem;

public class NotificationsTrackable {

    public enum Screen {
        NOTIFICATIONS_LIST(new TrackableScreen(TrackingItem.NOTIFICATIONS, TrackingItem.NOTIFICATIONS_LIST)),
        NOTIFICATIONS_FILTERS(new TrackableScreen(TrackingItem.NOTIFICATIONS, TrackingItem.NOTIFICATIONS_FILTERS))
        ;

        public TrackableScreen trackableScreen;

        Screen(TrackableScreen trackableScreen) {
            this.trackableScreen = trackableScreen;
        }
    }


    /**
     * Each constant's second item has the same name as the constant, so adding a constant means
     * adding the matching TrackingItem value first.
     */
    public enum Event {
        OPEN_NOTIFICATION(new TrackableEvent(TrackingItem.NOTIFICATIONS, TrackingItem.OPEN_NOTIFICATION)),

        OPEN_NOTIFICATION_FILTERS_BUTTON(new TrackableEvent(TrackingItem.NOTIFICATIONS, TrackingItem.OPEN_NOTIFICATION_FILTERS_BUTTON)),

        NOTIFICATIONS_FILTERS_SAVE_BUTTON(new TrackableEvent(TrackingItem.NOTIFICATIONS, TrackingItem.NOTIFICATIONS_FILTERS_SAVE_BUTTON)),

        NOTIFICATIONS_FILTERS_CANCEL_BUTTON(new TrackableEvent(TrackingItem.NOTIFICATIONS, TrackingItem.NOTIFICATIONS_FILTERS_CANCEL_BUTTON))
        ;

        /**
         * Not final, so the shared descriptor can be replaced from outside.
         */
        public TrackableEvent trackableEvent;

        Event(TrackableEvent trackableEvent) {
            this.trackableEvent = trackableEvent;
        }
    }

}
