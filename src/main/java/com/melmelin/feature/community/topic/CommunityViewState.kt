/*
 * Sealed root of the topic screen's partial states, from loading to errors.
 */
package com.melmelin.feature.community.topic

sealed class CommunityViewState
