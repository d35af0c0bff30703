/*
 * Sticker page that fills the shared sticker grid with the hipster sticker set.
 */
package com.melmelin.integration.imgly.stickersui

import com.melmelin.integration.imgly.stickers.HipsterStickers
import com.melmelin.integration.imgly.stickers.ImglyStickers

class HipsterStickersFragment : MelmelinStickersFragment() {
    override fun stickerClass(): ImglyStickers = HipsterStickers()
}
