// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.backend.text_design.type;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;

public class DrawableFont {
    private final Typeface font;

    public DrawableFont(Typeface font) {
        this.font = font;
    }

    public Typeface getFont() {
        return font;
    }

    /** The bounds of the text drawn in this font at the given size, relative to the baseline origin. */
    public MultiRect boundsOf(String text, float fontSize) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(font);
        paint.setTextSize(fontSize);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return MultiRect.obtain(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }
}
