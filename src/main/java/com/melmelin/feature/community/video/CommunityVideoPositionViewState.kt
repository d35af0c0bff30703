/*
 * Variant carrying an optional index, matching the full state's position field.
 */
package com.melmelin.feature.community.video

class CommunityVideoPositionViewState(val position: Int?) : CommunityVideoViewState()
