/*
 * Sets up crash reporting for either the application process or a single service. Both entry
 * points call initialize, which reads the Sentry DSN from LPVariables and starts Sentry at most
 * once. The SENTRY_STARTED flag guards against a second start. The application path also registers
 * lifecycle callbacks that attach activity context to later Sentry events. When the DSN is empty,
 * Sentry is not started and the failure is recorded to Firebase Crashlytics instead.
 * setUserIdentifier sends the same user id string to both reporters.
 */
package com.melmelin.global;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melmelin.model.User;
import com.melmelin.util.HelpersKt;

import io.sentry.Breadcrumb;
import io.sentry.Sentry;
import io.sentry.android.core.SentryAndroid;

import java.util.concurrent.atomic.AtomicBoolean;

public class CrashHandler {

    /**
     * Process-wide flag, set to true inside the Sentry options callback. Once it is true, every
     * later initializeSentry call returns immediately.
     */
    private static final AtomicBoolean SENTRY_STARTED = new AtomicBoolean(false);

    public static boolean isSentryStarted() {
        return SENTRY_STARTED.get();
    }

    public static void initializeApplication(Application application) {
        initialize(application);
        // Only the application path registers activity callbacks; the service path tags events
        // with the service name instead.
        application.registerActivityLifecycleCallbacks(new CrashActivityLifeCycleCallback());
    }

    public static void initializeService(Service application, String name) {
        initialize(application);
        // This tag is set even when initializeSentry returned early because Sentry was disabled or
        // the DSN was empty.
        Sentry.setTag("Service", name);
    }

    public static void setUserIdentifier(User user) {
        // The numeric id becomes text, so an id of 42 is sent as "42" to both Crashlytics and
        // Sentry.
        String userID = String.valueOf(user.getId());
        FirebaseCrashlytics.getInstance().setUserId(userID);
        io.sentry.protocol.User sentryUser = new io.sentry.protocol.User();
        sentryUser.setId(userID);
        Sentry.setUser(sentryUser);
    }

    static private String getSentryDSN() {
        return LPVariables.sentryDSN;
    }

    static private void initialize(Context context) {
        initializeSentry(context, getSentryDSN());
    }

    /**
     * Has no effect if Sentry is already started or the LPVariables flag is off. An empty DSN is
     * reported to Crashlytics and Sentry stays off.
     */
    public static void initializeSentry(Context context, String DSN) {
        // If sentry is started or is not enabled. do nothing
        if (isSentryStarted() || !LPVariables.enableSentry) {
            return;
        }

        if (HelpersKt.isEmpty(DSN)) {
            // Sentry DSN is not set up.
            // record this exception to Firebase Crashlytics.
            FirebaseCrashlytics.getInstance().recordException(
                    new IllegalStateException("Could not get Sentry DSN from Leanplum")
            );
            return;
        }

        // SENTRY_STARTED is set at the end of this configuration callback, so it becomes true only
        // after the SDK has run the callback.
        SentryAndroid.init(context, options -> {
            options.setDsn(DSN);
            options.setRelease("com.melmelin@4.16.8b+330732");
            options.setEnvironment("production-release");
            options.setDebug(false);
            options.setAnrEnabled(LPVariables.enableAnrError);
            options.setAttachStacktrace(LPVariables.attachAllStackTraces);
            // Only rates strictly between 0 and 1 are applied: 0.25 keeps about a quarter of
            // events. The default 1.0, zero and out-of-range values leave the Sentry default in
            // place.
            if (LPVariables.sampleRate > 0 && LPVariables.sampleRate < 1) {
                options.setSampleRate(LPVariables.sampleRate);
            }
            options.setBeforeSend((sentryEvent, hint) -> {
                // Drop debug-level events.
                if (io.sentry.SentryLevel.DEBUG.equals(sentryEvent.getLevel())) {
                    return null;
                }
                return sentryEvent;
            });

            // Mark it as started.
            SENTRY_STARTED.set(true);
        });
    }

    /**
     * Adds activity context to Sentry. The most recently created activity becomes a tag, and
     * start, resume and pause each leave a breadcrumb.
     */
    static class CrashActivityLifeCycleCallback implements Application.ActivityLifecycleCallbacks {

        private String getActivityName(Activity activity) {
            // Short component form, for example "com.melmelin/.MainActivity" when the class is
            // inside the package.
            return activity.getComponentName().flattenToShortString();
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            // A tag holds one value, so each newly created activity replaces the previous activity
            // name.
            Sentry.setTag("activity", getActivityName(activity));
        }

        @Override
        public void onActivityStarted(Activity activity) {
            Sentry.addBreadcrumb(new Breadcrumb("Activity " + getActivityName(activity) + " was started."));
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Sentry.addBreadcrumb(new Breadcrumb("Activity " + getActivityName(activity) + " was resumed."));
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Sentry.addBreadcrumb(new Breadcrumb("Activity " + getActivityName(activity) + " was paused."));
        }

        // The following lifecycle callbacks don't require any action.
        @SuppressWarnings({"EmptyMethod", "RedundantSuppression"})
        @Override
        public void onActivityStopped(Activity activity) {
        }

        @SuppressWarnings({"EmptyMethod", "RedundantSuppression"})
        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @SuppressWarnings({"EmptyMethod", "RedundantSuppression"})
        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

}
