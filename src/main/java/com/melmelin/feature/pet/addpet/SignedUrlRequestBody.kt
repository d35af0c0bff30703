package com.melmelin.feature.pet.addpet

/**
 * Asks the server for a URL to upload the profile picture to, under the given file name.
 */
data class SignedUrlRequestBody(val fileName: String)
