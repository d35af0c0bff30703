/*
 * Defines screen descriptors and two parallel event enums for TrackingItem.INVITE_FOLLOWERS.
 * OnboardingEvent and Event declare the same eleven constant names with the same first two items.
 * Each OnboardingEvent constant also passes TrackingItem.ONBOARDING as a third argument to
 * TrackableEvent. A caller picks the variant by choosing the enum, for example
 * OnboardingEvent.CONTACT_LIST_NEXT_BUTTON rather than Event.CONTACT_LIST_NEXT_BUTTON. Every
 * descriptor is created once when its enum initializes and is reached through a public field that
 * is not final.
 */
package com.melmelin.analytics.TrackableFeatures;

import com.melmelin.analytics.TrackableEvent;
import com.melmelin.analytics.TrackableScreen;
import com.melmelin.analytics.TrackingItem;

public class InviteFollowersTrackable {

    public enum Screen {
        FOLLOWERS_LIST(new TrackableScreen(TrackingItem.INVITE_FOLLOWERS, TrackingItem.FOLLOWERS_LIST)),
        FOLLOWER_DETAILS(new TrackableScreen(TrackingItem.INVITE_FOLLOWERS, TrackingItem.FOLLOWER_DETAILS)),
        /**
         * The constant name differs from its second item: INVITE_FOLLOWER holds
         * TrackingItem.INVITE_FOLLOWERS_TO_JOURNAL.
         */
        INVITE_FOLLOWER(new TrackableScreen(TrackingItem.INVITE_FOLLOWERS, TrackingItem.INVITE_FOLLOWERS_TO_JOURNAL)),
        CONTACT_LIST(new TrackableScreen(TrackingItem.INVITE_FOLLOWERS, TrackingItem.CONTACT_LIST)),
        INVITEES_DETAILS(new TrackableScreen(TrackingItem.INVITE_FOLLOWERS, TrackingItem.INVITEES_DETAILS))


        ;

        /**
         * Not final, so reassigning it changes the descriptor for every user of this Screen
         * constant.
         */
        public TrackableScreen trackableScreen;

        Screen(TrackableScreen trackableScreen) {
            this.trackableScreen = trackableScreen;
        }
    }

    /**
     * Keep this list in step with Event when adding a constant. The two enums mirror each other
     * name for name and differ only by the ONBOARDING third argument.
     */
    public enum OnboardingEvent {
        /**
         * Uses the three-argument TrackableEvent form. The extra TrackingItem.ONBOARDING is the
         * only difference from Event.CONTACTS_ACCESS_PERMISSION_GRANTED.
         */
        CONTACTS_ACCESS_PERMISSION_GRANTED(new TrackableEvent(TrackingItem.INVITE_FOLLOWERS, TrackingItem.CONTACTS_ACCESS_PERMISSION_GRANTED, TrackingItem.ONBOARDING)),
        CONTACTS_ACCESS_PERMISSION_DENIED(new TrackableEvent(TrackingItem.INVITE_FOLLOWERS, TrackingItem.CONTACTS_ACCESS_PERMISSION_DENIED, TrackingItem.ONBOARDING)),
        CONTACTS_ACCESS_PERMISSION_SETTINGS_BUTTON(new TrackableEvent(TrackingItem.INVITE_FOLLOWERS, TrackingItem.CONTACTS_ACCESS_PERMISSION_SETTINGS_BUTTON, TrackingItem.ONBOARDING)),

