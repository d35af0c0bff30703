/*
 * Folds each incoming change into a new full view state, starting from the all-null default state
 * and using no other shared data.
 */
package com.melmelin.feature.content.familyfilter

import com.melmelin.base.common.BasePresenter
import com.melmelin.base.di.fragment.Navigator
import javax.inject.Inject

class FamilyFilterPresenter @Inject constructor(
    private val navigator: Navigator,
) : BasePresenter<FamilyFilterView, FamilyFilterViewState, FamilyFilterFullViewState>() {

    override fun bindIntents() {
        subscribeForViewStateChanges()
    }

    override fun viewStateReducer(
        previousState: FamilyFilterFullViewState,
        changes: FamilyFilterViewState
    ): FamilyFilterFullViewState {
        // The sealed parent makes this when exhaustive, so a new change type needs a branch here;
        // each branch copies the previous state, so untouched fields carry over, e.g. error E then
        // success gives loading=false, error=E.
        return when (changes) {
            is FamilyFilterSuccessState -> previousState.copy(
                loading = false
            )
            is FamilyFilterErrorState -> previousState.copy(
                loading = false,
                error = changes.error
            )
            is FamilyFilterLoadingState -> previousState.copy(
                loading = changes.loading
            )
        }
    }

    override fun getInitialState() = FamilyFilterFullViewState()
}
