/*
 * Loads all journals, fills each journal's children and pets by looking up its stored ids, decodes
 * its scope map, and returns the journals sorted, or null if the repository returns null.
 */
package com.melmelin.usecase

import com.melmelin.model.getChildrenIds
import com.melmelin.model.getPetIds
import com.melmelin.models.Journal
import com.melmelin.repository.ChildRepository
import com.melmelin.repository.JournalRepository
import com.melmelin.repository.PetRepository

class GetJournals(
    private val journalRepository: JournalRepository,
    private val childRepository: ChildRepository,
    private val petRepository: PetRepository
) {

    suspend operator fun invoke(userId: Long): List<Journal>? {
        val journals: List<Journal> = journalRepository.getJournals() ?: return null
        journals.forEach { journal ->
            journal.getChildrenIds()?.forEach { id ->
                childRepository.getChild(id)?.let(journal.children::add)
            }
            journal.getPetIds()?.forEach { id ->
                petRepository.getPet(id)?.let(journal.pets::add)
            }
            journal.decodeScopeMap()
        }

        // Journals are ordered by ascending sortOrder, then coOwner true first, then those owned
        // by userId first, then by ascending timestamp; two journals tied on the first two keys
        // put the one whose userId matches first.
        return journals.sortedWith(compareBy<Journal> { it.sortOrder }
            .thenByDescending { it.coOwner }
            .thenByDescending { it.userId == userId }
            .thenBy { it.timestamp })
    }
}
