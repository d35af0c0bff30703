/*
 * Sets up the sticker UI of the video editor with the same five custom categories and fragments as
 * the photo configuration. Here the category ids and display names are written as literal strings,
 * for example "dates_stickers" with "Dates Stickers", instead of being read from StickerCategory.
 * Each icon is the Uri-parsed firstSticker of the matching sticker set. A private helper can also
 * build a StickerCategoryItem from an ImglyStickers set by registering the set's assets in the
 * settings config and then adding its sticker items to the set's category.
 */
package com.melmelin.integration.imgly

import android.net.Uri
import com.melmelin.integration.imgly.stickers.DatesStickers
import com.melmelin.integration.imgly.stickers.DoodleStickers
import com.melmelin.integration.imgly.stickers.HipsterStickers
import com.melmelin.integration.imgly.stickers.ImglyStickers
import com.melmelin.integration.imgly.stickers.MilestonesStickers
import com.melmelin.integration.imgly.stickers.SponsoredStickers
import com.melmelin.integration.imgly.stickersui.DateStickersFragment
import com.melmelin.integration.imgly.stickersui.DoodleStickersFragment
import com.melmelin.integration.imgly.stickersui.HipsterStickersFragment
import com.melmelin.integration.imgly.stickersui.MilestoneStickersFragment
import com.melmelin.integration.imgly.stickersui.SponsoredStickersFragment
import ly.img.android.pesdk.VideoEditorSettingsList
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.ui.model.state.UiConfigSticker
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem
import ly.img.android.pesdk.ui.panels.item.CustomStickerCategoryItem
import ly.img.android.pesdk.ui.panels.item.StickerCategoryItem

class VideoStickerConfiguration {
    /**
     * Adds assets to the settings config before attaching items, so the returned category comes
     * with its assets already registered in settingsList.
     */
    private fun createStickers(
        stickerType: ImglyStickers,
        settingsList: VideoEditorSettingsList
    ): StickerCategoryItem {

        // The category object comes from the sticker set itself and is filled in place, not
        // copied.
        val stickerCategoryItem = stickerType.category
        val assets = stickerType.stickersAssets
        val stickerItems = stickerType.stickerItems

        for (asset in assets) {
            // Each asset is added to the editor config held by settingsList; an empty asset
            // collection adds nothing.
            settingsList.getConfig().addAsset(asset)
        }

        for (item in stickerItems) {
            // Items are appended to the list the category already holds, so entries that were
            // there before are kept.
            stickerCategoryItem.getStickerList().add(item)
        }

        // This is the same object read from stickerType.category, now with the items appended.
        return stickerCategoryItem

    }

    /**
     * Changes settingsList in place and returns that same instance.
     */
    fun configStickers(
        settingsList: VideoEditorSettingsList
    ): VideoEditorSettingsList {

        settingsList.getSettingsModel(UiConfigSticker::class.java)
            .apply {
                // Replaces any earlier category array with five entries of (id, fragment class,
                // display name, icon). The order is dates, doodle, hipster, milestones, sponsored.
                stickerLists = arrayOf<AbstractIdItem>(

                    CustomStickerCategoryItem(
                        "dates_stickers",
                        DateStickersFragment::class.java,
                        "Dates Stickers",
                        ImageSource.create(
                            Uri.parse(
                                DatesStickers().firstSticker
                            )
                        )
                    ),
                    CustomStickerCategoryItem(
                        "doodle_stickers",
                        DoodleStickersFragment::class.java,
                        "Doodle Stickers",
                        ImageSource.create(
                            Uri.parse(
                                DoodleStickers().firstSticker
                            )
                        )
                    ),
                    CustomStickerCategoryItem(
                        "hipster_stickers",
                        HipsterStickersFragment::class.java,
                        "Hipster Stickers",
                        ImageSource.create(
                            Uri.parse(
                                HipsterStickers().firstSticker
                            )
                        )
                    ),
                    CustomStickerCategoryItem(
                        "milestones_stickers",
                        MilestoneStickersFragment::class.java,
                        "Milestones Stickers",
                        ImageSource.create(
                            Uri.parse(
                                MilestonesStickers().firstSticker
                            )
                        )
                    ),
                    CustomStickerCategoryItem(
                        "sponsored_stickers",
                        SponsoredStickersFragment::class.java,
                        "Sponsored Stickers",
                        ImageSource.create(
                            Uri.parse(
                                SponsoredStickers().firstSticker
                            )
                        )
                    )

                )
            }

        // This is the same settings object that was passed in, now holding the new category array.
        return settingsList
    }
}
