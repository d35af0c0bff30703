/*
 * Turns each add-moment screen and step into a ready TrackableScreen or TrackableEvent. Each enum
 * constant builds its object once, when its enum class is first used, and callers read it through
 * the constant's public field. Event and OnboardingEvent share the constant names of the steps
 * both flows have. Event.valueOf(onboardingEvent.name()) finds a match for every OnboardingEvent
 * constant, but not the other way round.
 */
package com.melmelin.analytics.TrackableFeatures;

import com.melmelin.analytics.TrackableEvent;
import com.melmelin.analytics.TrackableScreen;
import com.melmelin.analytics.TrackingItem;

/**
 * Tracking definitions for adding a moment. Screens and events pass TrackingItem.ADD_MOMENT first; the same steps during onboarding pass TrackingItem.ONBOARDING.
 */
public class AddMomentTrackable {

    /**
     * Five screens, each paired with the TrackingItem of its own name as the second argument, so a
     * constant's name tells which item it reports.
     */
    public enum Screen {
        IMAGE_PICKER(new TrackableScreen(TrackingItem.ADD_MOMENT, TrackingItem.IMAGE_PICKER)),

        MOMENTS_DETAIL(new TrackableScreen(TrackingItem.ADD_MOMENT, TrackingItem.MOMENTS_DETAIL)),

        ADD_MOMENT_COMPLETION(new TrackableScreen(TrackingItem.ADD_MOMENT, TrackingItem.ADD_MOMENT_COMPLETION)),

        VIDEO_PICKER(new TrackableScreen(TrackingItem.ADD_MOMENT, TrackingItem.VIDEO_PICKER)),

        VIDEO_EDITOR(new TrackableScreen(TrackingItem.ADD_MOMENT, TrackingItem.VIDEO_EDITOR))
        ;

        /**
         * Holds the one instance built for this constant; each constant has its own instance, and
         * every user of the constant sees that same object.
         */
        public TrackableScreen trackableScreen;

        /**
         * Enum constructors are private, so these five constants are the only Screen values.
         */
        Screen(TrackableScreen trackableScreen) {
            this.trackableScreen = trackableScreen;
        }
    }


    /**
     * Twenty-three steps of the add-moment flow. The order of the constants sets ordinal() and
     * values(), so inserting one in the middle shifts the ordinals of all later ones.
     */
    public enum Event {
        MEDIA_ACCESS_PERMISSION_GRANTED(new TrackableEvent(TrackingItem.ADD_MOMENT, TrackingItem.MEDIA_ACCESS_PERMISSION_GRANTED)),

        MEDIA_ACCESS_PERMISSION_DENIED(new TrackableEvent(TrackingItem.ADD_MOMENT, TrackingItem.MEDIA_ACCESS_PERMISSION_DENIED)),

        MEDIA_ACCESS_PERMISSION_SETTINGS_BUTTON(new TrackableEvent(TrackingItem.ADD_MOMENT, TrackingItem.MEDIA_ACCESS_PERMISSION_SETTINGS_BUTTON)),

        CAMERA_ACCESS_PERMISSION_GRANTED(new TrackableEvent(TrackingItem.ADD_MOMENT, TrackingItem.CAMERA_ACCESS_PERMISSION_GRANTED)),

        CAMERA_ACCESS_PERMISSION_DENIED(new TrackableEvent(TrackingItem.ADD_MOMENT, TrackingItem.CAMERA_ACCESS_PERMISSION_DENIED)),

        IMAGE_PICKER_NEXT_BUTTON(new TrackableEvent(TrackingItem.ADD_MOMENT, TrackingItem.IMAGE_PICKER_NEXT_BUTTON)),

        IMAGE_PICKER_CANCEL_BUTTON(new TrackableEvent(TrackingItem.ADD_MOMENT, TrackingItem.IMAGE_PICKER_CANCEL_BUTTON)),

        IMAGE_PICKER_CAMERA_BUTTON(new TrackableEvent(TrackingItem.ADD_MOMENT, TrackingItem.IMAGE_PICKER_CAMERA_BUTTON)),

        IMAGE_PICKER_ALBUM_BUTTON(new TrackableEvent(TrackingItem.ADD_MOMENT, TrackingItem.IMAGE_PICKER_ALBUM_BUTTON)),

        IMAGE_EDITOR_BACK_BUTTON(new TrackableEvent(TrackingItem.ADD_MOMENT, TrackingItem.IMAGE_EDITOR_BACK_BUTTON)),

        IMAGE_EDITOR_NEXT_BUTTON(new TrackableEvent(TrackingItem.ADD_MOMENT, TrackingItem.IMAGE_EDITOR_NEXT_BUTTON)),

        IMAGE_EDITOR_IMAGE_EDITED(new TrackableEvent(TrackingItem.ADD_MOMENT, TrackingItem.IMAGE_EDITOR_IMAGE_EDITED)),

        MOMENTS_DETAIL_NEXT_BUTTON(new TrackableEvent(TrackingItem.ADD_MOMENT, TrackingItem.MOMENTS_DETAIL_NEXT_BUTTON)),

