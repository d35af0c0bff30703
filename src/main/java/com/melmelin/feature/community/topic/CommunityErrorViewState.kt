/*
 * Partial topic state reporting a failure; the throwable may be null.
 */
package com.melmelin.feature.community.topic

class CommunityErrorViewState(val throwable: Throwable?) : CommunityViewState()
