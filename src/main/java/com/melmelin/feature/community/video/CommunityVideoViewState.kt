/*
 * Sealed root of the partial states defined alongside it in this package.
 */
package com.melmelin.feature.community.video

sealed class CommunityVideoViewState
