package com.melmelin.util

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class ZipUtil {
    /**
     * A zip archive, in memory, holding the file under its own name.
     */
    @Throws(IOException::class)
    fun zipFile(file: File): ByteArray {
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use { zip ->
            zip.putNextEntry(ZipEntry(file.name))
            file.inputStream().use { it.copyTo(zip) }
            zip.closeEntry()
        }
        return bytes.toByteArray()
    }
}
