/*
 * Sealed root of the partial states the profile reducer accepts.
 */
package com.melmelin.feature.community.profile

sealed class CommunityProfileViewState
