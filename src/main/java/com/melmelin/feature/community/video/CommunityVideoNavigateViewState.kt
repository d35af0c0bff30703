/*
 * Variant carrying a non-null journal id, title and description.
 */
package com.melmelin.feature.community.video

class CommunityVideoNavigateViewState(val journalId: Long,
                                      val journalTitle: String,
                                      val journalDescription: String)
    : CommunityVideoViewState()
