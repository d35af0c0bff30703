/*
 * Turns three view intents into partial view states, which viewStateReducer folds into one full
 * state. The skip and next intents each send a pair to the journal update repository. They emit a
 * loading state first, then either a state built from the returned journal's title and id, or an
 * error state. On success they also navigate on the main thread to the calculation screen with
 * that title and id. The validate intent emits a validated state, and the three streams are handed
 * together to subscribeForViewStateChanges.
 */
package com.melmelin.feature.famsignup

import com.melmelin.base.common.BasePresenter
import com.melmelin.base.common.ExecuteActionErrorConsumer
import com.melmelin.base.di.fragment.Navigator
import com.melmelin.base.model.payload.UpdateJournalPayload
import com.melmelin.base.network.repository.journal.UpdateJournalDataRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * navigator is used only after a successful journal update, to move to the calculation screen.
 */
class FamSignUpPresenter @Inject constructor(
        val navigator: Navigator,
        private val updateJournalDataRepository: UpdateJournalDataRepository
) : BasePresenter<FamSignUpView, FamSignUpViewState, FamSignUpFullViewState>() {

    override fun getInitialState() = FamSignUpFullViewState()

    override fun bindIntents() {

        // switchMap drops the previous inner stream when a new skip arrives, so only the latest
        // pair's result reaches the reducer. The intent value is a pair: its first element is
        // passed through unchanged, and its second element is wrapped in UpdateJournalPayload.
        val skipFamily = intent(FamSignUpView::onSkip)
                .switchMap {
                    Observable.just(it)
                            .flatMap {
                                Observable.just(it)
                                        .flatMap {
                                            updateJournalDataRepository.fetch(it.first to UpdateJournalPayload(it.second))
                                        }
                                        .map {
                                            // The cast widens the type to FamSignUpViewState so
                                            // that onErrorReturn and startWith can emit other
                                            // subtypes into the same stream.
                                            FamSignUpFamilySkipViewState(
                                                    familyName = it.journal.title,
                                                    journalId = it.journal.id
                                            ) as FamSignUpViewState
                                        }
                                        .onErrorReturn {
                                            // Catching the error inside the inner stream keeps the
                                            // outer intent stream alive, so later skips still work
                                            // after a failed fetch.
                                            FamSignUpErrorViewState(it)
                                        }
                                        .startWith(FamSignUpLoadingViewState(true))
                            }
                }
                .flatMap {
                    // Only a successful result triggers navigation; loading and error states just
                    // pass through. The subscription is added to actionDisposable, and if that is
                    // null no navigation happens.
                    if (it is FamSignUpFamilySkipViewState) {
                        actionDisposable?.add(
                                Observable.just(it)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe({
                                            val directions = FamSignUpFragmentDirections
                                                    .famToFamCalc(
                                                            it.familyName,
                                                            it.journalId
                                                    )
                                            // Navigation is observed on the main thread because
                                            // the fetch result may arrive on another scheduler.
                                            navigator.navController.navigate(directions)
                                        }, ExecuteActionErrorConsumer))
                    }
                    // The state is forwarded to the reducer whether or not navigation was
                    // scheduled.
                    Observable.just(it)
                }

        // Works like skipFamily but produces FamSignUpFamilyNameViewState; both navigate to the
        // same destination with the same arguments.
        val validateFamily = intent(FamSignUpView::onNext)
                .switchMap {
                    Observable.just(it)
                            .flatMap {
                                Observable.just(it)
                                        .flatMap {
                                            updateJournalDataRepository.fetch(it.first to UpdateJournalPayload(it.second))
                                        }
                                        .map {
                                            FamSignUpFamilyNameViewState(
                                                    familyName = it.journal.title,
                                                    journalId = it.journal.id
                                            ) as FamSignUpViewState
                                        }
                                        .onErrorReturn {
                                            FamSignUpErrorViewState(it)
                                        }
                                        .startWith(FamSignUpLoadingViewState(true))
                            }
                }
                .flatMap {
                    if (it is FamSignUpFamilyNameViewState) {
                        actionDisposable?.add(
                                Observable.just(it)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe({
                                            val directions = FamSignUpFragmentDirections
                                                    .famToFamCalc(
                                                            it.familyName,
                                                            it.journalId
                                                    )
                                            navigator.navController.navigate(directions)
                                        }, ExecuteActionErrorConsumer))
                    }
                    Observable.just(it)
                }

        val validate = intent(FamSignUpView::onValidate)
                .switchMap {
                    Observable.just(it)
                            .flatMap {
                                Observable.just(it)
                                        .flatMap { Observable.just(it) }
                                        .map { FamSignUpValidatedViewState() as FamSignUpViewState }
                                        .onErrorReturn { FamSignUpErrorViewState(it) }
                            }
                }
                .flatMap {
                    // An error is emitted once and then cleared again
                    if (it is FamSignUpErrorViewState) {
                        // For example, an error e makes the reducer set error = e and loading =
                        // false, then the following null error resets error to null.
                        Observable.fromIterable(listOf(it, FamSignUpErrorViewState(null)))
                    } else {
                        Observable.just(it)
                    }
                }

        subscribeForViewStateChanges(skipFamily, validateFamily, validate)
    }

    /**
     * Each partial state replaces only its own fields of the previous full state. A loading state
     * leaves error untouched, while error, skip and name states all end loading. Validated becomes
     * true only if no error is held at that moment: for example, a failed next that leaves error
     * set causes a later validate to give validated = false.
     */
    override fun viewStateReducer(
            previousState: FamSignUpFullViewState, changes: FamSignUpViewState
    ) = when (changes) {
        is FamSignUpLoadingViewState -> previousState.copy(loading = changes.loading)
        is FamSignUpErrorViewState -> previousState.copy(error = changes.error, loading = false)
        is FamSignUpFamilySkipViewState -> previousState.copy(loading = false, familyName = changes.familyName, journalId = changes.journalId)
        is FamSignUpSuccessViewState -> previousState.copy(error = null)
        is FamSignUpValidatedViewState -> previousState.copy(validated = previousState.error == null)
        is FamSignUpFamilyNameViewState -> previousState.copy(loading = false, familyName = changes.familyName, journalId = changes.journalId)
    }
}
