// Stand-in for the Facebook SDK 3.x Session; the real SDK 3.x is not served here (and its classes clash with SDK 5).
// No 3.x login is ever opened, so there is no active session.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

public class Session {
    private static Session activeSession;

    public static Session getActiveSession() {
        return activeSession;
    }

    public boolean onActivityResult(Activity currentActivity, int requestCode, int resultCode, Intent data) {
        return false;
    }
}
