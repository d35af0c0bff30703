/*
 * Sticker page that fills the shared sticker grid with the doodle sticker set.
 */
package com.melmelin.integration.imgly.stickersui

import com.melmelin.integration.imgly.stickers.DoodleStickers
import com.melmelin.integration.imgly.stickers.ImglyStickers

class DoodleStickersFragment : MelmelinStickersFragment() {
    override fun stickerClass(): ImglyStickers = DoodleStickers()
}
