/*
 * Builds full image URLs from a subclass's root, prefix, sticker names and extension, and wraps
 * them as imgly category, asset and item objects. Each derived property is a getter, so every
 * access rebuilds its list from stickersList.
 */
package com.melmelin.integration.imgly.stickers

import android.net.Uri
import java.io.Serializable
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset
import ly.img.android.pesdk.ui.panels.item.ImageStickerItem
import ly.img.android.pesdk.ui.panels.item.StickerCategoryItem

abstract class ImglyStickers : Serializable {
    abstract val rootPath: String
    abstract val devPrefix: String
    abstract val prodPrefix: String
    abstract val stickerUriList: List<String>
    abstract val imageType: String
    abstract val stickerTypeId: String
    abstract val stickerCategoryName: String

    private val stickerPath: String
        get() = "$rootPath$prodPrefix"

    val stickersList: List<String>
        get() = stickerUriList.map { stickerName ->
            "$stickerPath$stickerName$imageType"
        }

    /**
     * first() throws on an empty stickerUriList, and so does category.
     */
    val firstSticker: String
        get() = stickersList.first()

    val category: StickerCategoryItem
        get() =
            StickerCategoryItem(
                stickerTypeId,
                stickerCategoryName,
                ImageSource.create(Uri.parse(stickersList.first())),
                emptyList(),
            )

    /**
     * The bare name is found by position, since stickersList maps stickerUriList one-to-one.
     */
    val stickersAssets: List<ImageStickerAsset>
        get() = stickersList.map { sticker ->
            val stickerName = stickerUriList[stickersList.indexOf(sticker)]

            @Suppress("DEPRECATION")
            ImageStickerAsset(stickerName, ImageSource.create(Uri.parse(sticker)))
        }

    /**
     * Passes the bare name as both of the first two arguments.
     */
    val stickerItems: List<ImageStickerItem>
        get() = stickersList.map { sticker ->
            ImageStickerItem(
                stickerUriList[stickersList.indexOf(sticker)],
                stickerUriList[stickersList.indexOf(sticker)],
                ImageSource.create(Uri.parse(sticker)),
            )
        }
}
