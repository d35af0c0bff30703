// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import ly.img.android.pesdk.backend.decoder.ImageSource;

public class ColorFillSource {
    private final ImageSource background;
    private final ImageSource fill;

    public ColorFillSource(ImageSource background, ImageSource fill) {
        this.background = background;
        this.fill = fill;
    }

    /** The background with the fill drawn over it in the given colour. */
    public Bitmap getColoredBitmap(int color) {
        Bitmap bg = background.getBitmap();
        Bitmap fg = fill.getBitmap();
        int width = Math.max(1, bg != null ? bg.getWidth() : fg != null ? fg.getWidth() : 1);
        int height = Math.max(1, bg != null ? bg.getHeight() : fg != null ? fg.getHeight() : 1);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        if (bg != null) canvas.drawBitmap(bg, 0, 0, null);
        if (fg != null) {
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(fg, 0, 0, paint);
        } else {
            canvas.drawColor(color, PorterDuff.Mode.SRC_ATOP);
        }
        return result;
    }
}
