/*
 * Declares the sign-up, login, password-reset, token-exchange and profile endpoints, served by an
 * unauthenticated Retrofit client. Most calls return LiveData of ApiResponse, through the LiveData
 * adapter in generalRetrofit. signUpSingle returns an Rx Single instead.
 */
package com.melmelin.api

import android.content.Context
import androidx.lifecycle.LiveData
import com.melmelin.base.model.base.SuccessResponse
import com.melmelin.base.model.payload.SignUpPayload
import com.melmelin.model.SignUpResponse
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthService {
    @POST("users")
    fun signUp(@Body authBody: Map<String, Any>): LiveData<ApiResponse<SignUpResponse>>

    /**
     * Same endpoint as signUp, but with a typed payload and an Rx Single result.
     */
    @POST("users")
    fun signUpSingle(@Body payload: SignUpPayload): Single<SuccessResponse<SignUpResponse>>

    @POST("authenticate")
    fun authenticate(@Body authBody: Map<String, Any>): LiveData<ApiResponse<SignUpResponse>>

    @POST("resetPassword")
    fun resetPassword(@Body body: Map<String, String>): LiveData<ApiResponse<ResponseBody>>
    
    /**
     * The client carries no stored token, so the caller passes the Authorization header on each
     * call.
     */
    @GET("users/me")
    fun findMe(@Header("Authorization") authorization: String): LiveData<ApiResponse<SignUpResponse>>

    @POST("exchangeToken")
    fun oneTimeToken(@Body authBody: Map<String, Any>): LiveData<ApiResponse<SignUpResponse>>

    companion object {
        @Volatile
        private var INSTANCE: AuthService? = null

        // Built once under double-checked locking. It has no destroyInstance, as it holds no token
        // to refresh.
        fun getInstance(context: Context?): AuthService =
                INSTANCE ?: synchronized(this) {
                    INSTANCE ?: generalRetrofit(context).create(AuthService::class.java).let {
                        INSTANCE = it
                        it
                    }
                }
    }
}
