/*
 * Enum of six album types, from CHILD to USER_GENERATED.
 */
package com.melmelin.model

enum class SmartAlbumType {
    CHILD, FAMILY_FAVOURITES, MONTH, MY_FAVOURITES, RANDOM, USER_GENERATED
}
