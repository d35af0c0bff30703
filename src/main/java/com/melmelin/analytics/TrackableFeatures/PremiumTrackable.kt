/*
 * Holds premium-subscription screens and events as enum constants, all under the PREMIUM group.
 */
package com.melmelin.analytics.TrackableFeatures

import com.melmelin.analytics.TrackableEvent
import com.melmelin.analytics.TrackableScreen
import com.melmelin.analytics.TrackingItem

class PremiumTrackable {
    enum class Screen(@JvmField var trackableScreen: TrackableScreen) {
        PREMIUM_JOURNAL(TrackableScreen(TrackingItem.PREMIUM, TrackingItem.PREMIUM_JOURNAL)),
        SUBSCRIPTION_SEEN(TrackableScreen(TrackingItem.PREMIUM, TrackingItem.SUBSCRIPTION_SEEN)),
        SUBSCRIPTION_SUCCESS(TrackableScreen(TrackingItem.PREMIUM, TrackingItem.SUBSCRIPTION_SUCCESS))
    }

    enum class Event(@JvmField var trackableEvent: TrackableEvent) {
        PURCHASE_MONTH_BUTTON(TrackableEvent(TrackingItem.PREMIUM, TrackingItem.PURCHASE_MONTH_BUTTON)),
        PURCHASE_YEAR_BUTTON(TrackableEvent(TrackingItem.PREMIUM, TrackingItem.PURCHASE_YEAR_BUTTON)),
        PREMIUM_BACK_BUTTON(TrackableEvent(TrackingItem.PREMIUM, TrackingItem.PREMIUM_BACK_BUTTON))
    }
}
