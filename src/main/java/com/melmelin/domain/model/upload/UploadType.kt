/*
 * Marks an upload as an image or a video; these are the only two kinds.
 */
package com.melmelin.domain.model.upload

enum class UploadType {
    IMAGE, VIDEO
}
