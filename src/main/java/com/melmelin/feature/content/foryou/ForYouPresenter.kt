/*
 * Folds each incoming change into a new full view state, starting from the all-null default.
 */
package com.melmelin.feature.content.foryou

import com.melmelin.base.common.BasePresenter
import com.melmelin.base.di.fragment.Navigator
import javax.inject.Inject

class ForYouPresenter @Inject constructor(
    private val navigator: Navigator,
) : BasePresenter<ForYouView, ForYouViewState, ForYouFullViewState>() {

    override fun bindIntents() {
        subscribeForViewStateChanges()
    }

    override fun viewStateReducer(
        previousState: ForYouFullViewState,
        changes: ForYouViewState
    ): ForYouFullViewState {
        // Exhaustive over the sealed changes, so new subclasses need a branch; copies keep
        // untouched fields, so success after error E yields loading=false with error still E, and
        // loading=true alone leaves error as it was.
        return when (changes) {
            is ForYouSuccessState -> previousState.copy(
                loading = false
            )
            is ForYouErrorState -> previousState.copy(
                loading = false,
                error = changes.error
            )
            is ForYouLoadingState -> previousState.copy(
                loading = changes.loading
            )
        }
    }

    override fun getInitialState() = ForYouFullViewState()
}
