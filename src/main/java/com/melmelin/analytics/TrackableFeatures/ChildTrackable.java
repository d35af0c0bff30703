/*
 * Holds two enums whose constants each wrap one prebuilt analytics descriptor: Screen constants
 * wrap a TrackableScreen and Event constants wrap a TrackableEvent, each made from two
 * TrackingItem values. In all but one constant the first item is TrackingItem.CHILD, and the
 * second item has the same name as the constant. Java creates every constant, and so every
 * descriptor, once when the enum class is first initialized, so every caller reading a constant's
 * field gets the same object. The outer class has no state or methods of its own and only groups
 * the two enums.
 */
package com.melmelin.analytics.TrackableFeatures;

import com.melmelin.analytics.TrackableEvent;
import com.melmelin.analytics.TrackableScreen;
import com.melmelin.analytics.TrackingItem;

public class ChildTrackable {

    /**
     * Each constant pairs TrackingItem.CHILD with the item of its own name, for example
     * CHILD_WEIGHT holds new TrackableScreen(CHILD, CHILD_WEIGHT).
     */
    public enum Screen {
        CHILD_OVERVIEW(new TrackableScreen(TrackingItem.CHILD, TrackingItem.CHILD_OVERVIEW)),
        CHILD_DETAILS(new TrackableScreen(TrackingItem.CHILD, TrackingItem.CHILD_DETAILS)),
        CHILD_WEIGHT(new TrackableScreen(TrackingItem.CHILD, TrackingItem.CHILD_WEIGHT)),
        CHILD_HEIGHT(new TrackableScreen(TrackingItem.CHILD, TrackingItem.CHILD_HEIGHT)),
        CHILD_COMPLETED_MILESTONES(new TrackableScreen(TrackingItem.CHILD, TrackingItem.CHILD_COMPLETED_MILESTONES)),
        CHILD_TAGGED_MOMENTS(new TrackableScreen(TrackingItem.CHILD, TrackingItem.CHILD_TAGGED_MOMENTS)),
        CHILD_MILESTONES_OVERLAY(new TrackableScreen(TrackingItem.CHILD, TrackingItem.CHILD_MILESTONES_OVERLAY)),
        MILESTONE_DETAILS(new TrackableScreen(TrackingItem.CHILD, TrackingItem.MILESTONE_DETAILS))
        ;

        /**
         * Set once by the constructor but not final, so an assignment elsewhere would replace it
         * for every user of this constant, since each enum constant exists only once.
         */
        public TrackableScreen trackableScreen;

        Screen(TrackableScreen trackableScreen) {
            this.trackableScreen = trackableScreen;
        }
    }


    /**
     * The constants are grouped by the comment headings below. Adding a constant needs a matching
     * TrackingItem value, or the enum will not compile.
     */
    public enum Event {
        //
        // Child Overview
        //
        ADD_CHILD_BUTTON(new TrackableEvent(TrackingItem.CALENDAR, TrackingItem.ADD_CHILD_BUTTON)),

        OPEN_WEIGHT_BUTTON(new TrackableEvent(TrackingItem.CHILD, TrackingItem.OPEN_WEIGHT_BUTTON)),

        OPEN_HEIGHT_BUTTON(new TrackableEvent(TrackingItem.CHILD, TrackingItem.OPEN_HEIGHT_BUTTON)),

        OPEN_COMPLETED_MILESTONES_BUTTON(new TrackableEvent(TrackingItem.CHILD, TrackingItem.OPEN_COMPLETED_MILESTONES_BUTTON)),

        OPEN_TAGGED_MOMENTS_BUTTON(new TrackableEvent(TrackingItem.CHILD, TrackingItem.OPEN_TAGGED_MOMENTS_BUTTON)),

        OPEN_CHILD_DETAILS_BUTTON(new TrackableEvent(TrackingItem.CHILD, TrackingItem.OPEN_CHILD_DETAILS_BUTTON)),

        //
        // Child Details Screen
        //
        CHILD_DETAILS_SAVE_BUTTON(new TrackableEvent(TrackingItem.CHILD, TrackingItem.CHILD_DETAILS_SAVE_BUTTON)),

