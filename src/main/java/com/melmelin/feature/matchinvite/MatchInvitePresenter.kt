/*
 * Drives the match-invite screen. A load event fetches journal data and maps the first journal's
 * children to display models. A next event emits a loading state and then a success state, and the
 * block registered for the success type navigates to sign-up. Both streams feed one subscription,
 * where viewStateReducer folds each partial state into the previous full state, starting from an
 * empty MatchInviteFullViewState. Fetch failures become error states instead of ending the stream.
 */
package com.melmelin.feature.matchinvite

import com.melmelin.base.common.BasePresenter
import com.melmelin.base.di.fragment.Navigator
import com.melmelin.base.network.repository.journal.GetJournalsDataRepository
import com.melmelin.feature.matchinvite.adapter.MatchInviteChildModel
import io.reactivex.Observable
import javax.inject.Inject

class MatchInvitePresenter @Inject constructor(
    val navigator: Navigator,
    private val getJournalsDataRepository: GetJournalsDataRepository
) : BasePresenter<MatchInviteView, MatchInviteViewState, MatchInviteFullViewState>() {

    override fun getInitialState(): MatchInviteFullViewState {
        return MatchInviteFullViewState()
    }

    override fun bindIntents() {
        // switchMap drops an in-flight fetch when onLoad emits again, so only the latest load
        // reaches the reducer.
        val loadInitialData = intent(MatchInviteView::onLoad)
            .switchMap { getInitialData() }

        val nextGoToSignUpAction = intent(MatchInviteView::onNext)
            .switchMap { nextGoToSignUpAction(it) }
            .executeActionOn<MatchInviteSuccessViewState> {
                navigator.navController.navigate(
                    MatchInviteFragmentDirections.matchInviteToSignUp()
                )
            }

        subscribeForViewStateChanges(loadInitialData, nextGoToSignUpAction)
    }


    private fun nextGoToSignUpAction(param: Unit): Observable<MatchInviteViewState> {
        // startWith makes MatchInviteLoadingViewState(true) come out before
        // MatchInviteSuccessViewState.
        return Observable.just(param)
            .flatMap {
                Observable.just(it)
                    .flatMap { Observable.just(it) }
                    .map<MatchInviteViewState> { MatchInviteSuccessViewState() }
                    .onErrorReturn { MatchInviteErrorViewState(it) }
                    .startWith(MatchInviteLoadingViewState(true))
            }
    }


    private fun getInitialData(): Observable<MatchInviteViewState> {
        return Observable.just(Unit)
            .flatMap {
                Observable.just(it)
                .flatMap { getJournalsDataRepository.fetch(Unit) }
                .map<MatchInviteViewState> {
                    // An empty journals list makes index 0 throw inside map, and onErrorReturn
                    // turns that into an error state; null children give a children state holding
                    // null.
                    MatchInviteChildrenViewState(
                       it.journals[0].children?.map { children ->
                            MatchInviteChildModel(children.avatars.l, children.fullName, children.dob)
                       }
                    )
                }
                .onErrorReturn { MatchInviteErrorViewState(it) }
            }
    }

    override fun viewStateReducer(
        previousState: MatchInviteFullViewState,
        changes: MatchInviteViewState
    ): MatchInviteFullViewState {
        // An error also resets loading to false, while a success only clears the error.
        return when (changes) {
            is MatchInviteChildrenViewState -> previousState.copy(children = changes.children)
            is MatchInviteLoadingViewState -> previousState.copy(loading = changes.loading)
            is MatchInviteErrorViewState -> previousState.copy(error = changes.error, loading = false)
            is MatchInviteSuccessViewState -> previousState.copy(error = null)
        }
    }
}
