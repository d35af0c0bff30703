/*
 * Sticker page that fills the shared sticker grid with the dates sticker set.
 */
package com.melmelin.integration.imgly.stickersui

import com.melmelin.integration.imgly.stickers.DatesStickers
import com.melmelin.integration.imgly.stickers.ImglyStickers

class DateStickersFragment : MelmelinStickersFragment() {
    override fun stickerClass(): ImglyStickers = DatesStickers()
}
