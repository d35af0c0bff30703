/*
 * Defines the Screen and Event enums for TrackingItem.DAY. Each constant builds, once at enum
 * initialization, a TrackableScreen or TrackableEvent from TrackingItem.DAY plus a second item,
 * and exposes it through a public field. The constants share no state beyond those fields, and
 * nothing needs to be called in any order.
 */
package com.melmelin.analytics.TrackableFeatures;

import com.melmelin.analytics.TrackableEvent;
import com.melmelin.analytics.TrackableScreen;
import com.melmelin.analytics.TrackingItem;

public class DayTrackable {

    public enum Screen {
        /**
         * This is the only constant of the enum, so Screen.values() has length one.
         */
        DAY_JOURNAL(new TrackableScreen(TrackingItem.DAY, TrackingItem.DAY_JOURNAL))
        ;

        public TrackableScreen trackableScreen;

        Screen(TrackableScreen trackableScreen) {
            this.trackableScreen = trackableScreen;
        }
    }


    public enum Event {
        //
        // day swipe events
        //
        PREVIOUS_DAY_SWIPE(new TrackableEvent(TrackingItem.DAY, TrackingItem.PREVIOUS_DAY_SWIPE)),

        NEXT_DAY_SWIPE(new TrackableEvent(TrackingItem.DAY, TrackingItem.NEXT_DAY_SWIPE)),

        //
        // moment Interaction events
        //
        ORGANIZE_MOMENTS_BUTTON(new TrackableEvent(TrackingItem.DAY, TrackingItem.ORGANIZE_MOMENTS_BUTTON)),

        POST_COMMENT_BUTTON(new TrackableEvent(TrackingItem.DAY, TrackingItem.POST_COMMENT_BUTTON)),

        LOVE_MOMENT_BUTTON(new TrackableEvent(TrackingItem.DAY, TrackingItem.LOVE_MOMENT_BUTTON)),

        SHARE_MOMENT_BUTTON(new TrackableEvent(TrackingItem.DAY, TrackingItem.SHARE_MOMENT_BUTTON)),

        DOWNLOAD_MOMENT_BUTTON(new TrackableEvent(TrackingItem.DAY, TrackingItem.DOWNLOAD_MOMENT_BUTTON)),

        PIN_MOMENT_BUTTON(new TrackableEvent(TrackingItem.DAY, TrackingItem.PIN_MOMENT_BUTTON)),

        PRINT_MOMENT_BUTTON(new TrackableEvent(TrackingItem.DAY, TrackingItem.PRINT_MOMENT_BUTTON)),

        EDIT_MOMENT_BUTTON(new TrackableEvent(TrackingItem.DAY, TrackingItem.EDIT_MOMENT_BUTTON)),

        DELETE_MOMENT_BUTTON(new TrackableEvent(TrackingItem.DAY, TrackingItem.DELETE_MOMENT_BUTTON)),

        //
        // Add moment events
        //
        ADD_TEXT_BUTTON(new TrackableEvent(TrackingItem.DAY, TrackingItem.ADD_TEXT_BUTTON)),

        ADD_VIDEO_BUTTON(new TrackableEvent(TrackingItem.DAY, TrackingItem.ADD_VIDEO_BUTTON)),

        ADD_PHOTO_BUTTON(new TrackableEvent(TrackingItem.DAY, TrackingItem.ADD_PHOTO_BUTTON)),

        //
        // Flashback module events
        //
        FLASHBACK_REMINDER_BUTTON(new TrackableEvent(TrackingItem.DAY, TrackingItem.FLASHBACK_REMINDER_BUTTON)),

        /**
         * The constant name and its item differ: JUMP_TO_FLASHBACK_DAY_BUTTON carries
         * TrackingItem.OPEN_FLASHBACK_BUTTON, so a search for either name alone misses the other.
         */
        JUMP_TO_FLASHBACK_DAY_BUTTON(new TrackableEvent(TrackingItem.DAY, TrackingItem.OPEN_FLASHBACK_BUTTON)),

        FLASHBACK_REMINDER_SEEN(new TrackableEvent(TrackingItem.DAY, TrackingItem.FLASHBACK_REMINDER_SEEN)),

        FLASHBACK_MODULE_SEEN(new TrackableEvent(TrackingItem.DAY, TrackingItem.FLASHBACK_MODULE_SEEN))
        ;

        /**
         * Public and not final. Each Event constant holds one shared TrackableEvent, built when
         * the enum is first initialized.
         */
        public TrackableEvent trackableEvent;

        /**
         * Enum constructors are implicitly private, so these descriptors can only come from the
         * constant list above.
         */
        Event(TrackableEvent trackableEvent) {
            this.trackableEvent = trackableEvent;
        }
    }

}
