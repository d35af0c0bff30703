/*
 * Sets up Sentry crash reporting from remote Leanplum variables and attaches the current user to
 * outgoing events. The init block registers a handler that runs once, on the first Leanplum
 * variables-changed callback, and calls initializeSentry if enableSentry is on. initializeSentry
 * configures Sentry options and installs a before-send hook. That hook filters exceptions against
 * blacklists, saves the id of unhandled crashes, and drops events with nothing left. setUser
 * updates currentUser, which the hook reads for every event, and a crash in the previous run is
 * signalled through userFeedback.
 */
package com.melmelin.common.analytics.sentry

import android.content.Context
import android.os.Build
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.leanplum.Leanplum
import com.leanplum.callbacks.VariablesChangedCallback
import com.melmelin.common.analytics.leanplum.LeanplumVariables
import com.melmelin.domain.model.User
import com.melmelin.domain.repository.PreferencesRepository
import com.melmelin.extension.concat
import com.melmelin.extension.isEmpty
import com.melmelin.extension.shouldBeIgnored
import dagger.hilt.android.qualifiers.ApplicationContext
import io.sentry.Hint
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.android.core.SentryAndroid
import io.sentry.protocol.User as SentryUser
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import logcat.logcat

/**
 * A single instance means there is one Leanplum handler and one shared currentUser for the whole
 * app.
 */
