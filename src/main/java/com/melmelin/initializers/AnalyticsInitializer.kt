/*
 * Runs once at startup through App Startup and brings up the analytics, attribution and Places
 * SDKs in a fixed sequence, then installs logcat logging. Because it declares no dependencies, it
 * is not ordered relative to the other initializers.
 */
package com.melmelin.initializers

import android.app.Application
import android.content.Context

import androidx.annotation.Keep
import androidx.startup.Initializer

import com.google.android.libraries.places.api.Places
import com.google.firebase.FirebaseApp
import com.melmelin.common.analytics.appsflyer.AppsFlyerHelper
import com.melmelin.common.analytics.comscore.ComscoreAnalytics
import com.melmelin.common.analytics.leanplum.LeanplumHelper
import com.melmelin.common.analytics.snowplow.SnowplowHelper

import io.branch.referral.Branch
import io.sentry.android.core.SentryLogcatAdapter

import java.net.UnknownHostException

import logcat.AndroidLogcatLogger
import logcat.LogPriority

@Keep
class AnalyticsInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        FirebaseApp.initializeApp(context)

        LeanplumHelper.initialize(context)
        SnowplowHelper.initialize(context)

        Branch.getAutoInstance(context)
        // Only an UnknownHostException from AppsFlyer is caught and logged, so a missing network
        // does not stop the remaining setup; any other exception ends create.
        try {
            AppsFlyerHelper.initialize(context)
        } catch (e: UnknownHostException) {
            SentryLogcatAdapter.e("Appsflyer", "No internet connection")
        }
        ComscoreAnalytics.launch(context)

        Places.initializeWithNewPlacesApiEnabled(context, "YOUR_PLACES_API_KEY")

        // The cast assumes the application context is the Application; logging is installed only
        // when the app is debuggable, at verbose level.
        AndroidLogcatLogger.installOnDebuggableApp(context.applicationContext as Application, LogPriority.VERBOSE)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return ArrayList()
    }
}
