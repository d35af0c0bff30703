/*
 * Partial profile state with no data; the reducer turns it into a copy.
 */
package com.melmelin.feature.community.profile

class CommunityProfileSuccessViewState : CommunityProfileViewState()
