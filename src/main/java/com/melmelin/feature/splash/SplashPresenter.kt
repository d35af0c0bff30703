/*
 * Turns load events into splash states and navigates onward. Each load event restarts a pipeline
 * that emits loading, then either a success state holding the stored onboarding flag or an error
 * state on failure. Each error gets a cleared error appended, each success triggers a preference
 * write and navigation, and every state is reduced into the full state.
 */
package com.melmelin.feature.splash

import android.content.SharedPreferences

import androidx.lifecycle.Lifecycle

import com.melmelin.base.common.BasePresenter
import com.melmelin.base.di.fragment.Navigator

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class SplashPresenter @Inject constructor(
    private val navigator : Navigator,
    private val sharedPreferences: SharedPreferences
) : BasePresenter<SplashView, SplashViewState, SplashFullViewState>() {

    override fun getInitialState(): SplashFullViewState = SplashFullViewState(null, null, null)

    override fun bindIntents() {
        // switchMap drops the pipeline of an earlier event when a new one arrives, and startWith
        // makes loading the first state each time.
        val exchangeTokench = intent(SplashView::onLoad)
                .switchMap { idpeSession: Lifecycle.Event ->
                    Observable.just(idpeSession)
                            .flatMap { event: Lifecycle.Event ->
                                Observable.just(sharedPreferences.getBoolean("seen_on_boarding", false))
                            }
                            .map<SplashViewState>{ seenOnBoarding -> SplashSuccessViewState(seenOnBoarding = seenOnBoarding) }
                            .onErrorReturn { throwable ->
                                SplashErrorViewState(error = throwable)
                            }
                            .startWith(SplashLoadingViewState(loading = true))
                }

        // an error is followed by a cleared error so it is shown only once
        val errorch = exchangeTokench
                .flatMap { response ->
                    if (response is SplashErrorViewState) {
                        // For example, a failure yields the error and then a null error, so the
                        // reducer sets the error and then clears it.
                        Observable.fromIterable(listOf<SplashViewState>(response, SplashErrorViewState(error = null)))
                    } else {
                        Observable.just(response)
                    }
                }
        subscribeForViewStateChanges(
                errorch.flatMap { changes ->
                    if(changes is SplashSuccessViewState){
                        // The safe call skips its whole argument, so nothing is written or
                        // navigated when actionDisposable is null; otherwise the subscription is
                        // tracked there.
                        actionDisposable?.add(
                                Observable.just(changes)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe({
                                            sharedPreferences.edit().putBoolean("seen_on_boarding", true).apply()
                                            navigator.navController.navigate(SplashFragmentDirections.splashToWelcome())
                                        }, { error -> error.printStackTrace() })
                        )
                    }

                    // The state itself always passes on to the reducer unchanged.
                    Observable.just(changes)
                }
        )
    }

    /**
     * Success only clears the error and leaves loading as it was set; an error also resets loading
     * to false.
     */
    override fun viewStateReducer(previousState: SplashFullViewState, changes: SplashViewState): SplashFullViewState {
        return when (changes) {
            is SplashSuccessViewState -> previousState.copy(error = null)
            is SplashLoadingViewState -> previousState.copy(loading = changes.loading)
            is SplashErrorViewState -> previousState.copy(error = changes.error, loading = false)
        }
    }

}
