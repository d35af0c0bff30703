/*
 * Builds the debug menu once from the user's facets and exposes it as screen state plus one-shot
 * error events. On creation it asks the repository for facets. A success fills the item list and
 * clears loading, while an error sends a string resource id through a buffered channel and clears
 * loading. Two private state flows are combined into uiState, which starts from DebugUiState() and
 * stays active for five seconds after its last collector leaves.
 */
package com.melmelin.feature.more.debug

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melmelin.R
import com.melmelin.data.network.common.Resource
import com.melmelin.domain.repository.FacetsRepository
import com.melmelin.extension.getErrorMessageStringRes
import com.melmelin.extension.toErrorMessage
import com.melmelin.util.DisplayString

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DebugViewModel @Inject constructor(
  private val facetsRepository: FacetsRepository
) : ViewModel() {

  companion object {
    /**
     * Facet names that unlock the debug user entry; holding either one is enough.
     */
    const val READ_ONLY_KEY = "Login-as-user-app-Read-Only"
    const val READ_WRITE_KEY = "Login-as-user-app-Read-Write"

    const val SIMULATE_CRASH_KEY = "simulate crash"
  }

  private val debugItems = MutableStateFlow<List<DebugItem>>(listOf())
  private val loading = MutableStateFlow(true)

  /**
   * Buffering keeps an error that is sent before the screen collects, and each value reaches only
   * one collector. The value is null when no message resource could be derived.
   */
  private val _error = Channel<Int?>(Channel.BUFFERED)
  val error: Flow<Int?> = _error.receiveAsFlow()

  val uiState: StateFlow<DebugUiState> = combine(
    debugItems,
    loading
  ) { debugItems, loading ->
    DebugUiState(debugItems, loading)
  }.stateIn(
    scope = viewModelScope,
    started = SharingStarted.WhileSubscribed(5000),
    initialValue = DebugUiState()
  )

  init {
    getFacets()
  }

  private fun getFacets() {
    viewModelScope.launch {
      val items = mutableListOf<DebugItem>()
      val response = facetsRepository.getFacets()
      // Any other Resource state changes nothing, so loading stays true.
      when (response) {
        is Resource.Success -> {
          // Null data or facets give null names, and the debug user entry is then left out.
          val facetNames = response.data?.facets?.map { it.name }

          // The debug user entry is only offered to accounts holding a login-as-user facet
          if (facetNames?.contains(READ_ONLY_KEY) == true || facetNames?.contains(READ_WRITE_KEY) == true) {
            items.add(
              DebugItem(
                name = DisplayString.ResourceString(R.string.debug_user_title),
                icon = R.drawable.ic_debug,
                viewType = DebugItemType.DEBUG_USER
              )
            )
          }

          // The crash entry is added on every success, so a successful list always has at least
          // one item.
          items.add(
            DebugItem(
              name = DisplayString.ResourceString(R.string.simulate_app_crash),
              icon = R.drawable.ic_x,
              viewType = DebugItemType.SIMULATE_CRASH
            )
          )

          // The items are set before loading clears, so the list is already in place when loading
          // turns false.
          debugItems.update { items }
          loading.update { false }
        }
        is Resource.Error -> {
          _error.trySend(response.exception?.toErrorMessage()?.getErrorMessageStringRes())
          loading.update { false }
        }
        else -> {}
      }
    }
  }
}
