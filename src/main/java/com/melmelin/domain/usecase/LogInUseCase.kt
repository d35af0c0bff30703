/*
 * Logs a user in on the IO dispatcher by running fixed steps in order: it stores the session,
 * registers the device for push only when an FCM token is available, deletes a leftover database,
 * hands the user to the integrations and then sets up the initial sync.
 */
package com.melmelin.domain.usecase

import com.melmelin.data.network.model.UserNetwork
import com.melmelin.data.network.model.toUserEntity
import com.melmelin.data.network.payload.RegisterDevicePayload
import com.melmelin.di.IoDispatcher
import com.melmelin.domain.repository.DeviceRepository
import com.melmelin.domain.repository.SessionRepository
import com.melmelin.worker.InitialSyncWorkerManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

class LogInUseCase @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val deviceRepository: DeviceRepository,
    private val setIntegrationUserUseCase: SetIntegrationUserUseCase,
    private val syncWorkerManager: InitialSyncWorkerManager,
    private val deleteTBDatabaseUseCase: DeleteTBDatabaseUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * The value of the last step, setupInitialSync, is what withContext returns to the caller.
     */
    suspend operator fun invoke(accessToken: String, user: UserNetwork) = withContext(ioDispatcher) {
        sessionRepository.createSession(accessToken, user.toUserEntity())

        /*
        FCM Token could be null, in that case the device is not registered
         */
        sessionRepository.fcmToken.firstOrNull()?.also {
            // firstOrNull reads only the first emitted token, so a token that arrives later is not
            // registered here.
            deviceRepository.registerDevice(RegisterDevicePayload(fcmToken =  it))
        }

        deleteTBDatabaseUseCase() // Deletes the left over database, if present

        setIntegrationUserUseCase()

        syncWorkerManager.setupInitialSync()
    }
}
