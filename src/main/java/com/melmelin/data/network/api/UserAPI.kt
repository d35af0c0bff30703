/*
 * Wraps calls for the signed-in user's account: profile read and update, logout, password reset,
 * location and geolocation permission, notification settings, account deletion and a resync flag.
 * No method takes a user id; the paths either name me or no user at all. Each call returns a
 * Response whose success the caller must check.
 */
package com.melmelin.data.network.api

import com.melmelin.data.network.payload.ResetPasswordPayload
import com.melmelin.data.network.payload.UpdateLocationPayload
import com.melmelin.data.network.payload.UpdateUserPayload
import com.melmelin.data.network.payload.UserNotificationPayload
import com.melmelin.data.network.response.DeleteUserResponse
import com.melmelin.data.network.response.ForceResyncResponse
import com.melmelin.data.network.response.GenericPostResponse
import com.melmelin.data.network.response.GetGeolocationResponse
import com.melmelin.data.network.response.GetLocationResponse
import com.melmelin.data.network.response.GetMyUserResponse
import com.melmelin.data.network.response.ResetPasswordResponse
import com.melmelin.data.network.response.UpdateLocationResponse
import com.melmelin.data.network.response.UpdateUserResponse
import com.melmelin.data.network.response.UserNotificationResponse

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

interface UserAPI {

    @GET("users/me")
    suspend fun getMyUser(): Response<GetMyUserResponse>

    @GET("logout")
    suspend fun logout(): Response<GenericPostResponse>

    @POST("resetPassword")
    suspend fun resetPassword(@Body resetPasswordPayload: ResetPasswordPayload): Response<ResetPasswordResponse>

    /**
     * JSON-only profile update; the multipart overload below is the one to use when a file must go
     * with it.
     */
    @POST("users/me")
    suspend fun updateUser(@Body payload: UpdateUserPayload): Response<UpdateUserResponse>

    /**
     * Here file is non-null, so this overload always sends two parts: the payload as a part named
     * body, and the file.
     */
    @Multipart
    @POST("users/me")
    suspend fun updateUser(
        @Part("body") payload: UpdateUserPayload,
        @Part file: MultipartBody.Part
    ): Response<UpdateUserResponse>

    /**
     * Sends no body, so posting to this path is the whole request; getGeolocationPermission reads
     * the same path with GET.
     */
    @POST("users/geolocation-allowed")
    suspend fun updateGeolocationAllowed(): Response<GenericPostResponse>

    @GET("users/location")
    suspend fun getLocation(): Response<GetLocationResponse>

    @POST("users/location")
    suspend fun updateLocation(@Body payload: UpdateLocationPayload): Response<UpdateLocationResponse>

    // The caller supplies the complete endpoint URL
    @DELETE
    suspend fun deleteUser(@Url endpoint: String): Response<DeleteUserResponse>

    @GET("users/geolocation-allowed")
    suspend fun getGeolocationPermission(): Response<GetGeolocationResponse>

    @POST("users/notificationSettings")
    suspend fun updateNotification(@Body payload: UserNotificationPayload): Response<UserNotificationResponse>

    /**
     * Although it is a GET, it carries the ack flag as a query value written true or false.
     */
    @GET("users/attributes/forceHistoricalResync/me")
    suspend fun forceHistoricalResync(@Query("ack") ack: Boolean): Response<ForceResyncResponse>
}
