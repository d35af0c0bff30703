package com.melmelin.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel

import com.melmelin.adapters.AddEntryList
import com.melmelin.data.CoroutinesDispatcherProvider
import com.melmelin.models.Entry
import com.melmelin.models.EntryType
import com.melmelin.models.MediaStoreEntry
import com.melmelin.usecase.GetFlashbackEntry

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel class that manages the creation of a new moment.
 */
class AddEditMomentViewModel(
  private val getFlashbackEntry: GetFlashbackEntry,
  private val dispatcher: CoroutinesDispatcherProvider
) : ViewModel() {
  // Entry that is being edited
  var editedEntry: Entry? = null

  // Trigger for add moment.
  private val _addMomentSuccessInput = MutableLiveData<AddMomentSuccess>()

  // Container for coroutines being launched
  private var job = SupervisorJob()
  /**
   * SupervisorJob keeps one failed coroutine from cancelling the others. Launched work resumes on
   * the main dispatcher, so LiveData values can be set directly.
   */
  private var uiScope = CoroutineScope(job + dispatcher.main)

  // Trigger when add moment is a success.
  val addMomentResult: LiveData<AddMomentResult> =
      _addMomentSuccessInput.switchMap { input ->
        createAddMomentResult(input)
      }

  // Container for entry details and media.
  private val _addEntryList = MutableLiveData<AddEntryList>()
  val addEntryList: LiveData<AddEntryList> = _addEntryList

  // Dependent counter on rem or add of entries.
  private val _selectedEntriesCount = MutableLiveData<Int>()
  /**
   * Each emission reuses the same LiveData. A null list counts as zero, so three entries give 3.
   */
  val selectedEntriesCount: LiveData<Int> = _addEntryList.switchMap { list ->
    _selectedEntriesCount.apply {
      value = list?.size ?: 0
    }
  }

  // Trigger when trimming video is completed.
  private val _videoTrimmedPath = MutableLiveData<String>()
  val videoTrimmedPath: LiveData<String> = _videoTrimmedPath

  /**
   * Notifies observer of changes to the view model state.
   */
  private fun <T> notifyObserver(liveData: MutableLiveData<T>) {
    // AddEntryList is changed in place, so setting the same instance again is what makes observers
    // fire. This must run on the main thread.
    liveData.value = liveData.value
  }

  /**
   * Starts with an empty entry list.
   */
  init {
    // The list is set here before any mutator runs, so the safe calls below act on it instead of
    // being skipped.
    _addEntryList.value = AddEntryList()
  }

  /**
   * Adds a media entry to the list.
   */
  fun addEntry(type: EntryType, file: String, fileTime: Long) {
    _addEntryList.value?.addEntry(type, file, fileTime)
    notifyObserver(_addEntryList)
  }

  fun addEntry(type: EntryType, fileTime: Long) {
    _addEntryList.value?.addEntry(type, fileTime)
    notifyObserver(_addEntryList)
  }

  fun addEntry(entry: MediaStoreEntry) {
    _addEntryList.value?.addEntry(entry)
    notifyObserver(_addEntryList)
  }

  fun updateEntry(key: String, entry: Entry) {
    _addEntryList.value?.put(key, entry)
    notifyObserver(_addEntryList)
  }

  /**
   * Adds a single entry by id to the list.
   */
  fun addEntry(singleEntryId: Long) {
    _addEntryList.value?.addEntry(singleEntryId)
    notifyObserver(_addEntryList)
  }

  /**
   * Adds a non-media entry to the list.
   */
  fun addTextEntry(textEntry: String) {
    _addEntryList.value?.addTextEntry(textEntry)
    notifyObserver(_addEntryList)
  }

  /**
   * Removes the media entry from the list.
   */
  fun removeEntry(entry: MediaStoreEntry) {
    _addEntryList.value?.remEntry(entry)
    notifyObserver(_addEntryList)
  }

  /**
   * Removes the entry from the list.
   */
  fun removeEntry(key: String) {
    _addEntryList.value?.remEntry(key)
    notifyObserver(_addEntryList)
  }

  /**
   * Removes all entries from the list.
   */
  fun clearEntries() {
    _addEntryList.value?.clear()
    notifyObserver(_addEntryList)
  }

  /**
   * Sets an entry as a checklist entry.
   */
  fun setChecklistItem(item: Long) {
    // Unlike the add and remove calls, this and the setters below change the list without
    // notifying observers.
    _addEntryList.value?.setChecklistItem(item)
  }

  /**
   * Returns the latest entry in the view model.
   */
  fun getLatestEntry() = _addEntryList.value?.latestEntry

  /**
   * Returns the latest media entry in the view model.
   */
  fun getLatestMediaEntry() = _addEntryList.value?.latestMediaStoreEntry

  /**
   * Sets the date of the entries to add.
   */
  fun setDate(date: Long) {
    _addEntryList.value?.setDate(date)
  }

  fun setJournalId(journalId: Long?) {
    _addEntryList.value?.setJournalId(journalId)
  }

  fun setChild(childId: String) {
    _addEntryList.value?.setChild(childId)
  }

  fun setPet(petId: String) {
    _addEntryList.value?.setPet(petId)
  }

  data class AddMomentSuccess(
      val journalId: Long,
      val entries: ArrayList<Entry>?,
      val hasChild: Boolean,
      val dateKey: String?
  )

  data class AddMomentResult(
      val entries: ArrayList<Entry>?,
      val hasChild: Boolean,
      val flashback: Entry? = null
  )

  /**
   * Each input gets a fresh LiveData. switchMap stops observing the previous one, so a late result
   * for an older input is dropped.
   */
  private fun createAddMomentResult(input: AddMomentSuccess): LiveData<AddMomentResult> {
    val successLiveData = MutableLiveData<AddMomentResult>()

    uiScope.launch {
      try {
        // The flashback lookup runs off the main thread. The assignment below resumes on the main
        // dispatcher.
        val flashback = withContext(dispatcher.computation) {
          getFlashbackEntry(GetFlashbackEntry.Params(input.journalId, input.dateKey))
        }
        successLiveData.value = AddMomentResult(input.entries, input.hasChild, flashback)
      } catch (e: Exception) {
        // A failed lookup still produces a result, just without a flashback.
        successLiveData.value = AddMomentResult(input.entries, input.hasChild, null)
      }
    }
    return successLiveData
  }

  fun setAddMomentSuccess(
      journalId: Long,
      entries: ArrayList<Entry>?,
      hasChild: Boolean,
      dateKey: String?
  ) {
    _addMomentSuccessInput.value =
        AddMomentSuccess(journalId, entries, hasChild, dateKey)
  }

  fun setVideoTrimmedPath(path: String) {
    _videoTrimmedPath.value = path
  }

  override fun onCleared() {
    super.onCleared()
    job.cancel()
  }
}
