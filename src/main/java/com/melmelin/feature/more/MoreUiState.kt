/*
 * Immutable state for the More screen. The defaults describe an idle screen with no error, no
 * subscription type and an empty item list.
 */
package com.melmelin.feature.more

import com.melmelin.feature.more.adapter.MoreItem
import com.melmelin.util.SubscriptionType

data class MoreUiState(
  val loading: Boolean = false,
  val error: Throwable? = null,
  val subscriptionType: SubscriptionType? = null,
  val moreItems: List<MoreItem> = listOf(),
  val shouldRefresh: Boolean = false,
)
