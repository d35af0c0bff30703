/*
 * Turns each URL from the view's onLoad into a loading state and then a success state, and folds
 * these into the full state the view renders.
 */
package com.melmelin.feature.pet.petprofile.webview

import com.melmelin.base.common.BasePresenter

import io.reactivex.Observable

import javax.inject.Inject

class WebViewPresenter @Inject constructor()
    : BasePresenter<WebViewView, WebViewViewState, WebViewFullViewState>() {

    override fun bindIntents() {
        val url = intent { it.onLoad() }
        // switchMap drops the previous inner stream when a new URL arrives.
        subscribeForViewStateChanges(url.switchMap {
            Observable.just(it)
                .flatMap { Observable.just(it) }
                .map<WebViewViewState> {   WebViewSuccessViewState(it) }
                .onErrorReturn { error -> WebViewErrorViewState(error) }
                .startWith(WebViewLoadingViewtate(true))
        })
    }

    override fun getInitialState(): WebViewFullViewState = WebViewFullViewState()

    /**
     * Example: the initial state (loading null, error null, url null) first becomes loading true,
     * then loading false with url set; an error is stored and loading is left unchanged.
     */
    override fun viewStateReducer(previousState: WebViewFullViewState, changes: WebViewViewState): WebViewFullViewState {
        return when(changes){
            is WebViewLoadingViewtate -> previousState.copy(loading = changes.loading)
            is WebViewSuccessViewState -> previousState.copy(loading = false, url = changes.url)
            is WebViewErrorViewState -> previousState.copy(error = changes.error)
        }
    }

}
