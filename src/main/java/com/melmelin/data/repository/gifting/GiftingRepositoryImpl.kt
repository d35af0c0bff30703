/*
 * Redeems gift codes through the gifting API in two ways. redeemGift reduces the reply to a
 * RedeemGiftResponseType taken only from the HTTP status code and lets exceptions reach the
 * caller. redeemGiftTest switches to the injected IO dispatcher and wraps the body, an API error
 * or a caught exception in a Resource.
 */
package com.melmelin.data.repository.gifting

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.payload.GiftingRedeemPayload
import com.melmelin.data.network.payload.GiftingRedeemResponse
import com.melmelin.data.network.retrofit.RetrofitClient
import com.melmelin.di.IoDispatcher
import com.melmelin.domain.repository.GiftingRepository
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException

import java.io.IOException
import java.net.UnknownHostException

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import logcat.LogPriority
import logcat.logcat

@Singleton
class GiftingRepositoryImpl @Inject constructor(
    private val retrofitClient: RetrofitClient,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : GiftingRepository {

    /**
     * This runs on the caller's dispatcher with no try/catch, so network failures and codes that
     * codeToType does not map reach the caller as thrown exceptions.
     */
    override suspend fun redeemGift(payload: GiftingRedeemPayload): RedeemGiftResponseType {
        val response = retrofitClient.giftingAPI.redeemGift(payload)
        return response.code().codeToType()
    }

    override suspend fun redeemGiftTest(payload: GiftingRedeemPayload)
            : Resource<GiftingRedeemResponse> = withContext(ioDispatcher) {
        return@withContext try {
            val response = retrofitClient.giftingAPI.redeemGift(payload)
            if (response.isSuccessful) {
                // If the body is empty, the !! throws, and the last catch turns that into
                // UnknownException.
                Resource.Success(response.body()!!)
            } else {
                val error = response.errorBody().getApiError(response.code())
                Resource.Error(error)
            }
        } catch (cause: UnknownHostException) {
            logcat("SafeApiCall", LogPriority.DEBUG) { "UnknownHostException, ${cause.message}" }
            Resource.Error(NoInternetException(cause))
        } catch (cause: IOException) {
            logcat("SafeApiCall", LogPriority.DEBUG) { "IOException, ${cause.message}" }
            Resource.Error(SerializationException(cause))
        } catch (cause: Exception) {
            logcat("SafeApiCall", LogPriority.DEBUG) { "Exception, ${cause.message}" }
            Resource.Error(UnknownException(cause))
        }
    }

    /**
     * Any status not listed, for example 201, 403 or 503, throws IllegalArgumentException instead
     * of returning a type.
     */
    private fun Int.codeToType(): RedeemGiftResponseType = when (this) {
        200 -> RedeemGiftResponseType.SUCCESS
        404 -> RedeemGiftResponseType.INVALID_CODE
        429 -> RedeemGiftResponseType.TOO_MANY_REQUESTS
        500, 400, 401 -> RedeemGiftResponseType.ERROR
        else -> throw IllegalArgumentException("Unknown response code: $this")
    }

    enum class RedeemGiftResponseType {
        /**
         * codeToType never returns EMPTY.
         */
        EMPTY,
        SUCCESS,
        ERROR,
        INVALID_CODE,
        TOO_MANY_REQUESTS
    }
}
