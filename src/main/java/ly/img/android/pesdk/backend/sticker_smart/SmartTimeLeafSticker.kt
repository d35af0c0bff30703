package ly.img.android.pesdk.backend.sticker_smart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

import kotlin.math.roundToInt

import ly.img.android.IMGLY
import ly.img.android.pesdk.backend.model.ImageSize
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.smart.SmartSticker
import ly.img.android.pesdk.utils.BitmapFactoryUtils

/**
 * This class represents a sticker with a time text. It consists of 2 background leaf bitmaps.
 */
open class SmartTimeLeafSticker(
        context: Context,
        amPmMarkerColor: Int,
        textColor: Int,
        font: SmartSticker.Font = SmartSticker.Font.OpenSans) : SmartTimeSticker(context, amPmMarkerColor, textColor, font) {

    /**
     * Bounds are measured once at the sticker font size. The hour and minute strings are fixed in
     * the superclass init, so these bounds never go stale.
     */
    protected val hoursTextBounds: MultiRect by lazy { drawableFont.boundsOf(hours, fontSize) }
    protected val minutesTextBounds: MultiRect by lazy { drawableFont.boundsOf(minutes, fontSize) }

    /**
     * The radius of bottom corners for the background bitmap.
     */
    override val cornerRadius: Float = 30f

    /**
     * The fixed 1024 width holds both leaves. The height is one leaf plus the am-pm inset, e.g.
     * 478 + 0 = 478 in 24-hour mode.
     */
    public override fun calculateSize(): ImageSize {
        return ImageSize(1024, (boxLeafHeight + insetsBottom).roundToInt())
    }

    /**
     * The sticker background bitmap isn't drawn. Instead, left and right leaf bitmaps
     * are individually drawn in the [draw] method.
     */
    override fun drawBackground(canvas: Canvas) = Unit

    /**
     * Draws this sticker's content (the text, the background and an am/pm marker, if any).
     */
    override fun draw(canvas: Canvas) {

        // 1. Draw background leafes
        val resources = context?.resources ?: IMGLY.getAppResource()
        // One bitmap is drawn twice, once for each leaf.
        val bitmap = BitmapFactoryUtils.drawResource(resources, R.drawable.imgly_smart_time_leafes)
        val leafPaint = Paint().apply { isFilterBitmap = true }
        // Pooled rect that must be recycled before draw returns. The left leaf spans 0..478.
        val bitmapBounds = MultiRect.obtain(0, 0, boxLeafWidth, boxLeafHeight)

        // draw left leaf
        canvas.drawBitmap(bitmap, null, bitmapBounds, leafPaint)
        // draw hours text
        canvas.drawText(hours,
                bitmapBounds.centerX() - hoursTextBounds.centerX(),
                bitmapBounds.centerY() - hoursTextBounds.centerY(),
                textPaint)

        // translate bitmap bounds to draw right leaf
        bitmapBounds.offsetTo(size.width - bitmapBounds.width, 0f)
        // draw right leaf
        canvas.drawBitmap(bitmap, null, bitmapBounds, leafPaint)
        // draw minute text
        canvas.drawText(minutes,
                bitmapBounds.centerX() - minutesTextBounds.centerX(),
                bitmapBounds.centerY() - minutesTextBounds.centerY(),
                textPaint)

        // Recycle only after the last use of bitmapBounds. The right leaf started at x = 1024 -
        // 478 = 546.
        bitmapBounds.recycle()

        // 2. Draw am-pm marker
        drawMarker(canvas)
    }

    /**
     * Leaf size in pixels, used both for drawing and for the sticker height.
     */
    companion object {
        const val boxLeafWidth = 478
        const val boxLeafHeight = 478
    }
}
