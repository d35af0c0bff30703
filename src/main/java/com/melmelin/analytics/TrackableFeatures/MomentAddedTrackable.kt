/*
 * Defines one posted-moment screen and two actions as enum constants holding fixed TrackableScreen
 * or TrackableEvent values, all grouped under MOMENT_POSTED.
 */
package com.melmelin.analytics.TrackableFeatures

import com.melmelin.analytics.TrackableEvent
import com.melmelin.analytics.TrackableScreen
import com.melmelin.analytics.TrackingItem

class MomentAddedTrackable {
    enum class Screen(val screen: TrackableScreen) {
        MOMENT_POSTED(TrackableScreen(TrackingItem.MOMENT_POSTED,
                TrackingItem.MOMENT_POSTED_PAGE_VIEW))
    }

    enum class Action(val action: TrackableEvent) {
        FLASHBACK_BUTTON(TrackableEvent(TrackingItem.MOMENT_POSTED, TrackingItem.OPEN_FLASHBACK_BUTTON)),
        FLASHBACK_MODULE_SEEN(TrackableEvent(TrackingItem.MOMENT_POSTED, TrackingItem.FLASHBACK_MODULE_SEEN))
    }
}
