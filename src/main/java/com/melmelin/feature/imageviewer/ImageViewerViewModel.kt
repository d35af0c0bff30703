/*
 * Keeps the entry for the image viewer in a StateFlow that starts as null. setEntryId fetches the
 * entry from the repository in viewModelScope and replaces the flow's value with it.
 */
package com.melmelin.feature.imageviewer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import com.melmelin.domain.model.EntryData
import com.melmelin.domain.repository.EntryRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ImageViewerViewModel @Inject constructor(private val entryRepository: EntryRepository) : ViewModel() {

private val _entry = MutableStateFlow<EntryData?>(null)
val entry: StateFlow<EntryData?> = _entry

fun setEntryId(entryId: Long?) {
// A null id does nothing, and each call starts its own load, so the load that finishes last sets
// the value.
entryId?.let { id -> viewModelScope.launch {
      _entry.update { entryRepository.getEntryForId(id) }
    } }
}
}
