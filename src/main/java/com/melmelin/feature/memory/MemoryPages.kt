/*
 * Names the album, calendar and timeline memory pages as singleton cases.
 */
package com.melmelin.feature.memory

sealed class MemoryPages {
    object Album: MemoryPages()
    object Calendar: MemoryPages()
    object Timeline: MemoryPages()
}
