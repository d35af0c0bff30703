/*
 * Variant carrying an optional message, like the full state's successMessage, which render shows
 * when non-null.
 */
package com.melmelin.feature.community.video

class CommunityReportSuccessViewState(val successMessage: String?) : CommunityVideoViewState()
