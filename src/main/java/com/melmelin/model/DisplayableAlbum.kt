/*
 * Describes an album ready for display. The fields in the class body lie outside the data class's
 * equals, hashCode and copy.
 */
package com.melmelin.model

data class DisplayableAlbum(
    val smartAlbumType: SmartAlbumType,
    val title: String,
    val coverPhotoUrl: String?,
    val items: List<DisplayableAlbumItem>?
) {
    val createdAt: Long? = 0
    val updatedAt: Long? = createdAt
    /**
     * Through the chain above, id starts at 0 and can be reassigned.
     */
    var id: Long? = updatedAt
    var coverType: AlbumEntryType? =  null
    var locked = false
    val subTitle: String? =  null
}
