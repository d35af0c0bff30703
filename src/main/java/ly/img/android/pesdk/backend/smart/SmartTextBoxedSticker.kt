/*
 * Draws a subclass-generated string as a sticker, optionally over a rounded box and with an
 * outline. The text, its bounds and the paints are lazy, so generateText runs once on first use
 * and later input changes are not picked up. calculateSize derives the sticker size from the text
 * bounds plus padding and insets, and draw places the box and text inside that size. A transparent
 * text color turns the text into a cut-out through the box.
 */
package ly.img.android.pesdk.backend.smart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.text.TextPaint
import kotlin.math.roundToInt

import ly.img.android.pesdk.backend.model.ImageSize
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.text_design.type.DrawableFont

abstract class SmartTextBoxedSticker(
  context: Context,
  private val textColor: Int,
  font: Font = Font.OpenSans,
  outlineColor: Int = 0,
  boxColor: Int = 0) : SmartSticker(context) {

  protected open val padding: Float = 70f
  protected open val cornerRadius: Float = 50f

  protected open val insetsTop: Float = 0f
  protected open val insetsLeft: Float = 0f
  protected open val insetsBottom: Float = 0f
  protected open val insetsRight: Float = 0f

  protected open val fontSize = 200f
  protected val drawableFont: DrawableFont = getDrawableFont(font)
  abstract fun generateText(): String

  /**
   * When this is null, drawBackground draws no box and the text paint skips the cut-out mode.
   */
  protected val boxPaint: Paint? by lazy {
    createBoxPaint(boxColor)
  }

  protected val sharedTextPaint: TextPaint by lazy {
    TextPaint().apply {
      isAntiAlias = true
      textAlign = Paint.Align.LEFT
      textSize = fontSize
      style = Paint.Style.FILL
      typeface = drawableFont.font
    }
  }

  /**
   * Transparent text is drawn in white with SRC_OUT only when a box exists, so it erases the box
   * pixels where the glyphs fall instead of drawing nothing.
   */
  protected val textPaint: TextPaint by lazy {
    TextPaint(sharedTextPaint).apply {
      if (textColor == Color.TRANSPARENT) {
        color = Color.WHITE

        if (boxPaint != null) {
          xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
        }
      } else {
        color = textColor
      }
    }
  }

  protected val textOutlinePaint: TextPaint? by lazy {
    createTextOutlinePaint(outlineColor)
  }

  protected val text: String by lazy { generateText() }

  protected val textBounds: MultiRect by lazy {
    drawableFont.boundsOf(text, fontSize)
  }

  /**
   * For bounds of 400 by 150, padding 70 and no insets, the size is 540 by 290.
   */
  override fun calculateSize(): ImageSize {
    return ImageSize(
      (textBounds.width() + 2 * padding + insetsLeft + insetsRight).roundToInt(),
      (textBounds.height() + 2 * padding + insetsTop + insetsBottom).roundToInt()
    )
  }

  /**
   * The box spans the full size minus the insets, so the padding lies inside it.
   */
  protected open fun drawBackground(canvas: Canvas) {
    boxPaint?.let {
      MultiRect.obtain(
        insetsLeft,
        insetsTop,
        size.width - insetsRight,
        size.height - insetsBottom
      ).apply {
        canvas
          .drawRoundRect(this, cornerRadius, cornerRadius, it)
        recycle()
      }
    }
  }

  override fun draw(canvas: Canvas) {
    canvas.save()
    val textPaint = textPaint
    val textOutlinePaint = textOutlinePaint

    // The separate layer confines SRC_OUT to the box drawn here, rather than erasing whatever is
    // already on the canvas below.
    if (textColor == Color.TRANSPARENT) {
      canvas.saveLayer(
        0.0f,
        0.0f,
        size.width.toFloat(),
        size.height.toFloat(),
        Paint(),
        Canvas.ALL_SAVE_FLAG
      )
    }

    drawBackground(canvas)
    // Shifting by the bounds origin puts the text's top-left corner, not its baseline, at the
    // insets plus padding; the box is drawn before this so it is not shifted.
    canvas.translate(-textBounds.left, -textBounds.top)

    // An offset outline pass acts as a shadow, then the fill, then an outline on top of the fill.
    if (textOutlinePaint != null) {
      canvas.drawText(text,
        insetsLeft + padding + SECOND_OUTLINE_OFFSET_X,
        insetsTop + padding + SECOND_OUTLINE_OFFSET_Y,
        textOutlinePaint
      )
      canvas.drawText(text, insetsLeft + padding, insetsTop + padding, textPaint)
      canvas.drawText(text, insetsLeft + padding, insetsTop + padding, textOutlinePaint)
    } else {
      canvas.drawText(text, insetsLeft + padding, insetsTop + padding, textPaint)
    }


    // Pops the layer from the transparent case first, compositing it, before the outer restore
    // pops the save made at the start.
    if (textColor == Color.TRANSPARENT) {
      canvas.restore()
    }
    canvas.restore()
  }

  companion object {
    protected const val OUTLINE_WIDTH = 6F
    protected const val SECOND_OUTLINE_OFFSET_X = 3.5f
    protected const val SECOND_OUTLINE_OFFSET_Y = 3f
  }
}
