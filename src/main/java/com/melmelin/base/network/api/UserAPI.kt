/*
 * Sends profile changes for the current user at users/me and returns the updated result.
 */
package com.melmelin.base.network.api

import com.melmelin.base.model.payload.UpdateUserPayload
import com.melmelin.base.model.response.UpdateUserResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface UserAPI {

    @POST("users/me")
    fun updateUser(@Body payload:UpdateUserPayload):Single<UpdateUserResponse>
}
