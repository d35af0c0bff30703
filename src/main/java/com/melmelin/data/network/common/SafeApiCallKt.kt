package com.melmelin.data.network.common

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.melmelin.domain.enums.ErrorMessageEnum
import com.melmelin.domain.model.ErrorResponse
import com.melmelin.exception.ApiErrorException
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import logcat.LogPriority
import logcat.logcat
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.IOException
import java.net.UnknownHostException

/**
 * Executes a suspending lambda function that makes an API call and wraps its result in a [Resource].
 * This function handles exceptions that may occur during the API call, providing a consistent way to
 * deal with successful responses and errors.
 *
 * It switches the execution context to the specified [dispatcher], allowing for better control over
 * which thread the API call is executed on. This is particularly useful for network operations that
 * should not block the main thread.
 *
 * @param T The type of data expected in the successful response.
 * @param dispatcher The [CoroutineDispatcher] in which the API call will be executed. It determines the thread
 * or thread pool on which the coroutine runs.
 * @param block A suspending lambda function that defines the API call to be executed.
 * It should return a [Response] wrapping the expected data type.
 * @return A [Resource] containing either:
 * - [Resource.Success] if the API call was successful, containing the data returned by the API.
 * - [Resource.Error] if an exception occurred, encapsulating the exception.
 */
suspend inline fun <T : Any> safeApiCall(
    dispatcher: CoroutineDispatcher,
    crossinline block: suspend () -> Response<T>,
): Resource<T> {
    return withContext(dispatcher) {
        try {
            val response = block()
            if (response.isSuccessful)
                // A successful response with no body, such as 204, is a Success with null data.
                Resource.Success(response.body())
            else {

                val code = response.code()

                val apiErrorException = response.errorBody().getApiError(code)
                Resource.Error(apiErrorException)
            }
        } catch (e: UnknownHostException) {
            logcat(priority = LogPriority.DEBUG, tag = "SafeApiCall") { "UnknownHostException, ${e.message}" }
            Resource.Error(NoInternetException(e))
        } catch (e: IOException) {
            logcat(priority = LogPriority.DEBUG, tag = "SafeApiCall") { "IOException, ${e.message}" }
            // Any other I/O failure, whether from the network or from reading the body, is
            // reported as SerializationException.
            Resource.Error(SerializationException(e))
        } catch (e: Exception) {
            logcat(priority = LogPriority.DEBUG, tag = "SafeApiCall") { "Exception, ${e.message}" }
            Resource.Error(UnknownException(e))
        }
    }
}

fun ResponseBody?.getApiError(
    code: Int?,
): ApiErrorException {
    // Any failure while reading or parsing the error body yields SOMETHING_WENT_WRONG with the
    // failure kept as cause.
    return try {
        val moshi =
            Moshi
                .Builder()
                .addLast(KotlinJsonAdapterFactory())
                .build()

        val errorResponseAdapter =
            moshi
                .adapter(ErrorResponse::class.java)
                .lenient()

        // A null body leaves apiErrorResponse null, and so does a body holding JSON null.
        val apiErrorResponse = this?.source()?.let { source ->
            errorResponseAdapter.fromJson(source)
        }

        val tag = "SafeApiCall"

        val errorMessage = getErrorMessage(apiErrorResponse, code)

        logcat(priority = LogPriority.DEBUG, tag = tag) { "Error message: $errorMessage, Error response: $apiErrorResponse, Code: $code" }

        ApiErrorException(
            errorResponse = apiErrorResponse,
            errorMessage = errorMessage,
            code = code,
        )
    } catch (e: Exception) {
        ApiErrorException(
            errorMessage = ErrorMessageEnum.SOMETHING_WENT_WRONG,
            code = code,
            throwable = e,
        )
    }
}

fun getErrorMessage(
    errorResponse: ErrorResponse?,
    code: Int?,
): ErrorMessageEnum =
    when (code) {
        // Auth failures map to UNAUTHORIZED whatever the body says.
        401,
        403,
        -> {
            ErrorMessageEnum.UNAUTHORIZED
        }

        400,
        in 404..499,
        -> {
            // Uses the key of the first reported error; get(0) on an empty errors collection
            // throws, which getApiError turns into SOMETHING_WENT_WRONG.
            errorResponse?.errors?.get(0)?.key ?: ErrorMessageEnum.SOMETHING_WENT_WRONG
        }

        // This must precede the 501..600 branch, because when takes the first matching branch.
        503 -> ErrorMessageEnum.MIGRATION_HAPPENING

        in 501..600,
        -> {
            // 500 is not in this range and falls to else. For example, 500 gives
            // SOMETHING_WENT_WRONG, while 502 gives SERVICE_TEMP_UNAVAILABLE.
            ErrorMessageEnum.SERVICE_TEMP_UNAVAILABLE
        }

        else -> {
            ErrorMessageEnum.SOMETHING_WENT_WRONG
        }
    }
