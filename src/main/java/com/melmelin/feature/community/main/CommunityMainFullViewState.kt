/*
 * Snapshot the fragment renders; by default the entries are empty and the flag, error and loading
 * values are absent.
 */
package com.melmelin.feature.community.main

import com.melmelin.feature.community.main.adapter.CommunityMainAdapterModel

data class CommunityMainFullViewState(
    val entries: List<CommunityMainAdapterModel> =  ArrayList(),
    val shouldShowUsername: Boolean? = null,
    val error: Throwable? = null,
    val loading: Boolean? = null
)
