/*
 * Wraps the authentication endpoints of retrofitClient.authAPI behind the AuthenticateRepository
 * interface, turning each call into a Resource through safeApiCall on the injected IO dispatcher.
 * authenticate and signIn share one flow: they call the API, and on a success with a body they
 * pass its accessToken and user to logInUseCase before returning Success. Failures and empty
 * bodies come back as Resource.Error, with GenericException used when no exception is given.
 * signUp only forwards the API result.
 */
package com.melmelin.data.repository.authenticate

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.safeApiCall
import com.melmelin.data.network.payload.AuthenticationPayload
import com.melmelin.data.network.payload.SignInPayload
import com.melmelin.data.network.payload.SignUpPayload
import com.melmelin.data.network.response.AuthenticationResponse
import com.melmelin.data.network.response.SignInResponse
import com.melmelin.data.network.response.SignUpResponse
import com.melmelin.data.network.retrofit.RetrofitClient
import com.melmelin.di.IoDispatcher
import com.melmelin.domain.repository.AuthenticateRepository
import com.melmelin.domain.usecase.LogInUseCase
import com.melmelin.exception.GenericException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

@Singleton
class AuthenticateRepositoryImpl @Inject constructor(
    private val retrofitClient: RetrofitClient,
    private val logInUseCase: LogInUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : AuthenticateRepository {
    override suspend fun authenticate(authenticationPayload: AuthenticationPayload): Resource<AuthenticationResponse> =
        withContext(ioDispatcher) {
            when (val authenticate =
                safeApiCall(ioDispatcher) {
                    retrofitClient.authAPI.authenticate(
                        authenticationPayload
                    )
                }) {
                is Resource.Success -> {
                    // A Success with null data becomes Error(GenericException), so callers never
                    // get a Success without a body. Non-null data goes to logInUseCase first, so
                    // that step has finished before the caller sees Success.
                    return@withContext authenticate.data?.let {
                        authenticate.data?.let {
                            logInUseCase.invoke(accessToken = it.accessToken, user = it.user)
                        }
                        Resource.Success(authenticate.data)
                    } ?: run {
                        Resource.Error(GenericException())
                    }
                }

                is Resource.Error -> {
                    // An Error whose exception is null is given a GenericException, so the
                    // returned Error always carries one.
                    return@withContext Resource.Error(
                        authenticate.exception ?: GenericException()
                    )
                }
            }
        }

    /**
     * Same flow as authenticate, against the signIn endpoint, with the SignInResponse's
     * accessToken and user passed to logInUseCase.
     */
    override suspend fun signIn(signInPayload: SignInPayload): Resource<SignInResponse> =
        withContext(ioDispatcher) {
            when (val signIn =
                safeApiCall(ioDispatcher) {
                    retrofitClient.authAPI.signIn(
                        signInPayload
                    )
                }) {
                is Resource.Success -> {
                    return@withContext signIn.data?.let {
                        signIn.data?.let {
                            logInUseCase.invoke(accessToken = it.accessToken, user = it.user)
                        }
                        Resource.Success(signIn.data)
                    } ?: run {
                        Resource.Error(GenericException())
                    }
                }

                is Resource.Error -> {
                    return@withContext Resource.Error(
                        signIn.exception ?: GenericException()
                    )
                }
            }
        }

    /**
     * Returns safeApiCall's Resource unchanged, with no logInUseCase call, no null-data check and
     * no outer withContext, unlike the two methods above.
     */
    override suspend fun signUp(signUpPayload: SignUpPayload): Resource<SignUpResponse> =
        safeApiCall(ioDispatcher) {
            retrofitClient.authAPI.signUp(signUpPayload)
        }
}