        CHILD_DETAILS_REMOVE_BUTTON(new TrackableEvent(TrackingItem.CHILD, TrackingItem.CHILD_DETAILS_REMOVE_BUTTON)),

        CHILD_DETAILS_CANCEL_BUTTON(new TrackableEvent(TrackingItem.CHILD, TrackingItem.CHILD_DETAILS_CANCEL_BUTTON)),

        //
        // Child Weight Screen
        //
        CHILD_WEIGHT_ADD_WEIGHT_BUTTON(new TrackableEvent(TrackingItem.CHILD, TrackingItem.CHILD_WEIGHT_ADD_WEIGHT_BUTTON)),

        CHILD_WEIGHT_CLOSE_BUTTON(new TrackableEvent(TrackingItem.CHILD, TrackingItem.CHILD_WEIGHT_CLOSE_BUTTON)),

        //
        // Child Height Screen
        //
        CHILD_HEIGHT_ADD_HEIGHT_BUTTON(new TrackableEvent(TrackingItem.CHILD, TrackingItem.CHILD_HEIGHT_ADD_HEIGHT_BUTTON)),

        CHILD_HEIGHT_CLOSE_BUTTON(new TrackableEvent(TrackingItem.CHILD, TrackingItem.CHILD_HEIGHT_CLOSE_BUTTON)),

        //
        // Completed Milestones Screen
        //
        CHILD_COMPLETED_MILESTONES_OPENED_MILESTONE(new TrackableEvent(TrackingItem.CHILD,
                TrackingItem.CHILD_COMPLETED_MILESTONES_OPENED_MILESTONE)),

        CHILD_COMPLETED_MILESTONES_CLOSE_BUTTON(new TrackableEvent(TrackingItem.CHILD,
                TrackingItem.CHILD_COMPLETED_MILESTONES_CLOSE_BUTTON)),

        //
        // Tagged Moments Screen
        //
        CHILD_TAGGED_MOMENTS_OPENED_MOMENT(new TrackableEvent(TrackingItem.CHILD,
                TrackingItem.CHILD_TAGGED_MOMENTS_OPENED_MOMENT)),

        CHILD_TAGGED_MOMENTS_CLOSE_BUTTON(new TrackableEvent(TrackingItem.CHILD,
                TrackingItem.CHILD_TAGGED_MOMENTS_CLOSE_BUTTON)),

        //
        // Milestones overlay popup.
        //
        CHILD_MILESTONES_OVERLAY_DISMISS(new TrackableEvent(TrackingItem.CHILD,
                TrackingItem.CHILD_MILESTONES_OVERLAY_DISMISS)),

        SEE_ALL_MILESTONES_BUTTON(new TrackableEvent(TrackingItem.CHILD,
                TrackingItem.SEE_ALL_MILESTONES_BUTTON)),

        OPEN_RECOMMENDED_ARTICLES(new TrackableEvent(TrackingItem.CHILD,
                TrackingItem.OPEN_RECOMMENDED_ARTICLES)),

        OPEN_RECOMMENDED_MILESTONES(new TrackableEvent(TrackingItem.CHILD,
                TrackingItem.OPEN_RECOMMENDED_MILESTONES)),

        //
        // Milestone details screen
        //
        MILESTONE_DETAILS_COMPLETE_BUTTON(new TrackableEvent(TrackingItem.CHILD,
                TrackingItem.MILESTONE_DETAILS_COMPLETE_BUTTON)),

        MILESTONE_DETAILS_ADD_MOMENT_BUTTON(new TrackableEvent(TrackingItem.CHILD,
                TrackingItem.MILESTONE_DETAILS_ADD_MOMENT_BUTTON)),

        MILESTONE_DETAILS_CLOSE_BUTTON(new TrackableEvent(TrackingItem.CHILD,
                TrackingItem.MILESTONE_DETAILS_CLOSE_BUTTON)),

        /**
         * The lone semicolon ends the constant list. The trailing comma after the last constant
         * before it is legal Java.
         */
        ;

        /**
         * Not final, so it can be reassigned from outside, and every use of the same constant sees
         * whatever value it holds at that moment.
         */
        public TrackableEvent trackableEvent;

        Event(TrackableEvent trackableEvent) {
            this.trackableEvent = trackableEvent;
        }
    }

}
