package com.melmelin.domain.usecase

import android.app.Application
import androidx.work.WorkManager
import com.leanplum.Leanplum
import com.qonversion.android.sdk.Qonversion
import com.melmelin.common.analytics.Analytics
import com.melmelin.data.database.MelmelinDatabase
import com.melmelin.di.IoDispatcher
import com.melmelin.domain.model.DebugMode
import com.melmelin.domain.model.DebugPayload
import com.melmelin.domain.repository.DeviceRepository
import com.melmelin.domain.repository.PreferencesRepository
import com.melmelin.domain.repository.SessionRepository
import com.melmelin.domain.repository.UserRepository
import com.melmelin.util.CacheUtil
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

/**
 * When a user logs out
 *     - unregisters the device
 *     - stops workers
 *     - clears the analytics user
 *     - clears cache
 *     - delete all tables from the database
 *     - logs out of Qonversion and the user repository
 *     - delete preferences, keeping the fcm token
 */
class LogoutUseCase @Inject constructor(
    private val application: Application,
    private val deviceRepository: DeviceRepository,
    private val analytics: Analytics,
    private val workManager: WorkManager,
    private val melmelinDatabase: MelmelinDatabase,
    private val preferencesRepository: PreferencesRepository,
    private val sessionRepository: SessionRepository,
    private val userRepository: UserRepository,
    private val logInUseCase: LogInUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    companion object {
        const val NO_PHONE_ID = "No_Phone_ID"
    }

    /**
     * A null debugPayload is a plain logout; otherwise the debug user is logged straight back in
     * once everything is cleared. Steps run in sequence, so a throw in any of them skips all later
     * ones.
     */
    suspend operator fun invoke(debugPayload: DebugPayload? = null) = withContext(ioDispatcher) {

        /**
         * Unregister device for push notifications
         */
        val phoneId = Leanplum.getDeviceId() ?: NO_PHONE_ID
        // Leanplum may return no device id; NO_PHONE_ID is sent instead so unregistering is still
        // attempted.
        deviceRepository.unregisterDevice(deviceId = phoneId)

        /**
         * Make sure workers don't run beyond logout
         */
        workManager.cancelAllWork()

        /**
         * Clear analytics user
         */
        analytics.clearUser()

        /**
         * Clear cache
         */
        CacheUtil.clearCache(application.applicationContext)

        /**
         * Delete database
         */
        melmelinDatabase.clearAllTables()

        Qonversion.sharedInstance.logout()

        userRepository.logout()

        /**
         * Save fcm token since clearing preferences will clear
         */
        val fcmToken = sessionRepository.fcmToken.firstOrNull()

        /**
         * Delete all preferences
         */
        preferencesRepository.clearPreferences()
        com.melmelin.global.Application.setAccessToken("")

        /**
         * Set the fcm token again
         */
        if (fcmToken != null) { sessionRepository.setFcmToken(fcmToken) }

        /**
         * Log in the debug payload user, if any
         */
        when(debugPayload) {
            null -> {
                // Preferences were just cleared, so the flag is written back explicitly.
                preferencesRepository.setSkipAnalytics(false)
            }
            else -> {
                // Analytics are skipped only in DebugMode.R.
                preferencesRepository.setSkipAnalytics(debugPayload.mode == DebugMode.R)
                // logInUseCase registers the device with the stored fcm token, so the token must
                // be restored above before this call.
                logInUseCase(accessToken = debugPayload.tempAccessToken, user = debugPayload.user)
            }
        }



    }
}
