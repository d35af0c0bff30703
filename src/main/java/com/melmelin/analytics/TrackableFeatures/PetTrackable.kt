/*
 * Defines pet-feature screens and button actions as enum constants wrapping fixed TrackableScreen
 * and TrackableEvent values, each built from a group item and a specific item.
 */
package com.melmelin.analytics.TrackableFeatures

import com.melmelin.analytics.TrackableEvent
import com.melmelin.analytics.TrackableScreen
import com.melmelin.analytics.TrackingItem

class PetTrackable {
    enum class Screen(val screen: TrackableScreen) {
        /**
         * All three screens share the PET group, and each constant's name equals its TrackingItem
         * name. Renaming one side without the other loses that one-to-one match.
         */
        ADD_PET_SCREEN_VIEW(TrackableScreen(TrackingItem.PET, TrackingItem.ADD_PET_SCREEN_VIEW)),
        PET_SCREEN_VIEW(TrackableScreen(TrackingItem.PET, TrackingItem.PET_SCREEN_VIEW)),
        PET_DETAILS_SCREEN_VIEW(TrackableScreen(TrackingItem.PET, TrackingItem.PET_DETAILS_SCREEN_VIEW)),
    }

    enum class Action(val action: TrackableEvent) {
        ADD_PET_BUTTON(TrackableEvent(TrackingItem.CALENDAR, TrackingItem.ADD_PET_BUTTON)),
        SEE_ALL_MILESTONES_BUTTON(TrackableEvent(TrackingItem.PET, TrackingItem.SEE_ALL_MILESTONES_BUTTON)),
        OPEN_RECOMMENDED_ARTICLES(TrackableEvent(TrackingItem.PET, TrackingItem.OPEN_RECOMMENDED_ARTICLES)),
        ADD_PET_SAVE_BUTTON(TrackableEvent(TrackingItem.PET, TrackingItem.ADD_PET_SAVE_BUTTON)),
        PET_DETAILS_BUTTON(TrackableEvent(TrackingItem.PET, TrackingItem.PET_DETAILS_BUTTON)),
        PET_DETAILS_SAVE_BUTTON(TrackableEvent(TrackingItem.PET, TrackingItem.PET_DETAILS_SAVE_BUTTON)),
    }
}
