/*
 * Full state for the profile screen, which the presenter's reducer copies and which starts from
 * its defaults.
 */
package com.melmelin.feature.community.profile

data class CommunityProfileFullViewState(val x: Int = 0)
