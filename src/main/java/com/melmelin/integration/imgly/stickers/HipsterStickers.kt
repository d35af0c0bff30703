/*
 * Supplies the Hipster sticker set: 23 PNG images named Hipster_1 through Hipster_23 under the
 * shared asset root.
 */
package com.melmelin.integration.imgly.stickers

/**
 * Every value is a defaulted constructor parameter, so HipsterStickers() gives the standard set.
 */
class HipsterStickers(
    override val rootPath: String = "https://sticker-assets.example/",
    override val devPrefix: String = "appStickersDev/",
    override val prodPrefix: String = "appStickers/",
    override val stickerUriList: List<String> = (1..23).map { "Hipster_$it" },
    override val imageType: String = ".png",
    override val stickerTypeId: String = "hipster_stickers",
    override val stickerCategoryName: String = "Hipster",
) : ImglyStickers()
