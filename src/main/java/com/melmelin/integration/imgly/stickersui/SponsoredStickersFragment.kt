/*
 * Sticker page that fills the shared sticker grid with the sponsored sticker set.
 */
package com.melmelin.integration.imgly.stickersui

import com.melmelin.integration.imgly.stickers.ImglyStickers
import com.melmelin.integration.imgly.stickers.SponsoredStickers

class SponsoredStickersFragment : MelmelinStickersFragment() {
    override fun stickerClass(): ImglyStickers = SponsoredStickers()
}
