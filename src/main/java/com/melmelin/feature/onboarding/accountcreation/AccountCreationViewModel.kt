/*
 * Holds the account-creation screen's field validity flags, password rule results, loading flag
 * and error in one StateFlow, and reports each successful login once through a separate flow. Each
 * validate method rewrites only its own field of the state. authenticate and signUp set loading,
 * call the repository inside viewModelScope, then either clear the error and send a
 * SignUpSuccessResult or store an error string resource. After showing an error, the UI should
 * call errorMessageHandled.
 */
package com.melmelin.feature.onboarding.accountcreation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.payload.AuthenticationPayload
import com.melmelin.data.network.payload.SignInPayload
import com.melmelin.data.network.payload.SignUpPayload
import com.melmelin.domain.enums.PasswordErrorMessageEnum
import com.melmelin.domain.repository.AuthenticateRepository
import com.melmelin.extension.getErrorMessageStringRes
import com.melmelin.extension.isValidEmail
import com.melmelin.extension.noSymbolOrNumber
import com.melmelin.extension.noUppercaseLetter
import com.melmelin.extension.toErrorMessage
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class AccountCreationViewModel @Inject constructor(
	private val authenticateRepository: AuthenticateRepository,
) : ViewModel() {

	private val _uiState = MutableStateFlow(AccountCreationUiState())
	val uiState: StateFlow<AccountCreationUiState> = _uiState.asStateFlow()

	/**
	 * Channel() with no capacity is a rendezvous channel, so send suspends until a collector takes
	 * the value. receiveAsFlow then hands each result to one collector and never replays it,
	 * unlike uiState.
	 */
	private val loginSuccessChannel: Channel<SignUpSuccessResult> = Channel()
	val loginSuccess: Flow<SignUpSuccessResult> = loginSuccessChannel.receiveAsFlow()

	fun validateFirstName(firstname: String) {
		_uiState.update {
			it.copy(firstNameValid = firstname.isNotEmpty())
		}
	}

	fun validateLastName(lastname: String) {
		_uiState.update {
			it.copy(lastNameValid = lastname.isNotEmpty())
		}
	}

	fun validateEmail(email: String) {
		_uiState.update {
			// The isNotEmpty check short-circuits, so empty input is invalid without calling
			// isValidEmail.
			it.copy(emailValid = email.isNotEmpty() && email.isValidEmail())
		}
	}

	fun validatePassword(password: String) {
		val passwordErrorMessage = mutableListOf<PasswordErrorMessageEnum>()

		// Every failing rule is recorded rather than stopping at the first, so a short input with
		// no uppercase letter gets two entries.
		if (password.length < 8) {
			passwordErrorMessage.add(PasswordErrorMessageEnum.CHARACTER_LENGTH_ERROR)
		}

		if (password.noSymbolOrNumber()) {
			passwordErrorMessage.add(PasswordErrorMessageEnum.NO_SYMBOL_OR_NUMBER_ERROR)
		}

		if (password.noUppercaseLetter()) {
			passwordErrorMessage.add(PasswordErrorMessageEnum.NO_UPPERCASE_LETTER_ERROR)
		}

		// VALID is added only when no rule failed, so the list is never empty.
		if (passwordErrorMessage.isEmpty()) {
			passwordErrorMessage.add(PasswordErrorMessageEnum.VALID)
		}

		_uiState.update {
			it.copy(passwordErrorMessages = passwordErrorMessage.toList())
		}
	}

	fun authenticate(payload: AuthenticationPayload, signUpSource: String) {
		viewModelScope.launch {
			_uiState.update {
				it.copy(loading = true)
			}

			// Loading stays true until one of the branches below clears it.
			val response = authenticateRepository.authenticate(payload)

			when (response) {
				is Resource.Success -> {
					_uiState.update {
						it.copy(loading = false, signUpError = null)
					}

					val signUpResult = SignUpSuccessResult(
						signUpSource = signUpSource,
						newUserCreated = response.data?.didCreateUser == true,
					)

					loginSuccessChannel.send(signUpResult)
				}

				is Resource.Error -> {
					// If the exception is null, signUpError becomes null, so loading ends with no
					// error shown.
					val errorMessage = response.exception?.toErrorMessage()
					_uiState.update {
						it.copy(loading = false, signUpError = errorMessage?.getErrorMessageStringRes())
					}
				}
			}
		}
	}

	fun signUp(payload: SignUpPayload) {
		viewModelScope.launch {
			_uiState.update {
				it.copy(loading = true)
			}

			val signUpResponse = authenticateRepository.signUp(payload)
			when (signUpResponse) {
				is Resource.Success -> {
					// generate access and refresh token for new user
					val signInPayload = SignInPayload(
						username = payload.emailAddress,
						password = payload.password,
						deviceId = payload.deviceId,
					)
					// Signs in right away with the same credentials. If this fails, the account
					// already exists, but the failure still appears as signUpError and no success
					// is sent.
					val signInResponse = authenticateRepository.signIn(signInPayload)

					when (signInResponse) {
						is Resource.Success -> {
							_uiState.update {
								it.copy(loading = false, signUpError = null)
							}

							val signUpSuccessResult = SignUpSuccessResult(
								signUpSource = "native",
								newUserCreated = true,
							)

							loginSuccessChannel.send(signUpSuccessResult)
						}

						is Resource.Error -> {
							val errorMessage = signInResponse.exception?.toErrorMessage()
							_uiState.update {
								it.copy(loading = false, signUpError = errorMessage?.getErrorMessageStringRes())
							}
						}
					}
				}

				is Resource.Error -> {
					val errorMessage = signUpResponse.exception?.toErrorMessage()

					_uiState.update {
						it.copy(loading = false, signUpError = errorMessage?.getErrorMessageStringRes())
					}
				}
			}
		}
	}

	/**
	 * Resetting to null lets an identical later error show again, because StateFlow does not emit
	 * a value equal to the current one.
	 */
	fun errorMessageHandled() {
		_uiState.update {
			it.copy(signUpError = null)
		}
	}
}
