// Stand-in for comScore's analytics SDK (see com.comscore.Analytics): its logger, to android.util.Log.
package com.comscore.util.log;

import android.util.Log;

public final class Logger {
    public static void e(String message) {
        Log.e("comScore", message);
    }

    private Logger() {}
}
