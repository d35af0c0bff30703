// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android;

import android.content.res.Resources;

public final class PESDK {
    private PESDK() {
    }

    public static Resources getAppResource() {
        return IMGLY.getAppResource();
    }
}
