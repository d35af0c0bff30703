/*
 * Holds the string keys under which feed item fields are stored in maps and read back, grouped by
 * child, journal, article, milestone, entry and recommendation. Each key is a const val, so the
 * compiler copies its value into every place that uses it, and a changed value takes effect there
 * only after that code is recompiled. No two strings here are the same, so keys from different
 * groups never collide in one map.
 */
package com.melmelin.feature.feed.ui

/**
 * Reference keys to maps.
 */
object FeedConstants {
    // Child Keys
    const val MAP_CHILD_ID_KEY = "childId"
    const val MAP_CHILD_NAME_KEY = "childName"
    const val MAP_CHILD_DOB_KEY = "childDOB"

    // Journal Keys
    const val MAP_JOURNAL_ID_KEY = "journalId"
    const val MAP_JOURNAL_NAME_KEY = "journalName"
    const val MAP_CHILD_THUMBNAIL_URL_KEY = "childThumbnailUrl"

    // Article Keys
    const val MAP_ARTICLE_ID_KEY = "articleId"
    const val MAP_ARTICLE_URL_KEY = "articleUrl"
    const val MAP_ARTICLE_BRAND_NAME_KEY = "brandName"
    const val MAP_ARTICLE_BRAND_LOGO_URL_KEY = "brandLogoUrl"
    const val MAP_ARTICLE_IS_SPONSORED_KEY = "sponsored"
    const val MAP_TRACKING_PIXEL_URL_KEY = "trackingPixelUrl"

    // Milestone Keys
    const val MAP_MILESTONE_ID_KEY = "milestoneId"
    const val MAP_MILESTONE_TITLE_KEY = "milestoneTitle"
    /**
     * Unlike most keys, the strings for this key and the subtitle key carry no group name.
     */
    const val MAP_THUMBNAIL_URL_KEY = "thumbnailUrl"
    /**
     * Paired with the high key below to mark the bounds of a milestone's month range.
     */
    const val MAP_MILESTONE_MONTH_RANGE_LOW_KEY = "milestoneMonthRangeLow"
    const val MAP_MILESTONE_MONTH_RANGE_HIGH_KEY = "milestoneMonthRangeHigh"
    const val MAP_MILESTONE_DESCRIPTION_KEY = "milestoneDescription"
    const val MAP_MILESTONE_CATEGORY_TITLE_KEY = "milestoneCategoryTitle"
    const val MAP_MILESTONE_QUESTION_KEY = "milestoneQuestion"

    // Entry Keys
    const val MAP_ENTRY_ID_KEY = "entryId"
    const val MAP_ENTRY_IS_VIDEO_KEY = "entryIsVideo"
    const val MAP_ENTRY_DATE_KEY = "entryDate"
    const val MAP_ENTRY_CAPTION_KEY = "entryCaption"
    const val MAP_SUBTITLE_KEY = "subtitle"
    const val MAP_ENTRY_CREATED_TIMESTAMP_KEY = "entryCreatedTimestamp"

    // Recommendation Keys
    const val MAP_RECOMMENDATION_ID_KEY = "recommendationId"
    const val MAP_AUTHOR_ID_KEY = "authorId"
    const val MAP_AUTHOR_NAME_KEY = "authorName"
    const val MAP_AUTHOR_THUMBNAIL_URL_KEY = "authorThumbnailUrl"
}
