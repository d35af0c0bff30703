/*
 * Supplies the activity list as a StateFlow and records when recents were last seen. On creation,
 * it clears limit notifications for subscribed users. All repository work runs in viewModelScope,
 * so it is cancelled when the ViewModel is cleared.
 */
package com.melmelin.feature.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmelin.data.database.enumDatabaseTypes.ActivityType
import com.melmelin.domain.model.ActivityItem
import com.melmelin.domain.repository.ActivityRepository
import com.melmelin.domain.repository.PreferencesRepository
import com.melmelin.domain.repository.SubscriptionRepository
import com.melmelin.extension.isLegacyPremiumUser
import com.melmelin.extension.isMelmelinPlusUser
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ActivityViewModel @Inject constructor(
  private val preferencesRepository: PreferencesRepository,
  private val activityRepository: ActivityRepository,
  private val subscriptionRepository: SubscriptionRepository,
): ViewModel() {

  init {
    removeLimitNotificationIfSubscribedUser()
  }

  /**
   * A user counts as subscribed with either Plus or legacy premium. For them, the
   * limit-notification flag is switched off and stored LIMIT activities are deleted.
   */
  private fun removeLimitNotificationIfSubscribedUser() {
    viewModelScope.launch {
      if (!subscriptionRepository.isMelmelinPlusUser() && !subscriptionRepository.isLegacyPremiumUser()) {
        return@launch
      }

      preferencesRepository.setShowLimitNotification(false)
      activityRepository.deleteNotificationByType(ActivityType.LIMIT)
    }
  }

  /**
   * A null list from the repository becomes empty. The upstream stays collected for 5 seconds
   * after the last subscriber leaves, so a brief resubscribe doesn't restart it.
   */
  val activityItems: StateFlow<List<ActivityItem>> = activityRepository.getActivities().map { it.orEmpty() }
    .stateIn(
      viewModelScope,
      SharingStarted.WhileSubscribed(5000),
      listOf()
    )

  fun updateLastSeen() {
    viewModelScope.launch {
      preferencesRepository.setLastSeenRecents(System.currentTimeMillis())
    }
  }
}
