package com.melmelin;

/**
 * Build settings. The Android Gradle build wrote this class; the Maven build has none, so it is kept here by hand.
 */
public final class BuildConfig {
    /** This build is the development build that runs under Robolectric. */
    public static final boolean DEBUG = true;
    /** Store flavour: the Google Play build. */
    public static final boolean GOOGLE = true;
    /**
     * Base URL of the app's API. A setting: the system property {@code melmelin.api.url} points it at the server to use
     * (the backend stand-in of stubs/ in tests and in the README's start command).
     */
    public static final String API_URL = System.getProperty("melmelin.api.url", "http://127.0.0.1:8080/api/1/");

    private BuildConfig() {}
}
