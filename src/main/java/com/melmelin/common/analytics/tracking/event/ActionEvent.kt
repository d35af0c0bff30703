/*
 * Names user actions and background outcomes such as sync, upload and subscription results. Each
 * constant carries the exact string used as its event name. Callers pick a constant and read
 * eventName. The constant's Kotlin name is never part of that string, so renaming a constant
 * changes nothing recorded. Editing a string changes the recorded name and separates new data from
 * old.
 */
package com.melmelin.common.analytics.tracking.event

/**
 * The strings mix two styles, lowercase phrases with spaces and snake_case. Match the style of the
 * neighbouring entries when adding one.
 */
enum class ActionEvent(val eventName: String) {
    WELCOME_CREATE_BUTTON("create your profile button"),
    USER_SIGNUP_BUTTON("user signup continue button"),
    /**
     * These two use snake_case with the af_ prefix, unlike the spaced phrases around them.
     */
    AF_REGISTRATION("af_complete_registration"),
    AF_LOGIN("af_login"),
    FOLLOWER_INSTRUCTIONS_SCREEN_VIEW("onboarding follower instructions screen view"),
    JOIN_US_SCREEN_VIEW("join us screen view"),
    SUCCESSFUL_REGISTRATION("successful registration"),
    TERMS_AND_POLICY("terms and privacy policy"),
    REGISTERED_USER("registered_user"),
    REGISTERED_ACTIVATED_USER("registered_activated_user"),
    SUBSCRIPTION_PURCHASED("subscription_purchased"),
    SUBSCRIPTION_STARTED("subscription_started"),
    OPEN_LOG_IN_BUTTON("open log in button"),
    SIGN_UP_WITH_GOOGLE_BUTTON("user signup continue with google button"),
    SIGN_UP_WITH_FACEBOOK_BUTTON("user signup continue with facebook button"),
    LOG_IN_BUTTON("log in button"),
    LOG_IN_WITH_FACEBOOK_BUTTON("log in with facebook button"),
    LOG_IN_WITH_GOOGLE_BUTTON("log in with google button"),
    INVITE_FOLLOWER_FROM_CONTACTS_BUTTON("invite follower from contacts button"),
    CONTACT_LIST_CANCEL_BUTTON("contacts list cancel button"),
    CONTACT_LIST_INVITE_BUTTON("contacts list invite button"),
    ADD_CHILD_BUTTON("add child button"),
    ADD_PET_BUTTON("add pet button"),
    ADD_BEAN_BUTTON("add bean button"),
    OPEN_SEARCH_BUTTON("open search button"),
    ADD_PHOTO_BUTTON("add photo button"),
    /**
     * Records "add a memory button" although the constant is just ADD_MEMORY.
     */
    ADD_MEMORY("add a memory button"),
    MOMENTS_DETAIL_NEXT_BUTTON("moments detail next button"),
    MEDIA_EDITOR_BUTTON("media editor button"),
    ADD_CHILD_SAVE_BUTTON("add child save button"),
    ADD_CHILD_CANCEL_BUTTON("add child cancel button"),
    ADD_PET_SAVE_BUTTON("add pet save button"),
    OPEN_NOTIFICATION_FILTERS_BUTTON("open notifications filters button"),
    NOTIFICATIONS_FILTERS_SAVE_BUTTON("notifications filters save button"),
    /**
     * The string here ("remind me to post") shares no words with the constant name, so search by
     * the string when tracing reports.
     */
    NOTIFICATION_REMINDER("remind me to post"),
    OPEN_CARDS_BUTTON("open cards button"),
    OPEN_CALENDAR_BUTTON("open calendar button"),
    OPEN_NOTIFICATIONS_BUTTON("open notifications button"),
    OPEN_ADD_MOMENT_BUTTON("open add a moment button"),
    OPEN_MORE_BUTTON("open more button"),
    /**
     * Records "card button" without the "open" in its name. OPEN_CARDS_BUTTON, a separate
     * constant, records "open cards button".
     */
    OPEN_CARD_BUTTON("card button"),
    CARD_SEEN("card seen"),
    DISMISS_CARD_BUTTON("dismiss card button"),
    REFRESH_FEED_SWIPE("refresh feed swipe"),
    ORGANIZE_MOMENTS_BUTTON("organize moments button"),
    POST_COMMENT_BUTTON("post comment button"),
    LOVE_MOMENT_BUTTON("love moment button"),
    COMMENT_REPLY_BUTTON("comment reply button"),
    COMMENT_ADDED("comment added"),
    COMMENT_REPLY_ADDED("comment reply added"),
    /**
     * From here the album events switch to snake_case, and several names differ from their
     * strings. For example, ALBUMS_CREATE_NEW records open_add_new_custom_album and
     * CUSTOM_ALBUM_ORGANIZE records open_custom_album_organizers.
     */
    ALBUMS_CREATE_NEW("open_add_new_custom_album"),
    OPEN_ALBUMS_BUTTON("open_albums_button"),
    ALBUM_PLAY_SLIDESHOW_BUTTON("albums_play_slideshow_button"),
    ALBUMS_ITEM_SELECTED("album_item_selected"),
    CUSTOM_ALBUM_DONE_BUTTON("new_custom_album_done_button"),
    CUSTOM_ALBUM_SETTING("open_custom_album_settings"),
    CUSTOM_ALBUM_ADD("open_custom_album_add_memories"),
    CUSTOM_ALBUM_ORGANIZE("open_custom_album_organizers"),
    CUSTOM_ALBUM_RENAME("open_custom_album_rename"),
    CUSTOM_ALBUM_SHARE("open_custom_album_share"),
    CUSTOM_ALBUM_DELETE("open_custom_album_delete"),
    CUSTOM_ALBUM_ORGANIZE_REORDER_BUTTON("custom_album_organizer_reorder_button"),
    CUSTOM_ALBUM_DELETE_DONE("custom_album_delete_confirmation_alert_done"),
    CUSTOM_ALBUM_DELETE_MEMORIES_DONE("custom_album_delete_memories_confirmation_alert_done"),
    CUSTOM_ALBUM_RENAME_DONE("custom_album_rename_done_button"),
    CARD_MORE_BUTTON("card more button"),
    CONTACT_US_SELECTED("contact us selected"),
    RATE_MELMELIN_SELECTED("rate melmelin selected"),
    CONTINUE_FOR_FREE("continue for free button"),
    PURCHASE_SUBSCRIPTION("purchase subscription"),
    SHARE_SUBSCRIPTION_BUTTON("share subscription button"),
    ADD_PERSON_BUTTON("add person button"),
    CAMERA_CAPTURE_BUTTON("capture from camera button"),
    ADD_TEXT_BUTTON("add text button"),
    /**
     * Sync events come in start and failure pairs for three stages: initial, entries and journals.
     * The word "sync" appears only in the strings, not in these constant names.
     */
    INITIAL_START("initial sync started"),
    INITIAL_FAILURE("initial sync failed"),
    ENTRIES_START("syncing entries started"),
    ENTRIES_FAILURE("syncing entries failed"),
    JOURNAL_START("syncing journals started"),
    JOURNAL_FAILURE("syncing journals failed"),
    /**
     * These two strings match EventCategory.MEMORY_SUCCESS and MEMORY_FAILED, so the same text can
     * appear as both event name and category.
     */
    NEW_MEMORY_ADDED("new memory added"),
    NEW_MEMORY_FAILED("new memory failed"),
    TRANSFORM_SUCCESS("transform success"),
    TRANSFORM_FAILED("transform failed"),
    BATCH_UPLOAD_COMPLETED("batch upload completed"),
    STICKER_SELECTED("sticker selected"),
    /**
     * Records "sticker category click" although the name ends in SELECTED.
     */
    STICKER_CATEGORY_SELECTED("sticker category click"),
    TEMPORARY_SUBSCRIPTION_SUCCESSFUL("temporary subscription successful"),
    TEMPORARY_SUBSCRIPTION_FAILED("temporary subscription failed"),
    GIFT_CARD_BUTTON("gift card button"),
    BUY_GIFT_CARD_BUTTON("buy a gift card button"),
    REDEEM_GIFT_CARD_BUTTON("redeem a gift card button"),
    REDEEM_GIFT_PAID_SUBSCRIBER("redeem gift by paid subscriber"),
    /**
     * The trailing comma after the last constant is legal in Kotlin, so new entries can go after
     * it directly.
     */
    SUCCESSFUL_GIFT_CARD_REDEMPTION("successful gift card redemption"),
}
