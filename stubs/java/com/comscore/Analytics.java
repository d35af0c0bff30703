// Stand-in for comScore's analytics SDK: the served one runs in a native Android library (libcomScore.so) that no
// host JVM loads. It keeps the configuration that the app gives it and sends nothing.
package com.comscore;

import android.content.Context;

public final class Analytics {
    private static final Configuration CONFIGURATION = new Configuration();

    public static Configuration getConfiguration() {
        return CONFIGURATION;
    }

    public static void start(Context context) {}

    public static void notifyHiddenEvent() {}

    private Analytics() {}
}
