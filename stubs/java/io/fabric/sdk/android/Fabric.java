// Stand-in for the Fabric SDK (old Crashlytics); the real SDK is not served here.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

public final class Fabric {
    private static Fabric singleton;

    private final Context context;
    private final List<Kit> kits;

    private Fabric(Context context, List<Kit> kits) {
        this.context = context;
        this.kits = kits;
    }

    /**
     * Kits are only stored, never started, unlike the real Fabric.with.
     */
    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric(context.getApplicationContext(), Arrays.asList(kits));
            Log.d("Fabric", "Initialized with " + kits.length + " kit(s)");
        }
        return singleton;
    }
}
