/*
 * Request payload wrapping a list of tag ids to delete.
 */
package com.melmelin.data.network.model

data class DeleteAlbumBody(val tagIds: List<Long>)
