/*
 * Partial topic state signalling navigation; it carries no data.
 */
package com.melmelin.feature.community.topic

class CommunityNavigationViewState : CommunityViewState()
