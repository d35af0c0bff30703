/*
 * Groups a journal with its pets, children and entries in one value.
 */
package com.melmelin.domain.model

data class JournalData(
    val journal: Journal,
    val pets: List<Pet>,
    val children: List<Child>,
    val entries: List<Entry>,
)
