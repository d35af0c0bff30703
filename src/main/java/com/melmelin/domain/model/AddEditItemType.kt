/*
 * Lists the three kinds of add/edit item: photo, video or text.
 */
package com.melmelin.domain.model

enum class AddEditItemType {
    PHOTO, VIDEO, TEXT
}
