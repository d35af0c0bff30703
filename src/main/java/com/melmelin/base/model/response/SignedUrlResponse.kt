package com.melmelin.base.model.response

/**
 * The signed URL to upload the profile picture to, and the file name the pet refers to it by.
 */
data class SignedUrlResponse(
    val journalContentFileName: String,
    val profileUrl: String
)
