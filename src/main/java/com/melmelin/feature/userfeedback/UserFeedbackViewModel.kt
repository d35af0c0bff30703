/*
 * Exposes the feedback event id and the current user to the feedback screen as StateFlows. eventId
 * reads the same "eventId" key that UserFeedbackFragmentArgs writes and holds null while the key
 * is absent.
 */
package com.melmelin.feature.userfeedback

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmelin.domain.model.User
import com.melmelin.domain.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class UserFeedbackViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle,
  userRepository: UserRepository
) : ViewModel() {

  val eventId: StateFlow<String?> =
    savedStateHandle.getStateFlow(USER_FEEDBACK_EVENT_KEY, null)

  /**
   * Stays subscribed upstream for 5 seconds after the last collector leaves, so a quick
   * configuration change does not restart it; null until the first user arrives.
   */
  val userData: StateFlow<User?> = userRepository
    .getUserFlow()
    .stateIn(
      scope = viewModelScope,
      started = SharingStarted.WhileSubscribed(5_000),
      initialValue = null
    )

  companion object {
    const val STOP_TIMEOUT_MILLIS: Long = 5000
    val USER_FEEDBACK_EVENT_KEY = "eventId"
  }

}
