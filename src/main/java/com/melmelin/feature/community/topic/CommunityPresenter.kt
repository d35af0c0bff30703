/*
 * Drives a community topic screen, where each of four view intents (load, back, search and entry
 * press) becomes a stream of partial CommunityViewState values. subscribeForViewStateChanges
 * merges these streams, and viewStateReducer folds them into one CommunityFullViewState. Load and
 * search fetch entries from the repositories and map each entry into a CommunityMainEntryModel
 * that records the current user's reaction. Back and entry press emit marker states whose
 * navigation runs through executeActionOn, while the reducer leaves the screen state unchanged.
 */
package com.melmelin.feature.community.topic

import android.content.Context
import com.melmelin.base.common.BasePresenter
import com.melmelin.base.di.fragment.Navigator
import com.melmelin.base.model.payload.SearchTopicPayload
import com.melmelin.base.network.repository.entry.GetEntriesDataRepository
import com.melmelin.base.network.repository.topic.SearchTopicDataRepository
import com.melmelin.feature.community.main.adapter.CommunityMainEntryModel
import com.melmelin.global.Application
import io.reactivex.Observable
import javax.inject.Inject

class CommunityPresenter @Inject constructor(
    val navigator: Navigator,
    val context: Context,
    private val getEntriesDataRepository: GetEntriesDataRepository,
    private val searchTopicDataRepository: SearchTopicDataRepository
) : BasePresenter<CommunityView, CommunityViewState, CommunityFullViewState>() {

    /**
     * Starts from a default-constructed CommunityFullViewState, before any intent has emitted.
     */
    override fun getInitialState(): CommunityFullViewState {
        return CommunityFullViewState()
    }

    override fun bindIntents() {
        // switchMap drops a load still in flight when a new onLoad arrives. The stream emits
        // CommunityLoadingViewState(true) first, then success or error. onErrorReturn turns
        // failures into an error state, so the intent stream keeps running. Entries are sorted
        // newest first, so timestamps 5, 9 and 2 come out as 9, 5, 2. The reaction id is taken
        // from the last emotion by the current user, or -1 if there is none or emotions is null. A
        // null user or username throws at the !! and also ends as an error state.
        val onLoadIntent = intent(CommunityView::onLoad)
            .switchMap { topic ->
                Observable.just(topic)
                    .flatMap { value ->
                        Observable.just(value)
                            .flatMap { (topicId, topicName) ->
                                getEntriesDataRepository.fetch(topicId to 100)
                                    .map { getEntriesResponse ->
                                        getEntriesResponse.entries?.sortedByDescending { it.timestamp }
                                            ?.map { entry ->
                                                CommunityMainEntryModel(
                                                    entry.id,
                                                    entry.emotions?.lastOrNull { it.userId == Application.getMyUser(context).id }?.id ?: -1,
                                                    entry.blobs.o,
                                                    entry.attachmentUrl ?: "",
                                                    entry.caption,
                                                    topicId,
                                                    topicName,
                                                    "",
                                                    entry.user?.publicUsername!!,
                                                    entry.emotions?.any { it.userId == Application.getMyUser(context).id } ?: false,
                                                    entry.user.avatars.m,
                                                    entry.blobs.m
                                                )
                                            }
                                    }
                            }
                            .map { CommunitySuccessViewState(it) as CommunityViewState }
                            .onErrorReturn { CommunityErrorViewState(it) }
                            .startWith(CommunityLoadingViewState(true))
                    }
            }

        // Maps each back press to a CommunityNavigationViewState. executeActionOn then calls
        // navigateUp only for that state type.
        val onBackIntent = intent(CommunityView::onBack)
            .switchMap {
                // The nested just and flatMap pass the value through unchanged.
                Observable.just(it)
                    .flatMap {
                        Observable.just(it)
                    }
                    .map { CommunityNavigationViewState() as CommunityViewState }
                    .onErrorReturn({ CommunityErrorViewState(it) })
            }
            .executeActionOn<CommunityNavigationViewState> {
                // This side effect runs on the navigator's NavController. The reducer treats the
                // navigation state as a no-op.
                navigator.navController.navigateUp()
            }

        // Unlike onLoad, this emits no loading state and sorts search results oldest first. The topic
        // name is left empty.
        val onSearchIntent = intent(CommunityView::onSearch)
            .switchMap { topicSearch ->
                Observable.just(topicSearch)
                    .flatMap { value ->
                        Observable.just(value)
                            .flatMap { (topicId, searchQuery) ->
                                // An empty query falls back to the plain topic entries
                                val searchTopic = when (searchQuery.isEmpty()) {
                                    // This is the same fetch as onLoad, so an empty query lists
                                    // the topic the same way, newest first.
                                    true -> getEntriesDataRepository.fetch(topicId to 100)
                                    // Each search runs through switchMap, so a new query drops any
                                    // earlier search still pending.
                                    false -> searchTopicDataRepository.fetch(SearchTopicPayload(topicId, searchQuery, "DA", 100))
                                }
                                // The sort direction depends on the query. With an empty query,
                                // timestamps 5, 9 and 2 become 9, 5, 2. With a search, the same
                                // timestamps become 2, 5, 9.
                                searchTopic
                                    .map { getEntriesResponse ->
                                        (if (searchQuery.isEmpty()) getEntriesResponse.entries?.sortedByDescending { it.timestamp } else getEntriesResponse.entries?.sortedBy { it.timestamp })
                                            ?.map { entry ->
                                                CommunityMainEntryModel(
                                                    entry.id,
                                                    entry.emotions?.lastOrNull { it.userId == Application.getMyUser(context).id }?.id ?: -1,
                                                    entry.blobs.o,
                                                    entry.attachmentUrl ?: "",
                                                    entry.caption,
                                                    topicId,
                                                    "",
                                                    "",
                                                    entry.user?.publicUsername!!,
                                                    entry.emotions?.any { it.userId == Application.getMyUser(context).id } ?: false,
                                                    entry.user.avatars.m,
                                                    entry.blobs.m
                                                )
                                            }
                                    }
                            }
                            .map { CommunitySuccessViewState(it) as CommunityViewState }
                            .onErrorReturn { CommunityErrorViewState(it) }
                    }
            }

        // The pressed pair carries the entry list as first and the tapped position as second.
        val onEntryPressedIntent = intent(CommunityView::onEntryPressed)
            .switchMap {
                Observable.just(it)
                    .flatMap {
                        // The value passes through unchanged before it is wrapped in a
                        // CommunityEntryViewState.
                        Observable.just(it)
                    }
                    .map {
                        // The state carries the list and position so the action below can build
                        // the navigation arguments.
                        CommunityEntryViewState(
                            position = it.second,
                            videoEntries = it.first
                        ) as CommunityViewState
                    }
                    .onErrorReturn({ CommunityErrorViewState(it) })
            }
            .executeActionOn<CommunityEntryViewState> { viewState ->
                navigator.navController.navigate(
                    CommunityFragmentDirections.topicToVideo(
                        viewState.position,
                        viewState.videoEntries.toTypedArray()
                    )
                )
            }

        // All four intent streams feed the same reducer, so their states interleave in the order
        // they arrive.
        subscribeForViewStateChanges(onLoadIntent, onBackIntent, onSearchIntent, onEntryPressedIntent)
    }

    /**
     * A success replaces data and clears both error and loading. An error clears loading but keeps
     * the previous data, so stale entries stay visible. A loading state changes only the flag.
     * Navigation and entry states return an unchanged copy, because their effect is the navigation
     * done in executeActionOn.
     */
    override fun viewStateReducer(previousState: CommunityFullViewState, changes: CommunityViewState): CommunityFullViewState {
        return when (changes) {
            is CommunitySuccessViewState -> previousState.copy(data = changes.data, error = null, loading = false)
            is CommunityErrorViewState -> previousState.copy(error = changes.throwable, loading = false)
            is CommunityLoadingViewState -> previousState.copy(loading = changes.loading)
            is CommunityNavigationViewState -> previousState.copy()
            is CommunityEntryViewState -> previousState.copy()
        }
    }
}
