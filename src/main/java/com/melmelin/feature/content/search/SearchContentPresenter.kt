/*
 * Turns the fragment's click streams into navigation: each filter-box click or back click becomes
 * a SearchContentNavigateState, whose attached action navigates to the filter screen or pops the
 * back stack. Both streams are handed together to subscribeForViewStateChanges, and each emitted
 * change is folded by viewStateReducer into the previous SearchContentFullViewState, starting from
 * getInitialState.
 */
package com.melmelin.feature.content.search

import com.melmelin.base.common.BasePresenter
import com.melmelin.base.di.fragment.Navigator
import io.reactivex.Observable
import javax.inject.Inject

class SearchContentPresenter @Inject constructor(
    val navigator: Navigator
) : BasePresenter<SearchContentView, SearchContentViewState, SearchContentFullViewState>() {
    override fun bindIntents() {

        // switchMap drops the inner stream of an earlier click when a new one arrives, though here
        // each inner chain of Observable.just completes at once.
        val familyFilterIntent = intent(SearchContentView::onFamilyFilter)
            .switchMap { action ->
                Observable.just(action)
                    .flatMap {
                        Observable.just(action)
                            .flatMap { Observable.just(it) }
                            .map<SearchContentViewState> { SearchContentNavigateState() }
                            .onErrorReturn { error: Throwable ->
                                SearchContentErrorState(error)
                            }
                    }
            }
            .executeActionOn<SearchContentNavigateState> {
                navigator.navController
                    .navigate(
                        SearchContentFragmentDirections.contentSearchToFilter()
                    )
            }

        // Same pattern as the filter intent, but the action pops the current destination.
        val backIntent = intent(SearchContentView::onBack)
            .switchMap { action ->
                Observable.just(action)
                    .flatMap {
                        Observable.just(action)
                            .flatMap { Observable.just(it) }
                            .map<SearchContentViewState> { SearchContentNavigateState() }
                            .onErrorReturn { error: Throwable ->
                                SearchContentErrorState(error)
                            }
                    }
            }
            .executeActionOn<SearchContentNavigateState> {
                navigator.navController
                    .popBackStack()
            }

        subscribeForViewStateChanges(
            familyFilterIntent,
            backIntent
        )
    }

    /**
     * Fields not named in copy keep their previous values, so an error stays set after later
     * success or loading changes.
     */
    override fun viewStateReducer(
        previousState: SearchContentFullViewState,
        changes: SearchContentViewState
    ): SearchContentFullViewState = when (changes) {

        is SearchContentSuccessState -> previousState.copy(
            loading = false
        )

        is SearchContentLoadingState -> previousState.copy(
            loading = changes.loading
        )

        is SearchContentErrorState -> previousState.copy(
            loading = false,
            error = changes.error
        )

        is SearchContentNavigateState -> previousState.copy()
    }

    override fun getInitialState(): SearchContentFullViewState =
        SearchContentFullViewState()

}
