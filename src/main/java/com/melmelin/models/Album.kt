/*
 * A mutable album name, with a flag that marks the recents album.
 */
package com.melmelin.models

class Album(
    var name: String,
    var isRecentsAlbum: Boolean,
)
