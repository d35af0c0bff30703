/*
 * Sends an FCM token to the server on a background worker. enqueueWork stores the token as an
 * intent extra and queues it. onHandleWork reads the extra back and passes a non-blank token to
 * DeviceApi.
 */
package com.melmelin.global

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.melmelin.apis.DeviceApi
import com.melmelin.global.EventLog.logException

class MelmelinFcmRegistrationJobService() : JobIntentService() {

    companion object {
        const val TAG = "MelmelinFcmRegistrationJobService"

        /**
         * Every enqueue uses this one id, as JobIntentService expects one id per service class.
         */
        private const val JOB_ID = 1002
        private const val TOKEN = "token"

        fun enqueueWork(context: Context, token: String) {

            val intent = Intent().apply {
                putExtra(TOKEN, token)
            }

            enqueueWork(
                context,
                MelmelinFcmRegistrationJobService::class.java,
                JOB_ID,
                intent
            )
        }
    }

    override fun onHandleWork(intent: Intent) {
        val token: String? = intent.getStringExtra(TOKEN)
        try {
            // A missing or blank token sends nothing.
            token?.let {
                if (it.isNotBlank()) {
                    sendRegistrationToServer(it)
                }
            }
        } catch (e: Exception) {
            // A failed registration is logged and not rethrown, so the job ends normally.
            logException(e)
        }
    }

    private fun sendRegistrationToServer(token: String) {
        val deviceApi = DeviceApi(this)
        deviceApi.registerDevice(token)
    }
}
