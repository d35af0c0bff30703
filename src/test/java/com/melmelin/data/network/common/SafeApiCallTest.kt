/*
 * Feeds safeApiCall fake Retrofit responses and thrown exceptions, then checks the Resource it
 * returns. A success keeps its body, an HTTP error becomes an ApiErrorException carrying an
 * ErrorMessageEnum, and thrown exceptions map to their own types.
 */
package com.melmelin.data.network.common

import com.melmelin.domain.enums.ErrorMessageEnum
import com.melmelin.exception.ApiErrorException
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response
import java.io.IOException
import java.net.UnknownHostException

/** The error mapping that every API call of the data layer goes through. */
class SafeApiCallTest {
    /**
     * Unconfined runs the block on the caller's thread, so runBlocking returns only once the
     * mapping is done.
     */
    private fun call(block: suspend () -> Response<String>) = runBlocking { safeApiCall(Dispatchers.Unconfined, block) }

    /**
     * Wraps the body as a JSON error response and casts the result's exception, so any result that
     * is not an API error fails with ClassCastException.
     */
    private fun errorOf(code: Int, body: String = "{}"): ErrorMessageEnum? {
        val result = call { Response.error(code, body.toResponseBody("application/json".toMediaType())) }
        return (result.exception as ApiErrorException).errorMessage
    }

    @Test
    fun successKeepsTheBody() {
        val result = call { Response.success("journal") }
        assertTrue(result is Resource.Success)
        assertEquals("journal", result.data)
    }

    @Test
    fun noContentIsASuccess() {
        // A 204 with a null body still counts as success.
        assertTrue(call { Response.success<String>(204, null) } is Resource.Success)
    }

    @Test
    fun httpErrorsMapByStatusAndErrorKey() {
        // Status and error key together pick the message: 401 gives UNAUTHORIZED, a 400 keyed
        // emailAddress gives USER_EXISTS, and 503 and 502 differ even with no errors array.
        assertEquals(ErrorMessageEnum.UNAUTHORIZED, errorOf(401, """{"errors":[{"key":"MISSING_ITEM","type":"t","message":"m"}]}"""))
        assertEquals(ErrorMessageEnum.USER_EXISTS, errorOf(400, """{"errors":[{"key":"emailAddress","type":"t","message":"m"}]}"""))
        assertEquals(ErrorMessageEnum.SOMETHING_WENT_WRONG, errorOf(404, """{"errors":[]}"""))
        assertEquals(ErrorMessageEnum.MIGRATION_HAPPENING, errorOf(503))
        assertEquals(ErrorMessageEnum.SERVICE_TEMP_UNAVAILABLE, errorOf(502))
        assertEquals(ErrorMessageEnum.SOMETHING_WENT_WRONG, errorOf(500))
    }

    @Test
    fun offlineAndBrokenReadsAreTheirOwnErrors() {
        assertTrue(call { throw UnknownHostException("no network") }.exception is NoInternetException)
        // Another IOException becomes SerializationException, although UnknownHostException, also
        // an IOException, maps to NoInternetException.
        assertTrue(call { throw IOException("reset") }.exception is SerializationException)
    }
}
