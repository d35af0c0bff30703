/*
 * Marker variant with no data, unlike the navigate variant.
 */
package com.melmelin.feature.community.video

class CommunityVideoNavigationViewState : CommunityVideoViewState()
