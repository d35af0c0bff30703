/*
 * Variant carrying an optional like triple, shaped like the full state's likedData.
 */
package com.melmelin.feature.community.video

class CommunityLikeViewState(val likedData: Triple<Boolean, Long, Long>?) : CommunityVideoViewState()
