// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.backend.model.state;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import ly.img.android.IMGLY;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.ImageSize;
import ly.img.android.pesdk.backend.model.state.manager.StateObservable;

/** What the source of the run is (image or video) and its size. */
public class LoadState extends StateObservable {
    public enum SourceType {
        UNKNOWN,
        BROKEN,
        IMAGE,
        VIDEO
    }

    private SourceType sourceType = SourceType.UNKNOWN;
    private ImageSize sourceSize = new ImageSize(0, 0);

    public void loadSourceInfo() {
        Uri source = getModel(LoadSettings.class).getSource();
        if (source == null) {
            sourceType = SourceType.UNKNOWN;
            return;
        }
        ImageSize size = ImageSource.create(source).getSize();
        if (size.width > 0 && size.height > 0) {
            sourceType = SourceType.IMAGE;
            sourceSize = size;
            return;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(IMGLY.getAppContext(), source);
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            sourceType = SourceType.VIDEO;
            sourceSize = new ImageSize(width == null ? 0 : Integer.parseInt(width), height == null ? 0 : Integer.parseInt(height));
        } catch (RuntimeException e) {
            sourceType = SourceType.BROKEN;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public SourceType getSourceType() {
        return sourceType;
    }

    public ImageSize getSourceSize() {
        return sourceSize;
    }
}
