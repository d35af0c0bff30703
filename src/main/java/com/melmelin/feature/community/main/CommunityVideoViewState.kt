/*
 * Partial state that holds a list of video entry models and an integer position.
 */
package com.melmelin.feature.community.main

import com.melmelin.feature.community.main.adapter.CommunityMainEntryModel

class CommunityVideoViewState(
    val videoEntries: List<CommunityMainEntryModel>,
    val position: Int
) : CommunityMainViewState()
