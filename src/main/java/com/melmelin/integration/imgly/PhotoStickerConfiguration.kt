/*
 * Fills the photo editor's sticker UI settings with five custom sticker categories and returns the
 * same settings list it was given. Each category item takes its id and display name from a
 * StickerCategory constant and names the fragment class that shows that category. Its icon comes
 * from parsing the firstSticker string of a newly created sticker-set object as a Uri and wrapping
 * it in an ImageSource. The categories are DATES, DOODLE, HIPSTER, MILESTONES and SPONSORED,
 * listed in that order.
 */
package com.melmelin.integration.imgly

import android.net.Uri
import com.melmelin.integration.imgly.stickers.DatesStickers
import com.melmelin.integration.imgly.stickers.DoodleStickers
import com.melmelin.integration.imgly.stickers.HipsterStickers
import com.melmelin.integration.imgly.stickers.MilestonesStickers
import com.melmelin.integration.imgly.stickers.SponsoredStickers
import com.melmelin.integration.imgly.stickersui.DateStickersFragment
import com.melmelin.integration.imgly.stickersui.DoodleStickersFragment
import com.melmelin.integration.imgly.stickersui.HipsterStickersFragment
import com.melmelin.integration.imgly.stickersui.MilestoneStickersFragment
import com.melmelin.integration.imgly.stickersui.SponsoredStickersFragment
import com.melmelin.integration.imgly.stickersui.StickerCategory
import ly.img.android.pesdk.PhotoEditorSettingsList
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.ui.model.state.UiConfigSticker
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem
import ly.img.android.pesdk.ui.panels.item.CustomStickerCategoryItem

class PhotoStickerConfiguration {

    /**
     * Works by side effect on settingsList and returns that same instance, so callers can use the
     * result or ignore it.
     */
    fun configStickers(
        settingsList: PhotoEditorSettingsList
    ): PhotoEditorSettingsList {

        // The sticker UI model is looked up from this settings list, so the assignment inside
        // apply changes the list that is returned.
        settingsList.getSettingsModel(UiConfigSticker::class.java)
            .apply {
                // Assigning a new array replaces any categories the model held before rather than
                // adding to them. Each entry is built as (category id, fragment class, display
                // name, icon).
                stickerLists = arrayOf<AbstractIdItem>(

                    CustomStickerCategoryItem(
                        StickerCategory.DATES.categoryId,
                        DateStickersFragment::class.java,
                        StickerCategory.DATES.categoryName,
                        ImageSource.create(
                            Uri.parse(
                                DatesStickers().firstSticker
                            )
                        )
                    ),
                    CustomStickerCategoryItem(
                        StickerCategory.DOODLE.categoryId,
                        DoodleStickersFragment::class.java,
                        StickerCategory.DOODLE.categoryName,
                        ImageSource.create(
                            Uri.parse(
                                DoodleStickers().firstSticker
                            )
                        )
                    ),
                    CustomStickerCategoryItem(
                        StickerCategory.HIPSTER.categoryId,
                        HipsterStickersFragment::class.java,
                        StickerCategory.HIPSTER.categoryName,
                        ImageSource.create(
                            Uri.parse(
                                HipsterStickers().firstSticker
                            )
                        )
                    ),
                    CustomStickerCategoryItem(
                        StickerCategory.MILESTONES.categoryId,
                        MilestoneStickersFragment::class.java,
                        StickerCategory.MILESTONES.categoryName,
                        ImageSource.create(
                            Uri.parse(
                                MilestonesStickers().firstSticker
                            )
                        )
                    ),
                    CustomStickerCategoryItem(
                        StickerCategory.SPONSORED.categoryId,
                        SponsoredStickersFragment::class.java,
                        StickerCategory.SPONSORED.categoryName,
                        ImageSource.create(
                            Uri.parse(
                                SponsoredStickers().firstSticker
                            )
                        )
                    )

                )
            }

        // This is the same object that was passed in, now carrying the five categories.
        return settingsList
    }
}
