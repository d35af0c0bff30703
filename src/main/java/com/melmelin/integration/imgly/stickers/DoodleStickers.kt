/*
 * Supplies the Doodles sticker set: 34 PNG images named Doodle_1 through Doodle_34 under the
 * shared asset root.
 */
package com.melmelin.integration.imgly.stickers

/**
 * Every value is a defaulted constructor parameter, so DoodleStickers() gives the standard set.
 */
class DoodleStickers(
    override val rootPath: String = "https://sticker-assets.example/",
    override val devPrefix: String = "appStickersDev/",
    override val prodPrefix: String = "appStickers/",
    override val stickerUriList: List<String> = (1..34).map { "Doodle_$it" },
    override val imageType: String = ".png",
    override val stickerTypeId: String = "doodle_stickers",
    override val stickerCategoryName: String = "Doodles",
) : ImglyStickers()