        MOMENTS_DETAIL_BACK_BUTTON(new TrackableEvent(TrackingItem.ADD_MOMENT, TrackingItem.MOMENTS_DETAIL_BACK_BUTTON)),

        MOMENTS_DETAIL_ADD_CHILD_BUTTON(new TrackableEvent(TrackingItem.ADD_MOMENT, TrackingItem.MOMENTS_DETAIL_ADD_CHILD_BUTTON)),

        EDIT_MOMENT_DATE_BUTTON(new TrackableEvent(TrackingItem.ADD_MOMENT, TrackingItem.EDIT_MOMENT_DATE_BUTTON)),

        HIDDEN_MOMENT_SWITCH(new TrackableEvent(TrackingItem.ADD_MOMENT, TrackingItem.HIDDEN_MOMENT_SWITCH)),

        VIDEO_PICKER_CANCEL_BUTTON(new TrackableEvent(TrackingItem.ADD_MOMENT, TrackingItem.VIDEO_PICKER_CANCEL_BUTTON)),

        VIDEO_PICKER_NEXT_BUTTON(new TrackableEvent(TrackingItem.ADD_MOMENT, TrackingItem.VIDEO_PICKER_NEXT_BUTTON)),

        VIDEO_PICKER_CAMERA_BUTTON(new TrackableEvent(TrackingItem.ADD_MOMENT, TrackingItem.VIDEO_PICKER_CAMERA_BUTTON)),

        VIDEO_PICKER_ALBUM_BUTTON(new TrackableEvent(TrackingItem.ADD_MOMENT, TrackingItem.VIDEO_PICKER_ALBUM_BUTTON)),

        VIDEO_EDITOR_BACK_BUTTON(new TrackableEvent(TrackingItem.ADD_MOMENT, TrackingItem.VIDEO_EDITOR_BACK_BUTTON)),

        VIDEO_EDITOR_NEXT_BUTTON(new TrackableEvent(TrackingItem.ADD_MOMENT, TrackingItem.VIDEO_EDITOR_NEXT_BUTTON))
        ;

        /**
         * Same pattern as Screen: one TrackableEvent per constant, stored here when the constant
         * is created.
         */
        public TrackableEvent trackableEvent;

        Event(TrackableEvent trackableEvent) {
            this.trackableEvent = trackableEvent;
        }
    }


    /**
     * Ten of the Event steps, reused for onboarding. Each constant's second TrackingItem matches
     * the Event constant of the same name, and only the first item differs. Steps without a
     * constant here, such as the cancel and back buttons, the image editor, the hidden switch or
     * any video step, have no onboarding form.
     */
    public enum OnboardingEvent {
        MEDIA_ACCESS_PERMISSION_GRANTED(new TrackableEvent(TrackingItem.ONBOARDING, TrackingItem.MEDIA_ACCESS_PERMISSION_GRANTED)),

        MEDIA_ACCESS_PERMISSION_DENIED(new TrackableEvent(TrackingItem.ONBOARDING, TrackingItem.MEDIA_ACCESS_PERMISSION_DENIED)),

        MEDIA_ACCESS_PERMISSION_SETTINGS_BUTTON(new TrackableEvent(TrackingItem.ONBOARDING, TrackingItem.MEDIA_ACCESS_PERMISSION_SETTINGS_BUTTON)),

        CAMERA_ACCESS_PERMISSION_GRANTED(new TrackableEvent(TrackingItem.ONBOARDING, TrackingItem.CAMERA_ACCESS_PERMISSION_GRANTED)),

        CAMERA_ACCESS_PERMISSION_DENIED(new TrackableEvent(TrackingItem.ONBOARDING, TrackingItem.CAMERA_ACCESS_PERMISSION_DENIED)),

        IMAGE_PICKER_NEXT_BUTTON(new TrackableEvent(TrackingItem.ONBOARDING, TrackingItem.IMAGE_PICKER_NEXT_BUTTON)),

        IMAGE_PICKER_CAMERA_BUTTON(new TrackableEvent(TrackingItem.ONBOARDING, TrackingItem.IMAGE_PICKER_CAMERA_BUTTON)),

        IMAGE_PICKER_ALBUM_BUTTON(new TrackableEvent(TrackingItem.ONBOARDING, TrackingItem.IMAGE_PICKER_ALBUM_BUTTON)),

        MOMENTS_DETAIL_ADD_CHILD_BUTTON(new TrackableEvent(TrackingItem.ONBOARDING, TrackingItem.MOMENTS_DETAIL_ADD_CHILD_BUTTON)),

        EDIT_MOMENT_DATE_BUTTON(new TrackableEvent(TrackingItem.ONBOARDING, TrackingItem.EDIT_MOMENT_DATE_BUTTON))
        ;

        /**
         * Filled once per constant from its constructor argument, like the fields of Screen and
         * Event.
         */
        public TrackableEvent trackableEvent;

        OnboardingEvent(TrackableEvent trackableEvent) {
            this.trackableEvent = trackableEvent;
        }
    }
}
