/*
 * Holds the cards feed's screen and its three card events as enum constants, each wrapping an
 * object built once, when its enum class is first used.
 */
package com.melmelin.analytics.TrackableFeatures;

import com.melmelin.analytics.TrackableEvent;
import com.melmelin.analytics.TrackableScreen;
import com.melmelin.analytics.TrackingItem;

/**
 * Tracking definitions for the cards feed. Its screen and every event pass TrackingItem.CARDS first.
 */
public class CardsTrackable {

    public enum Screen {
        /**
         * The screen constant CARDS reports CARDS_LIST as its second item, while each event's
         * second item has the event's own name.
         */
        CARDS(new TrackableScreen(TrackingItem.CARDS, TrackingItem.CARDS_LIST))
        ;

        public TrackableScreen trackableScreen;

        Screen(TrackableScreen trackableScreen) {
            this.trackableScreen = trackableScreen;
        }
    }


    public enum Event {
        CARD_SEEN(new TrackableEvent(TrackingItem.CARDS, TrackingItem.CARD_SEEN)),

        OPEN_CARD_BUTTON(new TrackableEvent(TrackingItem.CARDS, TrackingItem.OPEN_CARD_BUTTON)),

        DISMISS_CARD_BUTTON(new TrackableEvent(TrackingItem.CARDS, TrackingItem.DISMISS_CARD_BUTTON))
        ;

        public TrackableEvent trackableEvent;

        Event(TrackableEvent trackableEvent) {
            this.trackableEvent = trackableEvent;
        }
    }
}
