/*
 * Full topic state whose data starts empty rather than null, so the first render clears the list.
 */
package com.melmelin.feature.community.topic

import com.melmelin.feature.community.main.adapter.CommunityMainEntryModel

data class CommunityFullViewState(
        val error: Throwable? = null,
        val loading: Boolean? = null,
        val data: List<CommunityMainEntryModel>? = emptyList()
)
