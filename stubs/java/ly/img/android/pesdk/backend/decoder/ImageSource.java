// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
// Remote (http) images are not fetched: only local sources are read.
package ly.img.android.pesdk.backend.decoder;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.io.InputStream;

import ly.img.android.IMGLY;
import ly.img.android.pesdk.backend.model.ImageSize;
import ly.img.android.pesdk.utils.BitmapFactoryUtils;

/** An image given as a resource or a uri (file, content or android.resource); decoded when asked for. */
public class ImageSource implements Parcelable {
    public static final Parcelable.Creator<ImageSource> CREATOR = new Parcelable.Creator<ImageSource>() {
        @Override
        public ImageSource createFromParcel(Parcel source) {
            return new ImageSource(source.readInt(), source.readParcelable(Uri.class.getClassLoader()));
        }

        @Override
        public ImageSource[] newArray(int size) {
            return new ImageSource[size];
        }
    };

    private final int resourceId;
    private final Uri uri;

    private ImageSource(int resourceId, Uri uri) {
        this.resourceId = resourceId;
        this.uri = uri;
    }

    public static ImageSource create(int resourceId) {
        return new ImageSource(resourceId, null);
    }

    public static ImageSource create(Uri uri) {
        return new ImageSource(0, uri);
    }

    public int getResourceId() {
        return resourceId;
    }

    public Bitmap getBitmap() {
        if (resourceId != 0) return BitmapFactoryUtils.drawResource(IMGLY.getAppResource(), resourceId);
        try (InputStream in = open()) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** The image scaled down to fit the given size (a size of 0 or less keeps the original). */
    public Bitmap getBitmap(int width, int height, boolean exact) {
        Bitmap bitmap = getBitmap();
        if (bitmap == null || width <= 0 || height <= 0) return bitmap;
        float scale = Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        if (!exact && scale >= 1f) return bitmap;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    public ImageSize getSize() {
        if (resourceId != 0) {
            Bitmap bitmap = getBitmap();
            return bitmap == null ? new ImageSize(0, 0) : new ImageSize(bitmap.getWidth(), bitmap.getHeight());
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = open()) {
            if (in != null) BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return new ImageSize(0, 0);
        }
        return new ImageSize(Math.max(0, options.outWidth), Math.max(0, options.outHeight));
    }

    private InputStream open() throws IOException {
        if (uri == null) return null;
        String scheme = uri.getScheme();
        if (!ContentResolver.SCHEME_FILE.equals(scheme) && !ContentResolver.SCHEME_CONTENT.equals(scheme)
                && !ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme)) {
            return null;
        }
        return IMGLY.getAppContext().getContentResolver().openInputStream(uri);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ImageSource)) return false;
        ImageSource that = (ImageSource) o;
        return resourceId == that.resourceId && (uri == null ? that.uri == null : uri.equals(that.uri));
    }

    @Override
    public int hashCode() {
        return 31 * resourceId + (uri == null ? 0 : uri.hashCode());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resourceId);
        dest.writeParcelable(uri, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