@Singleton
class SentryManager @Inject constructor(
    @ApplicationContext private val context: Context,
    internal val preferencesRepository: PreferencesRepository
) {

    /**
     * The before-send hook reads this for each event; while it is null, events are sent with no
     * user.
     */
    private var currentUser: User? = null
    /**
     * Rendezvous channel: trySend succeeds only if a collector of userFeedback is already waiting,
     * and otherwise the signal is lost.
     */
    private val _userFeedbackChannel = Channel<Unit>()
    val userFeedback: Flow<Unit> = _userFeedbackChannel.receiveAsFlow()

    init {
        Leanplum.addVariablesChangedHandler(object : VariablesChangedCallback() {
            override fun variablesChanged() {
                if (LeanplumVariables.enableSentry) {
                    initializeSentry(context)
                }
                // Because the handler is removed after its first call, later variable updates
                // never re-run Sentry setup, whatever enableSentry becomes.
                Leanplum.removeVariablesChangedHandler(this)
            }
        })
    }

    fun initializeSentry(context: Context) {
        logcat { "Initializing Sentry" }

        // Without a DSN, Sentry is not initialized and the crash-last-run check is skipped; the
        // missing value is reported to Crashlytics instead.
        if (LeanplumVariables.sentryDSN.isEmpty()) {
            FirebaseCrashlytics.getInstance().recordException(
                IllegalStateException("Could not get Sentry DSN from Leanplum")
            )
            return
        }

        SentryAndroid.init(context) { options ->
            options.dsn = LeanplumVariables.sentryDSN
            options.release = "com.melmelin"
                .concat { "@" }
                .concat { "5.7.1-prod" }
                .concat { "+" }
                .concat { "331059" }
            options.environment = "prod"
                .concat { "-" }
                .concat { "release" }
            // These values are read only once, at init, so later Leanplum changes do not
            // reconfigure them.
            options.isAnrEnabled = LeanplumVariables.enableAnrError
            options.isAttachStacktrace = LeanplumVariables.attachAllStackTraces
            options.maxBreadcrumbs = LeanplumVariables.maxBreadcrumbs
            options.tracesSampleRate = LeanplumVariables.traceRate
            // Only values strictly between 0 and 1 are applied. For example, 0.25 is set, while 0,
            // 1 or 1.5 leave the option unset.
            if (LeanplumVariables.sampleRate > 0.0 && LeanplumVariables.sampleRate < 1.0) {
                options.sampleRate = LeanplumVariables.sampleRate
            }
            options.setDiagnosticLevel(getDiagnosticLevel(LeanplumVariables.errorTypes))

            // For each event that comes to SentryManager, we want:
            // To set the user from the current User
            // To filter out exceptions, based on the exception value, apiLevel and crash stacktrace

            options.setBeforeSend { event: SentryEvent, _: Hint ->
                event.user = getSentryUser(currentUser)

                // The SDK level is passed as text, alongside the string blacklist values.
                val apiLevel = Build.VERSION.SDK_INT.toString()

                // Unlike the options above, the blacklists are read on every event. A missing
                // "messages" or "apiLevel" key becomes an empty list.
                val blackListMessages = LeanplumVariables.blacklistErrors["messages"]?.values?.toList() ?: emptyList()
                val blacklistApiLevels = LeanplumVariables.blacklistErrors["apiLevel"]?.values?.toList() ?: emptyList()

                // This is null when the event has no exceptions, which makes the hook return null
                // and drop the event.
                val filteredExceptions = event.exceptions?.filter {
                    !it.shouldBeIgnored(event, apiLevel, blackListMessages, blacklistApiLevels)
                }

                logcat { "Event: $event" }
                logcat { "Exceptions: $filteredExceptions" }

                // Remember the event id of an unhandled crash for User Feedback
                filteredExceptions?.let { exceptions ->
                    if (exceptions.isNotEmpty()) {
                        // Only a mechanism with isHandled == false counts here; a null mechanism
                        // or a null flag does not.
                        val isUserHandled = exceptions.any { it.mechanism?.isHandled == false }
                        if (isUserHandled) {
                            event.eventId?.let { eventId ->
                                runBlocking {
                                    logcat { "Crash event id: $eventId" }
                                    preferencesRepository.setLastCrashEventId(eventId.toString())
                                }
                            }
                        }
                    }
                }

                // Send the event only if some exceptions remain after filtering
                return@setBeforeSend filteredExceptions?.let {
                    // For example, two exceptions that are both ignored give an empty list and
                    // null, so the event is discarded; one kept exception sends it.
                    if (filteredExceptions.isNotEmpty()) event
                    else null
                }
            }
        }

        // Logic for checking/ displaying a User Feedback Dialog after the app was restarted
        val hasCrashedInLastSession = Sentry.isCrashedLastRun()
        // isCrashedLastRun is nullable, so null counts as no crash.
        if (hasCrashedInLastSession == true && LeanplumVariables.allowUserFeedback) {
            _userFeedbackChannel.trySend(Unit)
        }
    }

    fun setUser(user: User) {
        currentUser = user
        // currentUser is also kept because the before-send hook overwrites event.user on each
        // event.
        Sentry.setUser(getSentryUser(user))
    }

    /**
     * Copies id, username, email and full name; a null user gives null, so events carry no user
     * data.
     */
    private fun getSentryUser(currentUser: User?): SentryUser? {
        currentUser?.let {
            val sentryUser = SentryUser()
            sentryUser.id = it.userId.toString()
            sentryUser.username = it.username
            sentryUser.email = it.emailAddress
            sentryUser.name = it.fullName
            return sentryUser
        }
        return null
    }

    /**
     * Matching is exact and case-sensitive: "error" gives ERROR, while "Error", an empty string or
     * any unknown text falls back to DEBUG.
     */
    private fun getDiagnosticLevel(level: String): SentryLevel {
        return when(level) {
            DEBUG_DIAGNOSTIC_LEVEL -> SentryLevel.DEBUG
            WARNING_DIAGNOSTIC_LEVEL -> SentryLevel.WARNING
            INFO_DIAGNOSTIC_LEVEL -> SentryLevel.INFO
            ERROR_DIAGNOSTIC_LEVEL -> SentryLevel.ERROR
            FATAL_DIAGNOSTIC_LEVEL -> SentryLevel.FATAL
            else -> SentryLevel.DEBUG
        }
    }

    companion object {
        private const val DEBUG_DIAGNOSTIC_LEVEL = "debug"
        private const val WARNING_DIAGNOSTIC_LEVEL = "warning"
        private const val INFO_DIAGNOSTIC_LEVEL = "info"
        private const val ERROR_DIAGNOSTIC_LEVEL = "error"
        private const val FATAL_DIAGNOSTIC_LEVEL = "fatal"
    }
}
