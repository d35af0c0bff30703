package com.melmelin.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.tracking.event.ActionEvent
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.payload.SubConfirmationPayload
import com.melmelin.di.IoDispatcher
import com.melmelin.domain.repository.SubscriptionRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * This worker checks if the user's temporary subscription has been confirmed with the server.
 * If the subscription has been confirmed, the succeeded event will be logged.
 *
 * If the subscription has not been confirmed, the worker will retry.
 *
 * If the product ID is missing or the max number of attempts has been exceeded, the work fails
 * and the failed event will be logged.
 */
@HiltWorker
class TemporarySubscriptionWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val analytics: Analytics,
    private val subscriptionRepository: SubscriptionRepository,
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher,
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Read once when the worker is built; null means the input had no product key.
     */
    private val product = inputData.getString(PRODUCT_KEY)

    override suspend fun doWork(): Result {
        return withContext(ioDispatcher) {
            // Checked before the attempt limit, so a missing product fails on the first run
            // without calling the server.
            if (product == null) {
                // We cannot proceed without a product id, mark work as failed
                val errorData = Data.Builder()
                    .putString(ERROR_KEY, PRODUCT_ID_MISSING)
                    .build()
                return@withContext logAndReturnResult(Result.failure(errorData))
            } else if (runAttemptCount > MAX_ATTEMPTS) {
                val errorData = Data.Builder()
                    .putString(ERROR_KEY, MAX_ATTEMPTS_REACHED)
                    .build()
                return@withContext logAndReturnResult(Result.failure(errorData))
            } else {
                val payload = SubConfirmationPayload(
                    product,
                    "YOUR_SUBSCRIPTION_CONFIRMATION_KEY"
                )
                // Any error is retried with WorkManager's backoff until the attempt limit is
                // passed.
                return@withContext when (val resource = subscriptionRepository.confirmSubscription(payload)) {
                    is Resource.Error -> logAndReturnResult(Result.retry())
                    is Resource.Success -> logAndReturnResult(Result.success())
                }
            }
        }
    }

    /**
     * Logs failure and success events and returns the result unchanged; a retry logs nothing.
     */
    private fun logAndReturnResult(result: Result): Result {
        // Fallback only for the log property; the failure branch already reports the missing
        // product as the reason.
        val productId = product ?: "product ID missing"
        // Only failures set ERROR_KEY, so success and retry give an empty reason.
        val errorData = result.outputData.getString(ERROR_KEY) ?: ""
        when (result) {
            // Failures carry the error reason in their output data, so match on the type
            is Result.Failure -> analytics.logEvent(
                category = EventCategory.SUBSCRIPTION_PURCHASE,
                name = ActionEvent.TEMPORARY_SUBSCRIPTION_FAILED.eventName,
                params = mapOf(
                    "product_id" to productId,
                    "reason" to errorData
                )
            )

            // Matches by equality, so only a success with empty output data is logged here.
            Result.success() -> analytics.logEvent(
                category = EventCategory.SUBSCRIPTION_PURCHASE,
                name = ActionEvent.TEMPORARY_SUBSCRIPTION_SUCCESSFUL.eventName,
                params = mapOf(
                    "product_id" to productId,
                )
            )
        }
        return result
    }

    companion object {
        const val PRODUCT_KEY = "product_key"
        const val ERROR_KEY = "error"
        const val MAX_ATTEMPTS = 12

        const val PRODUCT_ID_MISSING = "Product ID missing"
        const val MAX_ATTEMPTS_REACHED = "Max attempts reached"
    }
}
