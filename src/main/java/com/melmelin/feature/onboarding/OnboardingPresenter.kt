/*
 * Turns the view's sign-up and accept-invite intents into partial view states and folds them into
 * an OnboardingFullViewState, starting from getInitialState. Each intent first emits a loading
 * state, then success or an error state. Success states also trigger navigation through the
 * injected Navigator's nav controller. viewStateReducer merges each partial state into the
 * previous full state.
 */
package com.melmelin.feature.onboarding

import com.melmelin.base.common.BasePresenter
import com.melmelin.base.di.fragment.Navigator
import io.reactivex.Observable
import javax.inject.Inject

class OnboardingPresenter @Inject constructor(val navigator: Navigator) :
    BasePresenter<OnboardingView, OnboardingViewState, OnboardingFullViewState>() {


  override fun getInitialState(): OnboardingFullViewState {
    return OnboardingFullViewState()
  }

  override fun bindIntents() {
    val onSignUp = intent(OnboardingView::onSignUp)
        .switchMap {
          Observable.just(it)
              .map<OnboardingViewState> { OnboardingSuccessViewState() }
              .onErrorReturn { throwable -> OnboardingErrorViewState(throwable) }
              .startWith(OnboardingLoadingViewState(true))
        }
        .executeActionOn<OnboardingSuccessViewState> {
          // Runs only for success states and sends the user to the sign-up destination.
          navigator.navController.navigate(
              OnboardingFragmentDirections.onboardingToSignup())
        }

    val onAcceptInviteIntent = intent(OnboardingView::onAcceptInvite)
        .switchMap {
          Observable.just(it)
              .map<OnboardingViewState> { OnboardingSuccessViewState() }
              .onErrorReturn { throwable -> OnboardingErrorViewState(throwable) }
              .startWith(OnboardingLoadingViewState(true))
        }
        .executeActionOn<OnboardingSuccessViewState> {
          navigator.navController.navigate(
              OnboardingFragmentDirections.onboardingToInvite())
        }

    subscribeForViewStateChanges(
        onSignUp,
        onAcceptInviteIntent
    )
  }

  /**
   * Success clears the error and resets loading to false; an error also resets loading to false.
   * A new subclass needs a branch here, since this when must stay exhaustive.
   */
  override fun viewStateReducer(previousState: OnboardingFullViewState, changes: OnboardingViewState): OnboardingFullViewState {
    return when (changes) {
      is OnboardingSuccessViewState -> previousState.copy(error = null, loading = false)
      is OnboardingLoadingViewState -> previousState.copy(loading = changes.loading)
      is OnboardingErrorViewState -> previousState.copy(error = changes.error, loading = false)
    }
  }
}
