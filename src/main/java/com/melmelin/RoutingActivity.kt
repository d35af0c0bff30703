/*
 * Decides the first screen after launch. The splash screen stays up while RoutingViewModel reports
 * whether a session exists. A true value opens MainActivity. A false value waits up to five
 * seconds for Leanplum variables, then opens LoginActivity either from the variables callback or
 * after the timeout. A null value starts nothing. Every route goes through launchActivity, which
 * clears the task and finishes this activity.
 */
package com.melmelin

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.leanplum.Leanplum
import com.leanplum.callbacks.VariablesChangedCallback
import com.melmelin.common.analytics.leanplum.LeanplumVariables
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import logcat.logcat

@AndroidEntryPoint
class RoutingActivity : Hilt_RoutingActivity() {
    companion object {
        private const val TAG = "RoutingActivity"
        private const val TIMEOUT = 5000L
    }

    private val viewModel by viewModels<RoutingViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library needs this before super.onCreate.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)
        // The condition is always true, so the splash screen stays until finish() closes this
        // activity.
        splashScreen.setKeepOnScreenCondition { true }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.hasSession.collect {
                    if (it == true) {
                        launchActivity(Intent(this@RoutingActivity, MainActivity::class.java))
                    } else if (it == false) {
                        // Started in the repeating block, so the wait is cancelled when the
                        // activity stops and starts again when it is started and the value replays.
                        launch {
                            try {
                                getVariablesOrTimeout(5000) // 5 seconds
                            } catch (e: TimeoutCancellationException) {
                                logcat(TAG) { "Leanplum variables timed out" }
                                launchActivity(
                                    intent = Intent(this@RoutingActivity, LoginActivity::class.java),
                                    variablesTimedOut = true
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Suspends until Leanplum reports changed variables or the timeout elapses. On timeout,
     * withTimeout throws TimeoutCancellationException, which the caller handles. The success route
     * to LoginActivity is launched inside the callback, not after the await.
     */
    private suspend fun getVariablesOrTimeout(timeout: Long) {
        val initialisationComplete = CompletableDeferred<Unit>()
        val variablesChangedCallback = object : VariablesChangedCallback() {
            override fun variablesChanged() {
                // Completing the deferred lets the await below return before the timeout fires.
                initialisationComplete.complete(Unit)
                logcat(TAG) { "Leanplum variables changed" }
                launchActivity(
                    intent = Intent(this@RoutingActivity, LoginActivity::class.java),
                    variablesTimedOut = false
                )
            }
        }
        Leanplum.addVariablesChangedHandler(variablesChangedCallback)

        try {
            withTimeout(timeout) {
                initialisationComplete.await()
            }
        } finally {
            // Runs on success, timeout or cancellation, so a variables change after stopping
            // cannot start LoginActivity from a stale callback.
            Leanplum.removeVariablesChangedHandler(variablesChangedCallback)
        }
    }

    private fun launchActivity(intent: Intent, variablesTimedOut: Boolean? = null) {
        // Clearing the task and starting a new one removes this activity from the back stack.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        // Only the login routes pass a value, so MainActivity gets no extras.
        variablesTimedOut?.let {
            intent.putExtras(Bundle().apply {
                putBoolean("timedOut", it)
                putString("screenViewed", LeanplumVariables.welcomeTest)
            })
        }
        startActivity(intent)
        finish()
    }
}
