/*
 * Partial topic state delivering loaded entries, which may be null.
 */
package com.melmelin.feature.community.topic

import com.melmelin.feature.community.main.adapter.CommunityMainEntryModel

class CommunitySuccessViewState(val data: List<CommunityMainEntryModel>?) : CommunityViewState()
