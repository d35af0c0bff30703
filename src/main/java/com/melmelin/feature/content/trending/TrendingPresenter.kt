/*
 * Trending presenter that folds change objects into one full state, starting from an all-null
 * state.
 */
package com.melmelin.feature.content.trending

import com.melmelin.base.common.BasePresenter
import com.melmelin.base.di.fragment.Navigator

import javax.inject.Inject

class TrendingPresenter @Inject constructor(
    private val navigator: Navigator
) : BasePresenter<TrendingView, TrendingViewState, TrendingFullViewState>() {

    override fun bindIntents() {
        subscribeForViewStateChanges()
    }

    /**
     * Covers every sealed change. From the initial state, Loading(true) gives loading true, then
     * Error(e) gives loading false with e, and a later Success sets loading false but keeps e.
     */
    override fun viewStateReducer(previousState: TrendingFullViewState, changes: TrendingViewState): TrendingFullViewState {
        return when (changes) {
            is TrendingSuccessViewState -> previousState.copy(loading = false)
            is TrendingLoadingViewState -> previousState.copy(loading = changes.loading)
            is TrendingErrorViewState -> previousState.copy(loading = false, error = changes.error)
        }
    }

    override fun getInitialState() = TrendingFullViewState()

}
