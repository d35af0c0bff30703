// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.backend.model;

import android.content.Intent;
import android.net.Uri;

import ly.img.android.pesdk.ui.activity.ImgLyIntent;

/** The result of an editor run, read from the result intent. */
public class EditorSDKResult {
    private final Intent intent;

    public EditorSDKResult(Intent intent) {
        this.intent = intent;
    }

    public Uri getSourceUri() {
        return intent.getParcelableExtra(ImgLyIntent.SOURCE_IMAGE_URI);
    }

    public Uri getResultUri() {
        return intent.getParcelableExtra(ImgLyIntent.RESULT_IMAGE_URI);
    }
}
