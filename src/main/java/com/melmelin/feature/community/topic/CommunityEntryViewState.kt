/*
 * Partial topic state carrying a list of entries and a position within that list.
 */
package com.melmelin.feature.community.topic

import com.melmelin.feature.community.main.adapter.CommunityMainEntryModel

class CommunityEntryViewState(
        val videoEntries: List<CommunityMainEntryModel>,
        val position: Int
) : CommunityViewState()
