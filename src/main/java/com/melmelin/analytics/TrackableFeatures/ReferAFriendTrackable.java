/*
 * Defines the analytics descriptors for the refer-a-friend feature: one screen and six button
 * events. Each enum constant holds a tracking object built from a pair of TrackingItem values.
 * Every pair starts with REFER_A_FRIEND, so all seven entries fall under one feature key.
 */
package com.melmelin.analytics.TrackableFeatures;

import com.melmelin.analytics.TrackableEvent;
import com.melmelin.analytics.TrackableScreen;
import com.melmelin.analytics.TrackingItem;

public class ReferAFriendTrackable {

    /**
     * The TrackableScreen is built once, when the enum class initializes, and every use of the
     * constant shares that same instance.
     */
    public enum Screen {
        REFER_A_FRIEND(new TrackableScreen(TrackingItem.REFER_A_FRIEND, TrackingItem.REFER_A_FRIEND_TO_MELMELIN));

        public TrackableScreen trackableScreen;

        Screen(TrackableScreen trackableScreen) {
            this.trackableScreen = trackableScreen;
        }
    }

    public enum Event {

        REFER_VIA_FACEBOOK_BUTTON(new TrackableEvent(TrackingItem.REFER_A_FRIEND, TrackingItem.REFER_VIA_FACEBOOK_BUTTON)),
        REFER_VIA_SMS_BUTTON(new TrackableEvent(TrackingItem.REFER_A_FRIEND, TrackingItem.REFER_VIA_SMS_BUTTON)),
        REFER_VIA_EMAIL_BUTTON(new TrackableEvent(TrackingItem.REFER_A_FRIEND, TrackingItem.REFER_VIA_EMAIL_BUTTON)),
        REFER_VIA_SHARE_BUTTON(new TrackableEvent(TrackingItem.REFER_A_FRIEND, TrackingItem.REFER_VIA_SHARE_BUTTON)),
        COPY_LINK_BUTTON(new TrackableEvent(TrackingItem.REFER_A_FRIEND, TrackingItem.COPY_LINK_BUTTON)),
        HOW_IT_WORKS_BUTTON(new TrackableEvent(TrackingItem.REFER_A_FRIEND, TrackingItem.HOW_IT_WORKS_BUTTON));

        /**
         * Callers read this field to get the prebuilt event; as with Screen, there is one instance
         * per constant.
         */
        public TrackableEvent trackableEvent;

        Event(TrackableEvent trackableEvent) {
            this.trackableEvent = trackableEvent;
        }
    }
}
