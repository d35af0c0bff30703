/*
 * Keeps a user session for the UI as LiveData. It loads the user and the journals for the stored
 * user id off the main thread, then publishes them on the main thread. Construction starts the
 * first load, and refresh repeats it. The subscription check and the user update go straight to
 * the Rx repository as Singles, which the caller must subscribe to.
 */
package com.melmelin.ui

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmelin.data.CoroutinesDispatcherProvider
import com.melmelin.global.Application
import com.melmelin.model.SignUpResponse
import com.melmelin.model.UserSession
import com.melmelin.model.UserSubscriptionResponse
import com.melmelin.repository.RxAuthRepository
import com.melmelin.usecase.GetJournals
import com.melmelin.usecase.GetUser
import io.reactivex.Single
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SharedViewModel(
        context: Context,
        private val getJournals: GetJournals,
        private val getUser: GetUser,
        private val dispatcher: CoroutinesDispatcherProvider,
        private val rxrepository: RxAuthRepository) : ViewModel() {
    /**
     * Read once when the view model is built, so every refresh reloads this same id, even if the
     * stored id changes later.
     */
    private val userId: Long = Application.getUserID(context)

    private val _userSession = MutableLiveData<UserSession>()
    val userSession: LiveData<UserSession> get() = _userSession

    init {
        refresh()
    }

    fun refresh() {
        getUserSession(userId)
    }

    fun subscriptionResponse(token: String): Single<UserSubscriptionResponse> {
        return rxrepository.checkSubscription(token)
    }

    fun updateUser(token: String): Single<SignUpResponse> {
        return rxrepository.updateUser(token)
    }

    private fun getUserSession(userId: Long) {
        // The user and the journals load one after the other on the computation dispatcher, and
        // each refresh starts a new coroutine.
        viewModelScope.launch(context = dispatcher.computation) {
            val user = getUser(userId)
            val journals = getJournals(userId)
            // The result is set on the main dispatcher because LiveData.value may only be assigned
            // there.
            withContext(context = dispatcher.main) {
                // If either lookup is null, observers get null instead of a partial session.
                if (user != null && journals != null) {
                    _userSession.value = UserSession(user, journals)
                } else {
                    _userSession.value = null
                }
            }
        }
    }
}
