/*
 * One community video post with journal, author and media fields; entryId is its list identity,
 * and emotionId and isLiked can change in place.
 */
package com.melmelin.feature.community.video.adapter

import com.melmelin.adapters.latest.Entity

class CommunityVideoModel(
    val journalId: Long,
    val journalName: String,
    val journalDescription: String,
    val entryId: Long,
    var emotionId: Long,
    val attachmentUrl: String,
    val description: String,
    val username: String,
    var isLiked: Boolean,
    val userImageUrl: String,
    val imageUrl: String
) : Entity<Long> {
    override fun id() = entryId
}
