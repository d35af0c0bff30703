/*
 * Static fields annotated as Leanplum variables and grouped by purpose, with initializers as
 * defaults. CrashHandler reads the Sentry group.
 */
package com.melmelin.global;

import com.leanplum.annotations.Variable;

public class LPVariables {

    // Variables for sentry.
    @Variable(group = "Sentry")
    public static String sentryDSN;
    @Variable(group = "Sentry")
    public static boolean enableSentry;
    @Variable(group = "Sentry")
    public static boolean attachAllStackTraces;
    @Variable(group = "Sentry")
    public static boolean enableAnrError = true;
    /**
     * With the default 1.0, CrashHandler applies no sample rate.
     */
    @Variable(group = "Sentry")
    public static double sampleRate = 1.0;

    @Variable(group = "AndroidFeatureFlags")
    public static int imageLoadingOption = 1;

    @Variable(group = "FeatureFlagsAndroid")
    public static boolean showTopics = false;

}
