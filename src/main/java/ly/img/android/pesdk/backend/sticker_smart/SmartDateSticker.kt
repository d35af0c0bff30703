package ly.img.android.pesdk.backend.sticker_smart

import android.content.Context
import android.graphics.Color

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

import ly.img.android.pesdk.backend.smart.SmartSticker
import ly.img.android.pesdk.backend.smart.SmartTextBoxedSticker

/**
 * This class represents a sticker with a date text.
 */
open class SmartDateSticker(
        context: Context,
        textColor: Int,
        font: SmartSticker.Font = SmartSticker.Font.OpenSans,
        outlineColor: Int = Color.TRANSPARENT,
        boxColor: Int = Color.TRANSPARENT) : SmartTextBoxedSticker(context, textColor, font, outlineColor, boxColor) {

    /**
     * The size of the font.
     */
    override val fontSize: Float = 152f

    /**
     * Padding around the text inside the background bitmap.
     */
    override val padding: Float = 38f

    /**
     * Formats and generates a date text.
     */
    override fun generateText(): String {
        // LONG style in the default locale, so wording and field order follow the device language.
        val localeFormat = SimpleDateFormat.getDateInstance(DateFormat.LONG)
        // A new Date on each call, so the text shows the day it is generated, not when the sticker
        // was built.
        return localeFormat.format(Date())
    }
}