        FOLLOWER_DETAILS_SAVE_BUTTON(new TrackableEvent(TrackingItem.INVITE_FOLLOWERS, TrackingItem.FOLLOWER_DETAILS_SAVE_BUTTON, TrackingItem.ONBOARDING)),
        FOLLOWER_DETAILS_CANCEL_BUTTON(new TrackableEvent(TrackingItem.INVITE_FOLLOWERS, TrackingItem.FOLLOWER_DETAILS_CANCEL_BUTTON, TrackingItem.ONBOARDING)),
        INVITE_FOLLOWER_MANUALLY_BUTTON(new TrackableEvent(TrackingItem.INVITE_FOLLOWERS, TrackingItem.INVITE_FOLLOWER_MANUALLY_BUTTON, TrackingItem.ONBOARDING)),
        INVITE_FOLLOWER_FROM_CONTACTS_BUTTON(new TrackableEvent(TrackingItem.INVITE_FOLLOWERS, TrackingItem.INVITE_FOLLOWER_FROM_CONTACTS_BUTTON, TrackingItem.ONBOARDING)),
        CONTACT_LIST_CANCEL_BUTTON(new TrackableEvent(TrackingItem.INVITE_FOLLOWERS, TrackingItem.CONTACT_LIST_CANCEL_BUTTON, TrackingItem.ONBOARDING)),
        CONTACT_LIST_NEXT_BUTTON(new TrackableEvent(TrackingItem.INVITE_FOLLOWERS, TrackingItem.CONTACT_LIST_NEXT_BUTTON, TrackingItem.ONBOARDING)),
        INVITEES_DETAILS_CANCEL_BUTTON(new TrackableEvent(TrackingItem.INVITE_FOLLOWERS, TrackingItem.INVITEES_DETAILS_CANCEL_BUTTON, TrackingItem.ONBOARDING)),
        INVITEES_DETAILS_SEND_BUTTON(new TrackableEvent(TrackingItem.INVITE_FOLLOWERS, TrackingItem.INVITEES_DETAILS_SEND_BUTTON, TrackingItem.ONBOARDING))
        ;

        /**
         * Holds the three-item descriptor. It is not final, so it can be replaced from outside.
         */
        public TrackableEvent trackableEvent;

        OnboardingEvent(TrackableEvent trackableEvent) {
            this.trackableEvent = trackableEvent;
        }
    }

    /**
     * Two-item counterpart of OnboardingEvent. A constant here and the constant of the same name
     * there belong to different enum types, so equals between them is always false.
     */
    public enum Event {
        CONTACTS_ACCESS_PERMISSION_GRANTED(new TrackableEvent(TrackingItem.INVITE_FOLLOWERS, TrackingItem.CONTACTS_ACCESS_PERMISSION_GRANTED)),
        CONTACTS_ACCESS_PERMISSION_DENIED(new TrackableEvent(TrackingItem.INVITE_FOLLOWERS, TrackingItem.CONTACTS_ACCESS_PERMISSION_DENIED)),
        CONTACTS_ACCESS_PERMISSION_SETTINGS_BUTTON(new TrackableEvent(TrackingItem.INVITE_FOLLOWERS, TrackingItem.CONTACTS_ACCESS_PERMISSION_SETTINGS_BUTTON)),

        FOLLOWER_DETAILS_SAVE_BUTTON(new TrackableEvent(TrackingItem.INVITE_FOLLOWERS, TrackingItem.FOLLOWER_DETAILS_SAVE_BUTTON)),
        FOLLOWER_DETAILS_CANCEL_BUTTON(new TrackableEvent(TrackingItem.INVITE_FOLLOWERS, TrackingItem.FOLLOWER_DETAILS_CANCEL_BUTTON)),
        INVITE_FOLLOWER_MANUALLY_BUTTON(new TrackableEvent(TrackingItem.INVITE_FOLLOWERS, TrackingItem.INVITE_FOLLOWER_MANUALLY_BUTTON)),
        INVITE_FOLLOWER_FROM_CONTACTS_BUTTON(new TrackableEvent(TrackingItem.INVITE_FOLLOWERS, TrackingItem.INVITE_FOLLOWER_FROM_CONTACTS_BUTTON)),
        CONTACT_LIST_CANCEL_BUTTON(new TrackableEvent(TrackingItem.INVITE_FOLLOWERS, TrackingItem.CONTACT_LIST_CANCEL_BUTTON)),
        CONTACT_LIST_NEXT_BUTTON(new TrackableEvent(TrackingItem.INVITE_FOLLOWERS, TrackingItem.CONTACT_LIST_NEXT_BUTTON)),
        INVITEES_DETAILS_CANCEL_BUTTON(new TrackableEvent(TrackingItem.INVITE_FOLLOWERS, TrackingItem.INVITEES_DETAILS_CANCEL_BUTTON)),
        INVITEES_DETAILS_SEND_BUTTON(new TrackableEvent(TrackingItem.INVITE_FOLLOWERS, TrackingItem.INVITEES_DETAILS_SEND_BUTTON))
        ;

        /**
         * A public field, not final, shared by every user of the constant.
         */
        public TrackableEvent trackableEvent;

        Event(TrackableEvent trackableEvent) {
            this.trackableEvent = trackableEvent;
        }
    }

}
