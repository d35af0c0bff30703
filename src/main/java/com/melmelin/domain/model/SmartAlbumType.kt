/*
 * Enumerates five kinds of smart album; declaration order fixes each constant's ordinal.
 */
package com.melmelin.domain.model

enum class SmartAlbumType {
    SURPRISE_FLASHBACK,
    MY_FAVORITES,
    FAMILY_FAVORITES,
    CURRENT_MONTH,
    CHILD
}
