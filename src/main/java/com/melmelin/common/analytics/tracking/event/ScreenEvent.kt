/*
 * Names the screens whose views are recorded. Each constant carries the string used as the event
 * name, read through eventName just as in ActionEvent. Only the string is recorded, so constants
 * can be renamed freely, but editing a string splits old and new data.
 */
package com.melmelin.common.analytics.tracking.event

enum class ScreenEvent(val eventName: String) {
    WELCOME("intro screen view"),
    USER_SIGNUP("user signup screen view"),
    LOG_IN("log in screen view"),
    CONTACT_LIST("contact list screen view"),
    INVITEES_DETAILS("invitees details screen view"),
    JOURNAL_CALENDAR("calendar screen view"),
    MOMENTS_DETAIL("moments detail screen view"),
    ADD_CHILD_SCREEN_VIEW("add child screen view"),
    ADD_PET_SCREEN_VIEW("add pet screen view"),
    NOTIFICATIONS_LIST("notifications screen view"),
    NOTIFICATIONS_FILTERS("notification filter screen view"),
    ONE_ENTRY_SCREEN("entry page screen view"),
    DAY_JOURNAL("day screen view"),
    /**
     * The string ends in "screen" without "view", unlike most entries here.
     */
    NEW_ENTRY("create new entry screen"),
    /**
     * The album entries use snake_case while the rest use spaced phrases. ALBUM_SELECTED records
     * album_selected even though it sits among page views.
     */
    ALBUMS_PAGE_VIEW("album_page_view"),
    ALBUM_SLIDE_SHOW_SCREEN_VIEW("slide_show_screen_view"),
    NEW_CUSTOM_ALBUM_PAGE_VIEW("new_custom_album_page_view"),
    ALBUM_SELECTED("album_selected"),
    CUSTOM_ALBUM_ORGANIZER_PAGE_VIEW("custom_album_organizer_page_view"),
    CUSTOM_ALBUM_RENAME_PAGE_VIEW("custom_album_rename_page_view"),
    /**
     * Records "journal moments grid screen view", which shares no words with the constant name.
     */
    MENU_SEEN_TIMELINE("journal moments grid screen view"),
    SUBSCRIPTION_SCREEN_VIEW("subscription screen view"),
    MANAGE_SUBSCRIPTION_SCREEN_VIEW("manage subscription screen"),
    /**
     * These four strings describe subscription outcomes, sharing, viewing and removal, rather than
     * a screen view.
     */
    SUBSCRIPTION_SHARED("subscription successfully shared"),
    VIEWED_SUBSCRIPTION_SHARED("viewed subscription shared"),
    SUBSCRIPTION_REMOVED("subscription successfully removed"),
    SHARED_SUBSCRIPTION_REMOVED("shared subscription removed"),
    MORE_SCREEN_VIEW("more screen view"),
    INVITE_FOLLOWERS_SCREEN_VIEW("invite followers screen view"),
}
