/*
 * Writes an input stream's bytes into this file, overwriting it, and closes only the output
 * stream.
 */
package com.melmelin.util

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

@Throws(IOException::class)
fun File.copyInputStreamToFile(inputStream: InputStream) {
    FileOutputStream(this).use { fileOut ->
        inputStream.copyTo(fileOut)
    }
}
