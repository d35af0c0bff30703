/*
 * Supplies the Milestones sticker set: 11 PNG images named Milestones_1 through Milestones_11
 * under the shared asset root.
 */
package com.melmelin.integration.imgly.stickers

/**
 * Every value is a defaulted constructor parameter, so MilestonesStickers() gives the standard
 * set.
 */
class MilestonesStickers(
    override val rootPath: String = "https://sticker-assets.example/",
    override val devPrefix: String = "appStickersDev/",
    override val prodPrefix: String = "appStickers/",
    override val stickerUriList: List<String> = (1..11).map { "Milestones_$it" },
    override val imageType: String = ".png",
    override val stickerTypeId: String = "milestone_stickers",
    override val stickerCategoryName: String = "Milestones",
) : ImglyStickers()
