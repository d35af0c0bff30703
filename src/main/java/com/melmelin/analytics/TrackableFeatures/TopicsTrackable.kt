/*
 * Lists topics-feature actions and screens as enum constants, each grouped under TOPICS and
 * wrapping a fixed TrackableEvent or TrackableScreen. Callers read the action or screen property,
 * and nothing else is computed.
 */
package com.melmelin.analytics.TrackableFeatures

import com.melmelin.analytics.TrackableEvent
import com.melmelin.analytics.TrackableScreen
import com.melmelin.analytics.TrackingItem

class TopicsTrackable {
    /**
     * Constant names and items differ in places; for example, TOPICS_MENU_BUTTON wraps
     * MENU_TOPICS. Match on the TrackingItem when tracing an event back here.
     */
    enum class Action(val action: TrackableEvent) {
        TOPICS_MENU_BUTTON(TrackableEvent(TrackingItem.TOPICS, TrackingItem.MENU_TOPICS)),
        TOPICS_CREATE_BUTTON(TrackableEvent(TrackingItem.TOPICS, TrackingItem.USERNAME_CREATE)),
        TOPICS_OVERVIEW_BACK(TrackableEvent(TrackingItem.TOPICS, TrackingItem.TOPICS_OVERVIEW_BACK)),
        TOPICS_PUBLIC_PROFILE(TrackableEvent(TrackingItem.TOPICS, TrackingItem.TOPICS_PUBLIC_PROFILE)),
        TOPICS_OVERVIEW_ALL_BUTTON(TrackableEvent(TrackingItem.TOPICS, TrackingItem.TOPICS_OVERVIEW_ALL_BUTTON)),
        TOPICS_OVERVIEW_TITLE_BUTTON(TrackableEvent(TrackingItem.TOPICS, TrackingItem.TOPICS_OVERVIEW_TITLE_BUTTON)),
        TOPICS_POST_MORE_BUTTON(TrackableEvent(TrackingItem.TOPICS, TrackingItem.TOPICS_POST_MORE_BUTTON)),
        TOPICS_POST_LIKE_BUTTON(TrackableEvent(TrackingItem.TOPICS, TrackingItem.TOPICS_POST_LIKE_BUTTON))
    }

    /**
     * Declaration order inside each enum sets ordinal and values() order. Moving entries changes
     * those but not the items that get tracked.
     */
    enum class Screen(val screen: TrackableScreen) {
        CREATE_TOPICS_SCREEN(TrackableScreen(TrackingItem.TOPICS, TrackingItem.CREATE_TOPICS_SCREEN)),
        TOPICS_OVERVIEW_SCREEN(TrackableScreen(TrackingItem.TOPICS, TrackingItem.TOPICS_OVERVIEW_SCREEN)),
        TOPICS_DETAIL_SCREEN(TrackableScreen(TrackingItem.TOPICS, TrackingItem.TOPICS_DETAIL_SCREEN)),
        TOPICS_POST_SCREEN(TrackableScreen(TrackingItem.TOPICS, TrackingItem.TOPICS_POST_SCREEN))
    }
}
