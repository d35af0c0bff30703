/*
 * Screen state for the support list: menu rows plus an optional parsed message.
 */
package com.melmelin.feature.more.support

import com.melmelin.feature.more.adapter.MoreItem

data class SupportUiState(
    val items: List<MoreItem> = emptyList(),
    val supportMessage: SupportMessage? = null
)
