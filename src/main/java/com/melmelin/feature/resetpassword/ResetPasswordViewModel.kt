/*
 * Runs the reset-password screen. Callers feed email text to validateEmail, request a reset
 * through onResetPassword, and observe uiState and resetSuccess. Three private state flows merge
 * into one ResetPasswordUiState on each change, while a channel signals a successful reset once.
 * After showing an error, the caller clears it with errorMessageHandled so the error does not
 * reappear.
 */
package com.melmelin.feature.resetpassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.payload.ResetPasswordPayload
import com.melmelin.domain.repository.UserRepository
import com.melmelin.extension.getErrorMessageStringRes
import com.melmelin.extension.isValidEmail
import com.melmelin.extension.toErrorMessage
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class ResetPasswordViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * The default rendezvous Channel delivers each success to one collector and does not replay
     * it, and send suspends until that collector receives it.
     */
    private val _resetSuccess: Channel<Unit> = Channel()
    val resetSuccess: Flow<Unit> = _resetSuccess.receiveAsFlow()

    private val _loading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val _error: MutableStateFlow<Int?> = MutableStateFlow(null)
    private val _emailValid: MutableStateFlow<Boolean?> = MutableStateFlow(null)

    /**
     * combine emits as soon as all three flows hold values, which their initial values provide.
     * The constructor reference maps them in order to loading, error and emailValid.
     */
    val uiState: Flow<ResetPasswordUiState> = combine(
        _loading,
        _error,
        _emailValid,
        ::ResetPasswordUiState
    )

    fun validateEmail(email: String): Unit =
        _emailValid.update { email.isValidEmail() }

    fun errorMessageHandled(): Unit =
        _error.update { null }

    fun onResetPassword(email: String) {
        viewModelScope.launch {
            when (val resource = userRepository.resetPassword(ResetPasswordPayload(emailAddress = email))) {

                is Resource.Success -> {
                    _resetSuccess.send(Unit)
                }

                is Resource.Error -> {
                    // With a null exception, the safe-call chain yields null and error is left
                    // cleared.
                    _error.update { resource.exception?.toErrorMessage()?.getErrorMessageStringRes() }
                }

                else -> Unit
            }
        }
    }
}
