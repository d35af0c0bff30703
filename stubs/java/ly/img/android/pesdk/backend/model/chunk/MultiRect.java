// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.backend.model.chunk;

import android.graphics.RectF;

/** A rectangle; obtained and recycled (the pooling of the real SDK is not needed here). */
public class MultiRect extends RectF {
    public static MultiRect obtain(float left, float top, float right, float bottom) {
        MultiRect rect = new MultiRect();
        rect.set(left, top, right, bottom);
        return rect;
    }

    public static MultiRect obtain(int left, int top, int right, int bottom) {
        return obtain((float) left, (float) top, (float) right, (float) bottom);
    }

    public static MultiRect obtainEmpty() {
        return new MultiRect();
    }

    public float getWidth() {
        return width();
    }

    public float getHeight() {
        return height();
    }

    public void recycle() {
        setEmpty();
    }
}
