/*
 * Holds the start screens' requests as LiveData chains. Each setter stores its input, and
 * switchMap turns the newest input into a fresh repository call whose LiveData the screen
 * observes. Login, sign-up and reset-password work that way. The followings load instead runs as a
 * coroutine in viewModelScope and writes loading, then success or error, into its own LiveData.
 */
package com.melmelin.ui.signup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.melmelin.api.ApiError
import com.melmelin.model.SignUpResponse
import com.melmelin.models.Journal
import com.melmelin.repository.AuthRepository
import com.melmelin.repository.FollowingRepository
import com.melmelin.repository.Resource
import java.io.IOException
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

/**
 * Log in, sign up, password reset and the followings load of the start screens. Each request runs
 * when its input is set and its result is observed through the matching response.
 */
class StartViewModel(
    private val authRepository: AuthRepository,
    private val followingRepository: FollowingRepository
) : ViewModel() {

    private val loginInput = MutableLiveData<Map<String, Any>>()
    /**
     * Carried to authenticate with the next login. It stays false unless setLogin passes true.
     */
    private var oneTimeToken = false

    /**
     * The last login payload; read back to learn the provider of a sign-in.
     */
    val login: LiveData<Map<String, Any>> = loginInput

    /**
     * A new login value drops the previous authenticate LiveData and observes a new one. The
     * request starts only while authResponse has an active observer.
     */
    val authResponse: LiveData<Resource<SignUpResponse>> =
        loginInput.switchMap { authRepository.authenticate(it, oneTimeToken) }

    private val userInput = MutableLiveData<Map<String, Any>>()
    val signUpResponse: LiveData<Resource<SignUpResponse>> = userInput.switchMap { authRepository.signUp(it) }

    private val resetPasswordInput = MutableLiveData<Map<String, String>>()
    val resetPasswordResponse: LiveData<Resource<ResponseBody>> =
        resetPasswordInput.switchMap { authRepository.resetPassword(it) }

    private val journals = MutableLiveData<Resource<List<Journal>>>()
    val journalsResponse: LiveData<Resource<List<Journal>>> = journals

    @JvmOverloads
    fun setLogin(login: Map<String, Any>, oneTimeToken: Boolean = false) {
        // Stored before the login value: assigning loginInput triggers the switchMap at once when
        // it is observed, and that reads this flag.
        this.oneTimeToken = oneTimeToken
        loginInput.value = login
    }

    fun setUser(userData: Map<String, Any>) {
        userInput.value = userData
    }

    fun setResetPassword(fields: Map<String, String>) {
        resetPasswordInput.value = fields
    }

    fun fetchFollowings() {
        // Set synchronously, so the screen shows progress before the coroutine starts the request.
        journals.value = Resource.loading(null)
        viewModelScope.launch {
            // IOException is caught before the general Exception, so network failures report
            // NO_INTERNET and any other failure ERROR_MESSAGE. A null message becomes an empty
            // string.
            journals.value = try {
                Resource.success(followingRepository.fetchFollowings())
            } catch (e: IOException) {
                Resource.error(e.message ?: "", null, ApiError.NO_INTERNET)
            } catch (e: Exception) {
                Resource.error(e.message ?: "", null, ApiError.ERROR_MESSAGE)
            }
        }
    }
}
