/*
 * Loads the one-time tokens that a debug user can switch into, and swaps the session for a chosen
 * token. The token list and the loading flag live in two state flows that combine into one UI
 * state. That state is shared while the screen collects it and for five seconds after the last
 * collector leaves. Failures go out as string resource ids through a buffered channel. A
 * successful switch hands a debug payload to the logout use case and then fires a one-shot signal.
 */
package com.melmelin.feature.more.debug.debuguser

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.payload.ExchangeTokenPayload
import com.melmelin.domain.model.DebugPayload
import com.melmelin.domain.model.OneTimeToken
import com.melmelin.domain.repository.DebugRepository
import com.melmelin.domain.repository.PreferencesRepository
import com.melmelin.domain.usecase.LogoutUseCase
import com.melmelin.extension.errorMessageStringRes
import com.melmelin.extension.toErrorMessage

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class DebugUserViewModel @Inject constructor(
    private val debugRepository: DebugRepository,
    private val preferencesRepository: PreferencesRepository,
    private val logoutUseCase: LogoutUseCase
) : ViewModel() {

    /**
     * Holds only what the latest fetch returned; a failed fetch leaves it empty.
     */
    private val oneTimeTokens = MutableStateFlow<List<OneTimeToken>>(emptyList())
    /**
     * Starts true so the screen shows progress until the first fetch in init finishes, matching
     * the default in DebugUserUiState.
     */
    private val loading = MutableStateFlow(true)

    /**
     * Buffered channel: an error sent while no collector is waiting is kept until one collects, and
     * each value reaches a single collector. A null resource id is sent when the exception is null.
     */
    private val _error = Channel<Int?>(Channel.BUFFERED)
    val error = _error.receiveAsFlow()

    /**
     * Conflated, so several successful switches made before anyone collects arrive as one event.
     */
    private val supportLoginChannel = Channel<Unit>(Channel.CONFLATED)
    val supportLoginSuccess = supportLoginChannel.receiveAsFlow()

    /**
     * Until a collector subscribes, readers see DebugUserUiState(), which is an empty list with
     * loading true.
     */
    val uiState = combine(
        oneTimeTokens, loading
    ) { tokens, isLoading ->
        DebugUserUiState(tokens, isLoading)
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        initialValue = DebugUserUiState()
    )

    init {
        getDebugTokens()
    }

    private fun getDebugTokens() {
        viewModelScope.launch {
            debugRepository.getDebugTokens().let {
                when (it) {
                    is Resource.Error -> {
                        val resId = it.exception?.toErrorMessage()?.errorMessageStringRes
                        _error.trySend(resId)
                        loading.update { false }
                    }

                    is Resource.Success -> {
                        // A success without data shows as an empty list, not an error.
                        oneTimeTokens.update { _ -> it.data?.oneTimeTokens ?: emptyList() }
                        loading.update { false }
                    }
                }
            }
        }
    }

    fun switchIntoUser(oneTimeToken: OneTimeToken) {
        // Set before launching, so progress shows at once and stays up until the exchange
        // resolves.
        loading.update { true }
        viewModelScope.launch {
            debugRepository.exchangeToken(
                ExchangeTokenPayload(oneTimeToken = oneTimeToken.oneTimeToken)
            ).let {
                when (it) {
                    is Resource.Error -> {
                        val resId = it.exception?.toErrorMessage()?.errorMessageStringRes
                        _error.trySend(resId)
                        loading.update { false }
                    }

                    is Resource.Success -> {
                        // If the response has no data, there is no logout and no success signal,
                        // but loading still clears below.
                        it.data?.let { response ->
                            logoutUseCase(
                                DebugPayload(
                                    tempAccessToken = response.accessToken,
                                    mode = oneTimeToken.mode,
                                    user = oneTimeToken.user
                                )
                            )
                            // Sent only after logoutUseCase returns, so collectors react after the
                            // session hand-off.
                            supportLoginChannel.trySend(Unit)
                        }
                        loading.update { false }
                    }
                }
            }
        }
    }
}
