/*
 * Partial topic state that toggles the loader; the flag may be null.
 */
package com.melmelin.feature.community.topic

class CommunityLoadingViewState(val loading: Boolean?) : CommunityViewState()
