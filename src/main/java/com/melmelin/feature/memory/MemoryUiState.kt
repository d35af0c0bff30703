/*
 * Immutable memory-screen state holding the current page, selected journal name and id, journal
 * list, beans, and flags for bean empty state and journal creation.
 */
package com.melmelin.feature.memory

import com.melmelin.domain.model.Bean
import com.melmelin.domain.model.Journal

data class MemoryUiState(
    val journalName: String? = null,
    val currentPage: MemoryPages = MemoryPages.Calendar,
    val showBeanEmptyState: Boolean = false,
    val beans: List<Bean> = listOf(),
    val journalId: Long = 0,
    val journalList: List<Journal> = listOf(),
    val isAtLeastCoho: Boolean = false,
    val canCreateJournal: Boolean = true,
)
