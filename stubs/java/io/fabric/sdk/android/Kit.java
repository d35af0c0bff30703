// Stand-in for the Fabric SDK (old Crashlytics); the real SDK is not served here.
package io.fabric.sdk.android;

public abstract class Kit {
}
