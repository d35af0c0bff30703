package com.melmelin.feature.content.main

import com.melmelin.base.common.BasePresenter
import com.melmelin.base.di.fragment.Navigator
import com.melmelin.global.Application
import com.melmelin.model.ContentTab
import com.melmelin.model.UserType
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The presenter with [MainContentViewState] and the [MainContentFullViewState].
 * @property navigator (Navigation component injection)
 */
class MainContentPresenter @Inject constructor(val navigator: Navigator) :
    BasePresenter<MainContentView, MainContentViewState, MainContentFullViewState>() {
    /**
     * Overridden method from the base presenter.
     * Intent all the actions from the content list page.
     */
    override fun bindIntents() {
        // switchMap drops any load still running when a new lifecycle event arrives, so only the
        // latest load reaches the reducer.
        val onLoadMainContent = intent(MainContentView::onLoad).switchMap { event ->
            Observable.just(event)
                .flatMap {
                    Observable.just(it)
                        .flatMap {
                            val tabs = mutableListOf<ContentTab>()
                            // Premium users get "For you" as the first tab and everyone else gets
                            // "Trending" first. The three tabs below always follow in the same
                            // order, so the list always holds five tabs.
                            if (Application.userSubscriptionType == UserType.NEW_PREMIUM) {
                                tabs.add(ContentTab("For you"))
                                tabs.add(ContentTab("Trending"))
                            } else {
                                tabs.add(ContentTab("Trending"))
                                tabs.add(ContentTab("For you"))
                            }
                            tabs.add(ContentTab("Fun"))
                            tabs.add(ContentTab("Food"))
                            tabs.add(ContentTab("Kinda long name"))
                            Observable.just(tabs)
                        }
                        .map { tabResponse ->
                            MainContentSuccessState(tabs = tabResponse) as MainContentViewState
                        }
                        .onErrorReturn {
                            // A failure becomes a state instead of ending the stream, so later
                            // load events are still handled.
                            MainContentErrorState(it)
                        }
                        .startWith(MainContentLoadingState(true))
                }
        }

        val onSearchContent = intent(MainContentView::onSearch)
            .switchMap { event ->
                Observable.just(event)
                    .flatMap {
                        Observable.just(event)
                            .flatMap { Observable.just(it) }
                            .map { MainContentNavigateState() as MainContentViewState }
                            .onErrorReturn { MainContentErrorState(it) }
                    }
            }
            .executeActionOn<MainContentNavigateState> {
                // Navigation runs only for NavigateState values, as a side effect before the state
                // reaches the reducer.
                navigator.navController.navigate(
                    MainContentFragmentDirections.contentMainToSearch()
                )
            }
        subscribeForViewStateChanges(
            onLoadMainContent,
            onSearchContent)
    }

    /**
     * Overridden from the base presenter.
     * Resolves and updates the changes from the executed actions and returns a new view state.
     * @param previousState (Old view state of Main content screen)
     * @param changes (Data change update while executing the actions.)
     * @return newState (New state update of Main content page based on the user actions)
     */
    override fun viewStateReducer(
        previousState: MainContentFullViewState,
        changes: MainContentViewState
    ): MainContentFullViewState {
        // The when is exhaustive over the sealed MainContentViewState, so a new subclass needs a
        // branch here. Navigate changes nothing in the stored state.
        return when (changes) {
            is MainContentSuccessState -> previousState.copy(
                loading = false,
                tabs = changes.tabs
            )
            is MainContentErrorState -> previousState.copy(
                loading = false,
                error = changes.error
            )
            is MainContentLoadingState -> previousState.copy(loading = changes.loading)
            is MainContentNavigateState -> previousState.copy()
        }
    }

    /**
     * Overridden from the base presenter.
     * Initial State for the Main content screen.
     * @return (Return Initial state)
     */
    override fun getInitialState(): MainContentFullViewState {
        // Every field starts as null until the first load reports loading or tabs.
        return MainContentFullViewState()
    }
}
