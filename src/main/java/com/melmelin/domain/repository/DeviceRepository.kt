/*
 * Registers a device from a payload and unregisters it by a String id, not a Long. Each is a
 * suspending call that returns a response wrapped in Resource.
 */
package com.melmelin.domain.repository

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.payload.RegisterDevicePayload
import com.melmelin.data.network.response.RegisterDeviceResponse
import com.melmelin.data.network.response.UnregisterDeviceResponse

interface DeviceRepository : BaseRepository {
    suspend fun registerDevice(payload: RegisterDevicePayload) :  Resource<RegisterDeviceResponse>
    suspend fun unregisterDevice(deviceId: String) : Resource<UnregisterDeviceResponse>
}
