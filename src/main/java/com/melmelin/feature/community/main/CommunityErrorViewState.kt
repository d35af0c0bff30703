/*
 * Partial state that wraps a throwable for the community screen.
 */
package com.melmelin.feature.community.main

class CommunityErrorViewState(
    val error: Throwable
) : CommunityMainViewState()
