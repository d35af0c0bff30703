/*
 * Request payload wrapping a list of tag entry ids to delete.
 */
package com.melmelin.data.network.model

data class DeleteAlbumEntriesBody(val tagEntryIds: List<Long>)
