// Stand-in for the SafeDK runtime that the AppLovin plugin injects; the real SDK is not served here.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
