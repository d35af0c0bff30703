/*
 * Variant carrying a non-null throwable, unlike the full state's nullable one.
 */
package com.melmelin.feature.community.video

class CommunityVideoErrorViewState(val throwable: Throwable) : CommunityVideoViewState()
