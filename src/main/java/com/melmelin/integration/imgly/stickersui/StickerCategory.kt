/*
 * Fixed catalogue of sticker categories, each with an id, a display name and a sponsored flag;
 * only SPONSORED sets the flag to true.
 */
package com.melmelin.integration.imgly.stickersui

enum class StickerCategory(
    val categoryId: String,
    val categoryName: String,
    val isSponsored: Boolean
) {
    DATES(
        "dates_stickers", "Dates Stickers",
        false
    ),
    DOODLE(
        "doodle_stickers", "Doodle Stickers",
        false
    ),
    HIPSTER(
        "hipster_stickers", "Hipster Stickers",
        false
    ),
    MILESTONES(
        "milestones_stickers", "Milestones Stickers",
        false
    ),
    SPONSORED(
        "sponsored_stickers", "Sponsored Stickers",
        true
    )
}
