/*
 * Sticker page that fills the shared sticker grid with the milestones sticker set.
 */
package com.melmelin.integration.imgly.stickersui

import com.melmelin.integration.imgly.stickers.ImglyStickers
import com.melmelin.integration.imgly.stickers.MilestonesStickers

class MilestoneStickersFragment : MelmelinStickersFragment() {
    override fun stickerClass(): ImglyStickers = MilestonesStickers()
}
