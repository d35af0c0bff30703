/*
 * One timeline entry: its id, image source and selection flag.
 */
package com.melmelin.feature.memory.timeline

data class TimelineEntry(
    val entryId: Long,
    val image: String?
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var isSelected: Boolean = false
}
