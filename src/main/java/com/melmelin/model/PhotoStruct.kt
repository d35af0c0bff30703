/*
 * Up to five optional URLs for one photo at different sizes.
 */
package com.melmelin.model

class PhotoStruct {
    var thumbnailURL: String? = null
    var smallURL: String? = null
    var mediumURL: String? = null
    var largeURL: String? = null
    var originalURL: String? = null
}
