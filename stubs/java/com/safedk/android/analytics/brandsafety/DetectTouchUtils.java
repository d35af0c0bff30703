// Stand-in for the SafeDK runtime that the AppLovin plugin injects; the real SDK is not served here.
// Brand-safety touch reporting has nowhere to report to, so a touch is only passed over.
package com.safedk.android.analytics.brandsafety;

import android.view.MotionEvent;
import android.view.View;

public final class DetectTouchUtils {
    private DetectTouchUtils() {
    }

    public static void viewOnTouch(String sdkPackage, View view, MotionEvent event) {
    }
}
