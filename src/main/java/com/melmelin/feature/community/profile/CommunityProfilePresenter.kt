/*
 * Presenter for the profile screen. It starts from a default full state and uses its reducer to
 * turn each partial state into a new full state.
 */
package com.melmelin.feature.community.profile

import com.melmelin.base.common.BasePresenter
import com.melmelin.base.di.fragment.Navigator

import javax.inject.Inject

class CommunityProfilePresenter @Inject constructor(val navigator: Navigator) :
        BasePresenter<CommunityProfileView, CommunityProfileViewState, CommunityProfileFullViewState>() {

    override fun getInitialState() = CommunityProfileFullViewState()

    override fun bindIntents() {
        subscribeForViewStateChanges()
    }

    override fun viewStateReducer(previousState: CommunityProfileFullViewState,
                                  changes: CommunityProfileViewState): CommunityProfileFullViewState {
        // No else branch is needed because the sealed type has one subclass. A success change
        // yields an unchanged copy of the previous state.
        return when (changes) {
            is CommunityProfileSuccessViewState -> previousState.copy()
        }
    }
}
