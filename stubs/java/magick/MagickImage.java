// Stand-in for the ImageMagick port's magick.MagickImage (android-lib-magick); the real library is not served here.
// The code only passes the image between helpers; it holds the decoded picture.
package magick;

import android.graphics.Bitmap;

public class MagickImage {
    private final Bitmap bitmap;

    public MagickImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
