// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

public final class IMGLY {
    private IMGLY() {
    }

    /** The running application (the SDK's own initializer is not here, so it is looked up). */
    public static Context getAppContext() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application context", e);
        }
    }

    public static Resources getAppResource() {
        return getAppContext().getResources();
    }
}
