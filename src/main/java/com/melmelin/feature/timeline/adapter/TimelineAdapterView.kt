/*
 * Callback through which timeline grid cells report a pressed day's key.
 */
package com.melmelin.feature.timeline.adapter

interface TimelineAdapterView {
    fun onItemPressed(dayKey: String)
}
