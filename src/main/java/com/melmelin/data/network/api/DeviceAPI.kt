/*
 * Declares Retrofit calls that register a device by posting a payload and unregister it by id. The
 * device id is a String, unlike the Long ids used in the other endpoint groups.
 */
package com.melmelin.data.network.api

import com.melmelin.data.network.payload.RegisterDevicePayload
import com.melmelin.data.network.response.RegisterDeviceResponse
import com.melmelin.data.network.response.UnregisterDeviceResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

interface DeviceAPI {

    @POST("devices")
    suspend fun registerDevice(
        @Body payload: RegisterDevicePayload
    ): Response<RegisterDeviceResponse>

    /**
     * The id goes in the path and no body is sent.
     */
    @DELETE("devices/{deviceId}")
    suspend fun unregisterDevice(
        @Path("deviceId") deviceId: String
    ): Response<UnregisterDeviceResponse>
}
