/*
 * Publishes whether a session token exists as a StateFlow for routing: null until the token flow
 * first emits, then true for a non-empty token and false otherwise. Each non-empty token first
 * runs setIntegrationUserUseCase on the IO dispatcher, and only then is true emitted.
 */
package com.melmelin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmelin.di.IoDispatcher
import com.melmelin.domain.repository.SessionRepository
import com.melmelin.domain.usecase.SetIntegrationUserUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

@HiltViewModel
class RoutingViewModel @Inject constructor(
    private val setIntegrationUserUseCase: SetIntegrationUserUseCase,
    private val sessionRepository: SessionRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * mapLatest cancels an unfinished use-case call when a newer token arrives;
     * WhileSubscribed(5_000) keeps collecting for five seconds after the last subscriber leaves,
     * so short gaps do not restart the upstream.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val hasSession: StateFlow<Boolean?> = sessionRepository.token
        .mapLatest { token ->
            withContext(ioDispatcher) {
                val session = !token.isNullOrEmpty()
                if (session) {
                    setIntegrationUserUseCase()
                }
                session
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = null
        )
}
