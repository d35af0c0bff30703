/*
 * Collects constants used across the app: album and video limits for free and premium users, ad
 * feature names, unit ids and result keys, GraphQL operation names and document files, timing
 * values for animations, input debounce, retries and flows, the database name, web and asset
 * addresses, and call-to-action attribute keys.
 */
package com.melmelin.util

object Constant {
     const val ADD_FIRST_MOMENT_IMAGE_LOADER_LIMIT = 250
     const val QONVERSION_PREMIUM_PERMISSION = "melmelinPremium"
     /**
      * SQL_EXCEPTION and INVALID_USER share the value -1, so a -1 result cannot tell them apart by
      * value alone, while SQL_SUCCESS is 1.
      */
     const val SQL_EXCEPTION: Long = -1
    const val INVALID_USER: Long = -1
     const val SQL_SUCCESS: Long = 1

    const val MAX_ALBUM_COUNT_FOR_FREE_USERS: Long = 2
    const val MAX_ALBUM_COUNT_FOR_PREMIUM_USERS: Long = 1000
    const val VIDEO_DURATION_LIMIT_PREMIUM_IN_SECONDS: Long = 300 // 5 minutes
    const val PERMISSIONS_REQUEST_READ_CONTACTS = 1

    const val BEAN_FRAGMENT_ANIMATION_DELAY: Long = 2000L

    const val UPLOAD_FLOW_NAVIGATION_HOMEFEED_DESTINATION = "homefeed"
    const val UPLOAD_FLOW_NAVIGATION_CALENDAR_DESTINATION = "calendar"

    const val ADS_HOME_FEED_FEATURE = "HomeFeed"
    const val ADS_ACTIVITY_TAB_FEATURE = "ActivityTab"
    const val ADS_CALENDAR_VIEW_FEATURE = "CalendarView"
    const val ADS_DAY_VIEW_FEATURE = "DayView"
    const val ADS_ENTRY_VIEW_FEATURE = "EntryView"

    /**
     * This group, like the staging and production groups below, holds one id each for
     * interstitial, banner and MREC ads.
     */
    const val AMAZON_INTERSTITIAL_AD_UNIT_ID = "YOUR_AMAZON_INTERSTITIAL_AD_UNIT_ID"
    const val AMAZON_BANNER_AD_UNIT_ID = "YOUR_AMAZON_BANNER_AD_UNIT_ID"
    const val AMAZON_MREC_AD_UNIT_ID = "YOUR_AMAZON_MREC_AD_UNIT_ID"
    const val AMAZON_APP_ID = "YOUR_AMAZON_APP_ID"

    const val AMAZON_ERROR_KEY = "amazon_ad_error"
    const val AMAZON_RESPONSE_KEY = "amazon_ad_response"

    const val STAGING_INTERSTITIAL_AD_UNIT_ID = "YOUR_STAGING_INTERSTITIAL_AD_UNIT_ID"
    const val STAGING_BANNER_AD_UNIT_ID = "YOUR_STAGING_BANNER_AD_UNIT_ID"
    const val STAGING_MREC_AD_UNIT_ID = "YOUR_STAGING_MREC_AD_UNIT_ID"

    const val PRODUCTION_INTERSTITIAL_AD_UNIT_ID = "YOUR_PRODUCTION_INTERSTITIAL_AD_UNIT_ID"
    const val PRODUCTION_BANNER_AD_UNIT_ID = "YOUR_PRODUCTION_BANNER_AD_UNIT_ID"
    const val PRODUCTION_MREC_AD_UNIT_ID = "YOUR_PRODUCTION_MREC_AD_UNIT_ID"

    const val DEVICE_TYPE = "ANDROID"
    const val NO_DEVICE_ID = "No_Phone_ID"

    // GraphQl
    const val GRAPHQL_MUTATION = "mutation"
    const val GRAPHQL_QUERY = "query"
    /**
     * These are names of GraphQL document files, so they carry the .graphql extension, unlike the
     * operation keywords above.
     */
    const val GRAPHQL_GET_ENTRIES = "GetEntriesLast.graphql"
    const val GRAPHQL_GET_ENTRIES_SINCE = "GetEntriesSince.graphql"

    const val ACTIVITY_LIMIT: Int = 30
    const val FETCH_ENTRY_SIZE: Int = 200
    /**
     * 10000 ms is 10 seconds.
     */
    const val DEFAULT_BACKOFF_DELAY_MILLIS: Long = 10000

    // Database
    const val DATABASE_NAME = "melmelin-database"


    // Web urls
    const val MELMELIN_FAQ = "https://app.example/faqs"
    /**
     * This holds the same value as MELMELIN_TERMS, so both must change together.
     */
    const val TERMS_URL = "https://app.example/terms"
    const val PRIVACY_URL = "https://app.example/privacy"
    const val MELMELIN_TERMS = "https://app.example/terms"

    /**
     * The root and both prefixes end in a slash, so joining root, prefix and a file name by plain
     * concatenation adds no extra separators.
     */
    const val STICKER_ROOT_PATH = "https://assets.app.example/"
    const val STICKER_PROD_PREFIX = "appStickers/"
    const val STICKER_DEV_PREFIX = "appStickersDev/"

    /**
     * Exit and enter use the same value, 750, so both directions last equally long.
     */
    const val ELEMENT_EXIT_TRANSITION_DURATION: Long = 750
    const val ELEMENT_ENTER_TRANSITION_DURATION: Long = 750

    const val ONBOARDING_PROGRESS_ANIMATION_DURATION: Long = 1200
    const val TEXT_INPUT_DEBOUNCE: Long = 350

    const val TESTIMONIAL_AUTO_SCROLL_TIMEOUT = 3000L
    /**
     * 5000 ms is 5 seconds.
     */
    const val STATE_FLOW_STOP_TIMEOUT_MILLIS = 5000L

    /**
     * The production and staging gifting pages differ only in their host.
     */
    const val GIFTING_URL = "https://app.example/gift/purchase"
    const val STAGING_GIFTING_URL = "https://staging.app.example/gift/purchase"

    const val CTA_ATTRIBUTE_INVITE_FAMILY = "invite_family"
    const val CTA_ATTRIBUTE_SHARE_SUBSCRIPTION = "share_subscription"
    const val CTA_ATTRIBUTE_UPDATE_PROFILE_PICTURE = "update_profile_picture"
    const val CTA_ATTRIBUTE_ADD_CHILD = "add_child"

    const val PHOTOBOOKS = "https://app.example/photobooks/"

    const val SYNC_BUFFER_TIME = 5L
}
