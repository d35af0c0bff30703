package com.melmelin.repository

import androidx.lifecycle.LiveData
import com.melmelin.api.ApiResponse
import com.melmelin.api.ApiSuccessResponse
import com.melmelin.api.AuthService
import com.melmelin.model.SignUpResponse
import com.melmelin.testing.OpenForTesting
import com.melmelin.util.AppExecutors
import okhttp3.ResponseBody

/**
 * Requests only the network. Responses are handed straight to the caller and never stored.
 */
@OpenForTesting
class AuthRepository(
        val authService: AuthService,
        private val appExecutors: AppExecutors
) {
    
    /**
     * Attempt to authenticate with the given credentials.
     *
     * Note: When [oneTimeToken] is set, one-time token authentication is performed instead.
     */
    fun authenticate(login: Map<String, Any>, oneTimeToken: Boolean = false):
            LiveData<Resource<SignUpResponse>> {
        // Each call builds a new NetworkResource, so every call issues its own request.
        return object : NetworkResource<SignUpResponse, SignUpResponse>(appExecutors) {
            /**
             * Nothing is persisted, so the result comes only from processResponse.
             */
            override fun saveCallResult(item: SignUpResponse) {}
            
            /**
             * Always true, so the network is queried on every call.
             */
            override fun shouldFetch(): Boolean = true
            
            override fun createCall(): LiveData<ApiResponse<SignUpResponse>> {
                // Both endpoints receive the same login map; only the endpoint differs.
                return if (oneTimeToken) {
                    authService.oneTimeToken(login)
                } else {
                    authService.authenticate(login)
                }
            }
            
            override fun processResponse(response: ApiSuccessResponse<SignUpResponse>)
            : SignUpResponse {
                // The body is passed through unchanged as the success value.
                return response.body
            }
        }.asLiveData()
    }
    
    /**
     * SignUp the user given the map of user data
     * */
    fun signUp(userData: Map<String, Any>): LiveData<Resource<SignUpResponse>> {
        return object : NetworkResource<SignUpResponse, SignUpResponse>(appExecutors) {
            override fun saveCallResult(item: SignUpResponse) {}
            override fun shouldFetch(): Boolean = true
            override fun createCall(): LiveData<ApiResponse<SignUpResponse>> {
                // Follows the same fetch-only pattern as authenticate.
                return authService.signUp(userData)
            }
            override fun processResponse(
                    response: ApiSuccessResponse<SignUpResponse>): SignUpResponse {
                return response.body
            }
        }
    .asLiveData()
    
    }
    
    /**
     * Triggers API Request to reset the password
     *
     * The outcome of the operation is denoted by the resulting data:
     * error -> the request failed
     * success -> the request succeeded
     */
    fun resetPassword(resetBody: Map<String, String>): LiveData<Resource<ResponseBody>> {
        return object : NetworkResource<ResponseBody, ResponseBody>(appExecutors) {
            override fun saveCallResult(item: ResponseBody) {}

            override fun shouldFetch(): Boolean = true

            override fun createCall(): LiveData<ApiResponse<ResponseBody>> {
                return authService.resetPassword(resetBody)
            }

            override fun processResponse(
                    response: ApiSuccessResponse<ResponseBody>): ResponseBody {
                return response.body
            }
        }
    .asLiveData()
    
    }
    
    
    /**
     * Finds the user object based on the provided token
     *
     * The outcome of the operation is denoted by the resulting data:
     * success -> the user was found
     * error -> the request failed
     */
    fun findMe(token: String): LiveData<Resource<SignUpResponse>> {
        return object : NetworkResource<SignUpResponse, SignUpResponse>(appExecutors) {
            override fun saveCallResult(item: SignUpResponse) {}
            
            override fun shouldFetch(): Boolean = true
            
            override fun createCall(): LiveData<ApiResponse<SignUpResponse>> {
                return authService.findMe(token)
            }
            
            override fun processResponse(response: ApiSuccessResponse<SignUpResponse>): SignUpResponse {
                return response.body
            }
        }.asLiveData()
    }
    
    companion object {
        @Volatile
        private var INSTANCE: AuthRepository? = null
        
        /**
         * Once INSTANCE is set, the service and executors passed on later calls are ignored.
         */
        fun getInstance(service: AuthService, appExecutors: AppExecutors): AuthRepository =
                INSTANCE ?: synchronized(this) {
                    INSTANCE ?: run {
                        val instance = AuthRepository(service, appExecutors)
                        INSTANCE = instance
                        instance
                    }
                }
    }
    
}
