// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.backend.smart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import ly.img.android.pesdk.backend.model.ImageSize
import ly.img.android.pesdk.backend.text_design.type.DrawableFont

/** A sticker drawn from live data (date, time, ...). */
abstract class SmartSticker(val context: Context) {
    /** The SDK's font files are not here; each font is drawn with the closest system family. */
    enum class Font(val family: String) {
        OpenSans("sans-serif")
    }

    val size: ImageSize by lazy { calculateSize() }

    protected abstract fun calculateSize(): ImageSize

    abstract fun draw(canvas: Canvas)

    protected fun getDrawableFont(font: Font): DrawableFont = DrawableFont(Typeface.create(font.family, Typeface.NORMAL))

    /** A fill paint in the box colour, or null for no box. */
    protected fun createBoxPaint(color: Int): Paint? =
        if (color == Color.TRANSPARENT) null else Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            style = Paint.Style.FILL
        }

    /** A stroke paint in the outline colour, or null for no outline. */
    protected fun createTextOutlinePaint(color: Int): TextPaint? =
        if (color == Color.TRANSPARENT) null else TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            style = Paint.Style.STROKE
            strokeWidth = 6f
        }
}
