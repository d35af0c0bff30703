/*
 * Names the groups that analytics events are filed under. Each constant carries the categoryName
 * string that is recorded. Several strings differ from their constants, e.g. ONE_ENTRY is "single
 * entry", PAYWALL is "in app paywall" and SYNC is "syncing data from server".
 */
package com.melmelin.common.analytics.tracking.event

enum class EventCategory(val categoryName: String) {
    ONBOARDING("onboarding"),
    SIGN_UP_OR_LOG_IN("sign up or log in user"),
    INVITE_FOLLOWERS("invite followers"),
    CALENDAR("calendar"),
    ADD_MOMENT("add moment"),
    CHILD("child"),
    PET("pet"),
    NOTIFICATIONS("notifications"),
    BOTTOM_NAV_BAR("bottom nav bar"),
    CARDS("cards"),
    REFRESH_FEED("refresh feed"),
    ONBOARDING_CARDS("onboarding cards"),
    NEW_USER_VIEW("new user view"),
    SEARCH("search"),
    SLIDE_SHOW("slide show"),
    ONE_ENTRY("single entry"),
    DAY("day"),
    ALBUMS("albums"),
    TIMELINE_CATEGORY("timeline"),
    MORE("more"),
    MANAGE_SUBSCRIPTION("manage subscription"),
    PAYWALL("in app paywall"),
    NEW_ENTRY("new entry screen"),
    ADD_BEAN("add a bean picker"),
    SYNC("syncing data from server"),
    UPLOAD("uploading entry"),
    /**
     * These two share their exact text with ActionEvent.NEW_MEMORY_ADDED and NEW_MEMORY_FAILED.
     */
    MEMORY_SUCCESS("new memory added"),
    MEMORY_FAILED("new memory failed"),
    STICKERS("stickers"),
    SUBSCRIPTION_PURCHASE("subscription purchase"),
    GIFT_CARD("gift card")
}
