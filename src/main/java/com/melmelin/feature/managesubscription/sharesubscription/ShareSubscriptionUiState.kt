/*
 * Immutable screen state holding two caregiver lists, a loading flag and an optional error, by
 * default empty, idle and error-free.
 */
package com.melmelin.feature.managesubscription.sharesubscription

import com.melmelin.domain.model.Caregivers

data class ShareSubscriptionUiState(
  val followers: Pair<List<Caregivers>, List<Caregivers>> = Pair(emptyList(), emptyList()),
  val loading: Boolean = false,
  val error: Throwable? = null
)
