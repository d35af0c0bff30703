/*
 * Supplies the Sponsored sticker set: 10 PNG images named Sponsored_1 through Sponsored_10 under
 * the shared asset root.
 */
package com.melmelin.integration.imgly.stickers

/**
 * Every value is a defaulted constructor parameter, so SponsoredStickers() gives the standard set.
 */
class SponsoredStickers(
    override val rootPath: String = "https://sticker-assets.example/",
    override val devPrefix: String = "appStickersDev/",
    override val prodPrefix: String = "appStickers/",
    override val stickerUriList: List<String> = (1..10).map { "Sponsored_$it" },
    override val imageType: String = ".png",
    override val stickerTypeId: String = "sponsored_stickers",
    override val stickerCategoryName: String = "Sponsored",
) : ImglyStickers()
