/*
 * Holds the forced-upgrade screen and its single button event, each a fixed TrackableScreen or
 * TrackableEvent under one shared group item.
 */
package com.melmelin.analytics.TrackableFeatures

import com.melmelin.analytics.TrackableEvent
import com.melmelin.analytics.TrackableScreen
import com.melmelin.analytics.TrackingItem
import com.melmelin.analytics.TrackingUtil

class AppForceUpgradeTrackable {
    enum class Screen(val screen: TrackableScreen) {
        Main(TrackableScreen(TrackingItem.FORCED_UPGRADE_CATEGORY, TrackingItem.FORCED_UPGRADE_PAGE_VIEW)),
    }

    enum class Action(val action: TrackableEvent) {
        UPGRADE_BUTTON(TrackableEvent(TrackingItem.FORCED_UPGRADE_CATEGORY, TrackingItem.FORCED_UPGRADE_BUTTON));

        /**
         * Builds extra properties for the button event by passing the key buttonTitle and the
         * given label to TrackingUtil.getPropertyMap.
         */
        fun props(label: String): Map<String, Any?> =
            TrackingUtil.getPropertyMap("buttonTitle", label)
    }
}
