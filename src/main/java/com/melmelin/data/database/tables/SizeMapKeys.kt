/*
 * Fixed string keys for the original and compressed entries of a size map.
 */
package com.melmelin.data.database.tables

enum class SizeMapKeys(val key: String) {
    ORIGINAL("original"),
    COMPRESSED("compressed")
}
