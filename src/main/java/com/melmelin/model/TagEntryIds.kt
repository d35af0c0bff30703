/*
 * Wraps a list of Long ids in a data class, giving value-based equality and copying.
 */
package com.melmelin.model

data class TagEntryIds(val tagEntryIds: List<Long>)
