/*
 * Turns the welcome screen's three user intents (load, create profile, sign in) into streams of
 * partial view states and folds them into one full state. Each intent runs the same inner chain: a
 * loading state first, then success, or an error state if the chain fails. The create-profile and
 * sign-in streams also navigate through the injected navigator once success arrives.
 * viewStateReducer merges every partial state into the previous full state.
 */
package com.melmelin.feature.welcome

import com.melmelin.base.common.BasePresenter
import com.melmelin.base.di.fragment.Navigator
import io.reactivex.Observable
import javax.inject.Inject

class WelcomePresenter @Inject constructor(private val navigator: Navigator) :
    BasePresenter<WelcomeView, WelcomeViewState, WelcomeFullViewState>() {

    /**
     * Starting point that viewStateReducer folds the first partial state into.
     */
    override fun getInitialState(): WelcomeFullViewState = WelcomeFullViewState()

    override fun bindIntents() {
        // switchMap drops any unfinished inner chain when a new load intent arrives. startWith
        // puts WelcomeLoadingViewState(true) ahead of the result, and onErrorReturn turns a
        // failure into a state so the outer stream keeps running.
        val load = intent(WelcomeView::onLoad)
            .switchMap {
                Observable.just(it)
                    .flatMap {
                        Observable.just(it)
                            .flatMap { Observable.just(it) }
                            .map<WelcomeViewState> { WelcomeSuccessViewState() }
                            .onErrorReturn { err -> WelcomeErrorViewState(err) }
                            .startWith(WelcomeLoadingViewState(true))
                    }
            }

        // Same loading, success and error chain as load, but success also leads to the onboarding
        // screen.
        val createProfile = intent(WelcomeView::onCreateProfile)
            .switchMap {
                Observable.just(it)
                    .flatMap {
                        Observable.just(it)
                            .flatMap { Observable.just(it) }
                            .map<WelcomeViewState> { WelcomeSuccessViewState() }
                            .onErrorReturn { err -> WelcomeErrorViewState(err) }
                            .startWith(WelcomeLoadingViewState(true))
                    }
            }
            // Navigates on the main thread once the success state arrives
            .executeActionOn<WelcomeSuccessViewState> {
                navigator.navController
                    .navigate(WelcomeFragmentDirections.welcomeToOnboarding())
            }

        // Same chain again, with success leading to the sign-in screen.
        val signIn = intent(WelcomeView::onSignIn)
            .switchMap {
                Observable.just(it)
                    .flatMap {
                        Observable.just(it)
                            .flatMap { Observable.just(it) }
                            .map<WelcomeViewState> { WelcomeSuccessViewState() }
                            .onErrorReturn { err -> WelcomeErrorViewState(err) }
                            .startWith(WelcomeLoadingViewState(true))
                    }
            }
            // Navigates on the main thread once the success state arrives
            .executeActionOn<WelcomeSuccessViewState> {
                navigator.navController
                    .navigate(WelcomeFragmentDirections.welcomeToSignIn())
            }

        // The three streams are passed together so their states all reach viewStateReducer.
        subscribeForViewStateChanges(load, createProfile, signIn)
    }

    override fun viewStateReducer(
        previousState: WelcomeFullViewState,
        changes: WelcomeViewState
    ): WelcomeFullViewState {
        // The when covers all three partial states with no else branch. For example, Loading(true)
        // then Error(e) ends with loading=false and error=e, and a later Loading clears that
        // error.
        return when (changes) {
            is WelcomeLoadingViewState -> previousState.copy(loading = changes.loading, error = null)
            is WelcomeSuccessViewState -> previousState.copy(error = null)
            is WelcomeErrorViewState -> previousState.copy(error = changes.error, loading = false)
        }
    }
}
