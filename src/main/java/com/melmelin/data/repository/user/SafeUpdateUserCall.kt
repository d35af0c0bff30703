/*
 * Sends a user update to the API, adding an image as a multipart part when a file is given, and
 * wraps the outcome in a Resource. An HTTP success yields the parsed body and an HTTP failure
 * yields the API error. Thrown exceptions are logged and mapped to the app's own exception types.
 */
package com.melmelin.data.repository.user

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.payload.UpdateUserPayload
import com.melmelin.data.network.response.UpdateUserResponse
import com.melmelin.exception.GenericException
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException

import java.io.File
import java.io.IOException
import java.net.UnknownHostException

import logcat.LogPriority
import logcat.logcat

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal suspend fun UserRepositoryImpl.safeUpdateUserCall(
    file: File?,
    payload: UpdateUserPayload
): Resource<UpdateUserResponse> =
    try {
        // The image part is only sent when a file was given
        val body = file?.let {
            val requestFile = it.asRequestBody("image/*".toMediaTypeOrNull())
            // The form field is named "file" and uses the file's own name as its filename.
            MultipartBody.Part.createFormData("file", it.name, requestFile)
        }
        // Which updateUser overload is called depends on whether an image part was built.
        val response = if (body == null) retrofitClient.userAPI.updateUser(payload) else retrofitClient.userAPI.updateUser(payload, body)
        if (response.isSuccessful) {
            // A null body on success throws here, and the last catch turns that into
            // UnknownException.
            Resource.Success(data = response.body()!!)
        } else {
            Resource.Error(exception = response.errorBody().getApiError(response.code()) as GenericException)
        }
    } catch (e: UnknownHostException) {
        // UnknownHostException extends IOException, so it must be caught first to map to
        // NoInternetException.
        logcat("SafeApiCall", LogPriority.DEBUG) { "UnknownHostException, ${e.message}" }
        Resource.Error(exception = NoInternetException(throwable = e))
    } catch (e: IOException) {
        logcat("SafeApiCall", LogPriority.DEBUG) { "IOException, ${e.message}" }
        Resource.Error(exception = SerializationException(throwable = e))
    } catch (e: Exception) {
        logcat("SafeApiCall", LogPriority.DEBUG) { "Exception, ${e.message}" }
        Resource.Error(exception = UnknownException(throwable = e))
    }
