/*
 * Drives the login screen. Validation calls and both login requests write into one state flow, and
 * each successful request sends one result through a channel for the screen to consume once. Both
 * authenticate and signIn set loading, wait for the repository, then either clear the error and
 * emit success, or map the failure to a message. The screen should call errorMessageHandled after
 * showing an error, because the state flow replays its latest value to new collectors.
 */
package com.melmelin.feature.onboarding.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.payload.AuthenticationPayload
import com.melmelin.data.network.payload.SignInPayload
import com.melmelin.domain.enums.ErrorMessageEnum
import com.melmelin.domain.repository.AuthenticateRepository
import com.melmelin.exception.ApiErrorException
import com.melmelin.exception.GenericException
import com.melmelin.extension.isNotValidEmail
import com.melmelin.extension.toErrorMessage

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class LoginViewModel @Inject constructor(
  private val authenticateRepository: AuthenticateRepository,
) : ViewModel() {

  // region variables

  private val _uiState = MutableStateFlow(LoginUiState())
  val uiState: StateFlow<LoginUiState> = _uiState.asStateFlow()
  /**
   * The default Channel is rendezvous, so send suspends until the screen collects; receiveAsFlow
   * gives each result to just one collector, unlike the state flow.
   */
  private val loginSuccessChannel = Channel<LoginSuccessResult>()
  val loginSuccess: Flow<LoginSuccessResult> = loginSuccessChannel.receiveAsFlow()

  // endregion

  // region validations

  fun validateEmail(email: String) {
    _uiState.update {
      // Example: a blank string short-circuits to true without calling isNotValidEmail.
      it.copy(emailError = email.isBlank() || email.isNotValidEmail())
    }
  }

  fun validatePassword(password: String) {
    _uiState.update {
      it.copy(passwordError = password.isBlank())
    }
  }

  // endregion

  // region apis

  fun authenticate(
    payload: AuthenticationPayload,
    loginSource: String,
  ) {
    viewModelScope.launch {
      _uiState.update {
        it.copy(loading = true)
      }
      // If the result is neither Success nor Error, neither branch runs and loading stays true.
      val result = authenticateRepository.authenticate(payload)

      if (result is Resource.Success) {
        _uiState.update {
          it.copy(
            loginError = null,
            loading = false,
          )
        }
        loginSuccessChannel.send(
          LoginSuccessResult(
            loginSource = loginSource,
            newUserCreated = false,
          )
        )
      } else if (result is Resource.Error) {
        _uiState.update {
          it.copy(
            loginError = getErrorMessage(result.exception),
            loading = false,
          )
        }
      }
    }
  }

  fun signIn(
    payload: SignInPayload,
  ) {
    viewModelScope.launch {
      _uiState.update {
        it.copy(loading = true)
      }
      val result = authenticateRepository.signIn(payload)

      if (result is Resource.Success) {
        _uiState.update {
          it.copy(
            loginError = null,
            loading = false,
          )
        }
        // The source is fixed to "native" here, whereas authenticate takes it from the caller;
        // newUserCreated is false on both paths.
        loginSuccessChannel.send(
          LoginSuccessResult(
            loginSource = "native",
            newUserCreated = false,
          )
        )
      } else if (result is Resource.Error) {
        _uiState.update {
          it.copy(
            loginError = getErrorMessage(result.exception),
            loading = false,
          )
        }
      }
    }
  }

  private fun getErrorMessage(exception: GenericException?): ErrorMessageEnum? {
    return if (exception is ApiErrorException) {
      // An UNAUTHORIZED API error is reported as a wrong username or password; other API errors
      // pass through unchanged.
      if (exception.errorMessage == ErrorMessageEnum.UNAUTHORIZED) {
        ErrorMessageEnum.USERNAME_OR_PASSWORD_WRONG
      } else {
        exception.errorMessage
      }
    } else {
      // A null exception yields null, so no error is shown.
      exception?.toErrorMessage()
    }
  }

  // endregion

  // region base methods

  fun errorMessageHandled() {
    _uiState.update {
      it.copy(loginError = null)
    }
  }

  /**
   * Replaces the whole state, discarding any update made since the caller read it.
   */
  fun updateUiState(uiState: LoginUiState) {
    _uiState.value = uiState
  }

  // endregion
}
