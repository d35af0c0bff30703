/*
 * Marker variant of CommunityVideoViewState that carries no data.
 */
package com.melmelin.feature.community.video

class CommunityVideoLoadingViewState : CommunityVideoViewState()
