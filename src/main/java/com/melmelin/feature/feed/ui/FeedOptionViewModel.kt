/*
 * Sends a dismiss or remind-later update for a feed card and publishes the progress as a read-only
 * StateFlow of FeedOptionUiState. Each call starts a coroutine in viewModelScope that sets loading
 * first. On success it deletes the local card row on the IO dispatcher, then publishes the status
 * the server returned. On error it stores the exception.
 */
package com.melmelin.feature.feed.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmelin.data.database.dao.FeedDao
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.model.UpdateHomeFeedCardBody
import com.melmelin.domain.model.feed.FeedItem
import com.melmelin.domain.repository.HomeFeedRepository
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeedOptionViewModel @Inject constructor(
  private val feedRepository: HomeFeedRepository,
  private val feedDao: FeedDao
) : ViewModel() {

  private val _uiState = MutableStateFlow(FeedOptionUiState())
  val uiState: StateFlow<FeedOptionUiState> = _uiState.asStateFlow()

  fun updateCard(item: FeedItem, isDismiss: Boolean, isRemindLater: Boolean) {
    val id = item.id
    // If the id is null, nothing is sent and the state stays unchanged.
    if (id != null) {
      viewModelScope.launch {
        // Clearing error here drops any failure left from an earlier call.
        _uiState.update { it.copy(loading = true, error = null) }
        feedRepository.updateCardNetwork(cardId = id, body = UpdateHomeFeedCardBody(
          ignoredTimestamp = if (isDismiss) System.currentTimeMillis() else null,
          // remind again one day later
          reminderTimestamp = if (isRemindLater) System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1) else null
        )).let {
          when (it) {
            is Resource.Success -> {
              withContext(Dispatchers.IO) {
                // The row is deleted by cardMetaId, not by id. If cardMetaId is null the delete is
                // skipped, but the state is still updated.
                item.cardMetaId?.let { feedDao.deleteItemById(it) }
              }
              _uiState.update { state ->
                state.copy(loading = false, error = null, status = it.data?.status)
              }
            }

            is Resource.Error -> {
              _uiState.update { state -> state.copy(loading = false, error = it.exception) }
            }

            else -> {}
          }
        }
      }
    }
  }
}
