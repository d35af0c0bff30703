/*
 * Partial state that pairs the community entries list with a boolean flag.
 */
package com.melmelin.feature.community.main

import com.melmelin.feature.community.main.adapter.CommunityMainAdapterModel

class CommunitySuccessViewState(
    val entries: Pair<List<CommunityMainAdapterModel>, Boolean>
) : CommunityMainViewState()
