/*
 * Parcelable data for one entry thumbnail. Besides the entry, it carries its journal's id, name
 * and description. Its identity is the attachment URL, so two entries with the same URL share an
 * id.
 */
package com.melmelin.feature.community.main.adapter

import android.os.Parcelable
import com.melmelin.adapters.latest.Entity
import kotlinx.android.parcel.Parcelize

@Parcelize
class CommunityMainEntryModel(
    val entryId: Long,
    val emotionId: Long,
    val preview: String,
    val attachmentURL: String,
    val caption: String,
    val journalId: Long,
    val journalName: String,
    val journalDescription: String,
    val username: String,
    val isLiked: Boolean,
    val userImageURL: String,
    val imageUrl: String
) : Parcelable, Entity<String> {
    override fun id(): String {
        return attachmentURL
    }
}
