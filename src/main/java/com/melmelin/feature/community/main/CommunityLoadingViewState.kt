/*
 * Partial state that carries whether the community screen is loading.
 */
package com.melmelin.feature.community.main

class CommunityLoadingViewState(val loading: Boolean) : CommunityMainViewState()
