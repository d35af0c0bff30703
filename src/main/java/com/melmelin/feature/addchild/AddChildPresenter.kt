/*
 * Drives the add-child screen. Each emission of the view's emptyFun stream starts a chain that
 * emits a loading change and then a success change. If the chain fails, an error change replaces
 * the success change, and a cleared error follows it. The changes go to
 * subscribeForViewStateChanges, and viewStateReducer folds each one into AddChildFullViewState.
 */
package com.melmelin.feature.addchild

import com.melmelin.base.common.BasePresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class AddChildPresenter @Inject constructor(
) : BasePresenter<AddChildView, AddChildViewState, AddChildFullViewState>() {
    override fun getInitialState() = AddChildFullViewState()
    override fun bindIntents() {

        // switchMap drops the earlier inner stream when a new emission arrives, so only the latest
        // attempt reports changes.
        val addChild = intent { it.emptyFun() }
            .switchMap {
                {
                    Observable.just(it)
                        .flatMap {
                            // startWith puts the loading change first, and onErrorReturn turns a
                            // failure into an error change, so the outer stream keeps running.
                            Observable.just(it)
                                .flatMap { Observable.just(it) }
                                .map { AddChildSuccessViewState() as AddChildViewState }
                                .onErrorReturn { AddChildErrorViewState(it) }
                                .startWith(AddChildLoadingViewState(true))
                        }
                }()
            }.flatMap {
                // Follow each error with a cleared error so it is shown only once
                if (it is AddChildErrorViewState) {
                    Observable.fromIterable(
                        listOf(
                            it,
                            AddChildErrorViewState(null)
                        )
                    )
                } else Observable.just(it)
            }.flatMap {
                if (it is AddChildSuccessViewState) {
                    // If actionDisposable is null, the argument is never evaluated, so no
                    // subscription is made.
                    actionDisposable?.add(
                        Observable.just(it)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ }, { })
                    )
                }
                Observable.just(it)
            }

        subscribeForViewStateChanges(addChild)
    }

    override fun viewStateReducer(
        previousState: AddChildFullViewState,
        changes: AddChildViewState,
    ): AddChildFullViewState {
        // Example: Loading(true) gives loading=true. A later Error(e) gives error=e and
        // loading=false, and the trailing Error(null) clears the error while loading stays false.
        return when (changes) {
            is AddChildErrorViewState -> previousState.copy(error = changes.error, loading = false)
            is AddChildLoadingViewState -> previousState.copy(loading = changes.loading)
            is AddChildSuccessViewState -> previousState.copy(error = null, loading = false)
        }
    }
}
