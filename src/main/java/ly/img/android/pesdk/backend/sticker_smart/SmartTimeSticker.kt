package ly.img.android.pesdk.backend.sticker_smart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.text.TextPaint
import android.text.format.DateFormat

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.smart.SmartSticker
import ly.img.android.pesdk.backend.smart.SmartTextBoxedSticker
import ly.img.android.pesdk.backend.text_design.type.DrawableFont

/**
 * This class represents a sticker with a time text
 */
open class SmartTimeSticker(
        context: Context,
        amPmMarkerColor: Int,
        textColor: Int,
        font: SmartSticker.Font = SmartSticker.Font.OpenSans,
        outlineColor: Int = Color.TRANSPARENT,
        boxColor: Int =  Color.TRANSPARENT) : SmartTextBoxedSticker(context, textColor, font, outlineColor, boxColor) {

    /**
     * The date object to reference the current date.
     */
    protected val date: Date = Date()

    /**
     * Indicates whether the 24-hour or 12-hour time format is used.
     */
    protected val hasAmPmMarker: Boolean

    /**
     * The default locale object.
     */
    private val local = Locale.getDefault()

    /**
     * The current hour formatted as a text.
     */
    protected val hours: String

    /**
     * The current minutes formatted as a text.
     */
    protected val minutes: String

    /**
     * The size of the font.
     */
    override val fontSize: Float = 330f

    /**
     * The font used to draw the am-pm marker.
     */
    protected val amPmMarkerFont: DrawableFont?

    /**
     * The am (or pm) marker
     */
    protected val amPmMarker: String

    /**
     * The font size of the am-pm marker.
     */
    protected val amPmMarkerFontSize: Float = 100f

    /**
     * The paint object that is used to draw an am-pm marker text.
     */
    protected val amPmMarkerPaint: TextPaint? by lazy {
        // if an am-pm marker is set, create amPmMarkerPaint
        if (hasAmPmMarker) {
            TextPaint(sharedTextPaint).apply {
                textSize = amPmMarkerFontSize
                // Non-null here because amPmMarkerFont is set whenever hasAmPmMarker is true.
                typeface = amPmMarkerFont!!.font
                color = amPmMarkerColor
            }
        } else {
            null
        }
    }

    /**
     * The bounds of the am-pm marker text.
     */
    protected val amPmMarkerBounds: MultiRect by lazy {
        amPmMarkerFont?.boundsOf(amPmMarker, amPmMarkerFontSize) ?: MultiRect.obtainEmpty()
    }

    /**
     * Must run before insetsBottom below, which reads amPmMarkerBounds and so needs hasAmPmMarker,
     * amPmMarker and amPmMarkerFont set here.
     */
    init {
        // Read once from the user's setting, so a later change doesn't affect this sticker.
        hasAmPmMarker = !DateFormat.is24HourFormat(context)

        // Always two digits: 14:05 gives "02" with hh and "14" with HH.
        val pattern = if (hasAmPmMarker) "hh" else "HH"
        val format = SimpleDateFormat(pattern, local)
        // Every field formats the same date, so hours, minutes and marker come from one instant.
        hours = format.format(date)

        minutes = SimpleDateFormat("mm", local).format(date)

        amPmMarkerFont = if (hasAmPmMarker) getDrawableFont(SmartSticker.Font.OpenSans) else null
        // Locale text lowercased with the same locale, e.g. "pm". It is empty in 24-hour mode.
        amPmMarker = if (hasAmPmMarker) SimpleDateFormat("a", local).format(date).lowercase(local) else ""
    }

    /**
     * Extra bottom height required to fully insert the am-pm marker text.
     */
    override val insetsBottom: Float = if (hasAmPmMarker) amPmMarkerBounds.height + 50f else 0f

    /**
     * Formats and generates a time text.
     */
    override fun generateText() = "$hours:$minutes"

    /**
     * Draws an am-pm marker without transforming the canvas.
     */
    fun drawMarker(canvas: Canvas) {
        if (hasAmPmMarker) {
            // Subtracting right and bottom puts the marker bounds flush with the bottom-right
            // corner.
            val drawX = size.width - amPmMarkerBounds.right
            val drawY = size.height - amPmMarkerBounds.bottom
            canvas.drawText(amPmMarker, drawX, drawY, amPmMarkerPaint!!)
        }
    }

    /**
     * First draws the background and the time, then draws the am-pm marker.
     */
    override fun draw(canvas: Canvas) {
        // The marker is drawn last so it lies over the background and time.
        super.draw(canvas)
        drawMarker(canvas)
    }
}
