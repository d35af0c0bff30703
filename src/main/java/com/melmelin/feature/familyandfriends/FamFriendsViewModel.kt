/*
 * Builds the screen state listing the people attached to one journal. The journal id held in saved
 * state drives four flows: the journal's owner id, its followers, its invitees and its children.
 * Each flow uses flatMapLatest, so a new id drops the old subscription and starts a new one. The
 * four flows are combined into one state object, which is kept as a StateFlow that stays active
 * for five seconds after the last collector leaves.
 */
package com.melmelin.feature.familyandfriends

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmelin.domain.repository.ChildRepository
import com.melmelin.domain.repository.FollowerRepository
import com.melmelin.domain.repository.JournalRepository
import com.melmelin.domain.repository.OnboardingCardsRepository
import com.melmelin.domain.repository.PreferencesRepository
import com.melmelin.domain.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

class FamFriendsViewModel @Inject constructor(
    private val followerRepository: FollowerRepository,
    private val preferencesRepository: PreferencesRepository,
    private val childRepository: ChildRepository,
    private val journalRepository: JournalRepository,
    private val userRepository: UserRepository,
    private val onboardingCardsRepository: OnboardingCardsRepository,
    savedState: SavedStateHandle,
) : ViewModel() {

    /**
     * Uses 0L when saved state has no "journalId" entry; a later change to that entry re-runs
     * every flow built on it.
     */
    private val journalId = savedState.getStateFlow("journalId", 0L)

    /**
     * Emits null whenever the journal lookup emits null.
     */
    private val johoIdFlow = journalId.flatMapLatest { id ->
        journalRepository.getJournalById(id).mapLatest { it?.ownerId }
    }

    /**
     * A new user restarts the follower subscription; with no user nobody is filtered out, and a
     * null list becomes empty.
     */
    private val followers = journalId.flatMapLatest { id ->
        userRepository.getUserFlow().flatMapLatest { user ->
            followerRepository.getJournalFollowersFlow(id).map { list ->
                // Leave the current user out of the journal's followers
                list.orEmpty().filter { user == null || it.followerUserId != user.userId }
            }
        }
    }

    private val invitees = journalId.flatMapLatest { id ->
        followerRepository.getJournalInviteesFlow(id)
    }

    private val children = journalId.flatMapLatest { id ->
        childRepository.getChildrenInJournal(id)
    }

    /**
     * Nothing is emitted until all four flows have emitted once, so collectors see the default
     * state until then.
     */
    val uiState =
        combine(followers, children, johoIdFlow, invitees) { followers, children, johoId, invitees ->
            val firstChildren = children?.mapNotNull { it.firstName }?.let { getFirstChildren(it) } ?: emptyList()
            // With 3 followers and 2 invitees the count reads "5 Family & Friends"; null invitees
            // count as zero.
            FamFriendsUiState(
                followers = followers,
                invitees = invitees.orEmpty(),
                johoId = johoId,
                childrenName = firstChildren,
                famFriendsCountText = "${followers.size + invitees.orEmpty().size} Family & Friends"
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = FamFriendsUiState()
        )
}
