/*
 * Combines the selected journal, its beans, the chosen page, the journal list, a membership check
 * and journal ownership into one MemoryUiState for the memory screen. The current journal id from
 * preferences drives the bean list, the title and the membership check through flatMapLatest, so
 * switching journals cancels the old inner flows. Upload progress is exposed separately, from
 * WorkManager work tagged "upload" and from the pending upload count. onJournalChanged writes a
 * new id to preferences, which then re-drives every derived flow.
 */
package com.melmelin.feature.memory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.melmelin.di.DefaultDispatcher
import com.melmelin.domain.model.Bean
import com.melmelin.domain.model.BeanType
import com.melmelin.domain.model.Journal
import com.melmelin.domain.repository.BeanRepository
import com.melmelin.domain.repository.JournalRepository
import com.melmelin.domain.repository.PendingUploadRepository
import com.melmelin.domain.repository.PreferencesRepository
import com.melmelin.domain.repository.SessionRepository
import com.melmelin.domain.usecase.user.GetIsAtLeastCohoUseCase
import com.melmelin.domain.usecase.user.OwnsAnyJournalUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logcat.logcat

@HiltViewModel
class MemoryViewModel @Inject constructor(
    private val beanRepository: BeanRepository,
    private val preferencesRepository: PreferencesRepository,
    private val journalRepository: JournalRepository,
    private val sessionRepository: SessionRepository,
    private val isAtLeastCohoUseCase: GetIsAtLeastCohoUseCase,
    private val workManager: WorkManager,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    ownsAnyJournalUseCase: OwnsAnyJournalUseCase,
    pendingUploadRepository: PendingUploadRepository,
) : ViewModel() {
    /**
     * Only setCurrentPage writes this, and it starts on the calendar page.
     */
    private val currentPage = MutableStateFlow<MemoryPages>(MemoryPages.Calendar)
    /**
     * A null journal list from the repository becomes an empty list, so the positional cast in
     * uiState always gets a List.
     */
    private val journalListFlow: Flow<List<Journal>> = journalRepository.getJournalsFlow().map { it.orEmpty() }
    val currentJournal: Flow<Long> = preferencesRepository.getCurrentJournal()

    val workInfos: StateFlow<List<WorkInfo>> = workManager.getWorkInfosByTagFlow("upload")
        .mapLatest {
            logcat { "workInfos: $it" }
            // Drops work that ended in SUCCEEDED or FAILED; every other state, such as ENQUEUED,
            // RUNNING, BLOCKED or CANCELLED, is kept.
            it.filter { it.state != WorkInfo.State.SUCCEEDED && it.state != WorkInfo.State.FAILED }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = emptyList()
        )

    /**
     * True while the pending upload count is above zero, so 2 gives true and 0 gives false; it
     * reads false until the first count arrives.
     */
    val uploading = pendingUploadRepository.getPendingUploadCount()
        .mapLatest{ it > 0 }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = false
        )

    /**
     * Sentinel entry with id 0 and the ADDBEAN type, placed after the real beans of every emitted
     * list.
     */
    private val addBean = Bean(
        id = 0L,
        avatars = null,
        name = "",
        createdAt = null,
        beanType = BeanType.ADDBEAN
    )

    private val beanStream: Flow<List<Bean>> =
        currentJournal.flatMapLatest { journalId ->
            beanRepository.getBeansByJournalFlow(journalId).mapLatest { list ->
                withContext(defaultDispatcher) {
                    // Built on the default dispatcher with the repository's beans first and the
                    // sentinel last, so the list is never empty: three beans become four entries.
                    ArrayList<Bean>().apply {
                        addAll(0, list)
                        add(addBean)
                    }
                }
            }
        }

    /**
     * A missing title becomes an empty journal name.
     */
    private val journalData: Flow<MemoryJournalData> = currentJournal.flatMapLatest { journalId ->
        journalRepository.getPrimaryJournalTitle(journalId).map { title ->
            MemoryJournalData(journalId = journalId, journalName = title.orEmpty())
        }
    }

    private val isAtLeastCohoFlow: Flow<Boolean> =
        currentJournal.flatMapLatest { journalId ->
            isAtLeastCohoUseCase(journalId)
        }

    /**
     * True only when the user owns no journal.
     */
    private val canCreateJournal: Flow<Boolean> = ownsAnyJournalUseCase()
        .flatMapLatest { owned ->
            flowOf(!owned)
        }

    /**
     * combine emits only after all six flows have emitted, and until then subscribers see the
     * default MemoryUiState. Values arrive as an untyped array cast by position, so the order of
     * the flows here must match the indexes below.
     */
    val uiState: StateFlow<MemoryUiState> = combine(
        journalData,
        beanStream,
        currentPage,
        journalListFlow,
        isAtLeastCohoFlow,
        canCreateJournal
    ) { values ->
        val journalData = values[0] as MemoryJournalData
        @Suppress("UNCHECKED_CAST")
        val beanList = values[1] as List<Bean>
        val page = values[2] as MemoryPages
        @Suppress("UNCHECKED_CAST")
        val journalList = values[3] as List<Journal>
        val isAtLeastCoho = values[4] as Boolean
        val canCreateJournal = values[5] as Boolean
        // The third argument is true when the list holds only the add sentinel, meaning the
        // journal has no beans.
        MemoryUiState(
            journalData.journalName,
            page,
            beanList.all { it.beanType == BeanType.ADDBEAN },
            beanList,
            journalData.journalId,
            journalList,
            isAtLeastCoho,
            canCreateJournal,
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), MemoryUiState())

    fun setCurrentPage(page: MemoryPages) {
        currentPage.value = page
    }

    /**
     * Takes the first token, or an empty string when the flow emits null or completes without a
     * value.
     */
    suspend fun getAccessToken(): String {
        return sessionRepository.token.firstOrNull() ?: ""
    }

    fun onJournalChanged(selectedJournal: Journal?) {
        viewModelScope.launch {
            // A null selection skips the preference write and leaves the current journal
            // unchanged.
            selectedJournal?.run {
                preferencesRepository.setCurrentJournal(this.journalId)
            }

            // Re-assign the current page after the journal switch.
            setCurrentPage(currentPage.value)
        }
    }
}
