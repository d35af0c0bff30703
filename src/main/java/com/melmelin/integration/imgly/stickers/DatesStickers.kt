/*
 * Supplies the Dates sticker set: 66 PNG images named Dates_1 through Dates_66 under the shared
 * asset root.
 */
package com.melmelin.integration.imgly.stickers

/**
 * Every value is a defaulted constructor parameter, so DatesStickers() gives the standard set.
 */
class DatesStickers(
    override val rootPath: String = "https://sticker-assets.example/",
    override val devPrefix: String = "appStickersDev/",
    override val prodPrefix: String = "appStickers/",
    override val stickerUriList: List<String> = (1..66).map { "Dates_$it" },
    override val imageType: String = ".png",
    override val stickerTypeId: String = "dates_stickers",
    override val stickerCategoryName: String = "Dates",
) : ImglyStickers()
