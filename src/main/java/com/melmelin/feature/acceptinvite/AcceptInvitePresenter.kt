/*
 * Drives the accept-invite screen by turning view intents for email, password, next and validate
 * into partial view states, merging them and folding each one into a full view state in
 * viewStateReducer. Field checks report failure as an error state carrying a GenericDataException
 * whose enum value says which field failed. The next intent accepts the invite, loads journals and
 * then navigates to one of two destinations. Validation is decided from the flags already gathered
 * by the earlier checks.
 */
package com.melmelin.feature.acceptinvite

import com.melmelin.base.common.BasePresenter
import com.melmelin.base.di.fragment.Navigator
import com.melmelin.base.exception.GenericDataException
import com.melmelin.base.model.base.ErrorMessageEnum
import com.melmelin.base.network.repository.journal.GetJournalsDataRepository
import com.melmelin.base.network.repository.onboarding.AcceptInviteDataRepository
import com.melmelin.extensions.isValidEmail
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The navigator's controller is used straight from the next stream's side effect to leave the
 * screen.
 */
class AcceptInvitePresenter @Inject constructor(
    val navigator: Navigator,
    private val acceptInviteDataRepository: AcceptInviteDataRepository,
    private val getJournalsDataRepository: GetJournalsDataRepository,
) : BasePresenter<AcceptInviteView, AcceptInviteViewState, AcceptInviteFullViewState>() {

    override fun getInitialState() = AcceptInviteFullViewState()

    override fun bindIntents() {

        val emailObservable = intent(AcceptInviteView::onEmail)
            .switchMap { email ->
                Observable.just(email)
                    .flatMap {
                        // Throwing inside flatMap turns an invalid email into an error signal,
                        // which onErrorReturn maps to an error state, so the outer intent stream
                        // keeps running; switchMap keeps only the latest email's check.
                        if (it.isValidEmail().not()) {
                            throw GenericDataException(ErrorMessageEnum.EMAIL_ERROR)
                        }
                        Observable.just(Unit)
                    }
                    .map { (AcceptInviteValidateEmailViewState() as AcceptInviteViewState) }
                    .onErrorReturn { AcceptInviteErrorViewState(it) }
            }

        val passwordObservable = intent(AcceptInviteView::onPassword)
            .switchMap { password ->
                Observable.just(password)
                    .flatMap {
                        // Only blank input is rejected here: "   " fails while "a" passes.
                        if (it.isBlank()) {
                            throw GenericDataException(ErrorMessageEnum.PASSWORD_ERROR)
                        }
                        Observable.just(Unit)
                    }
                    .map { (AcceptInviteValidatePasswordViewState() as AcceptInviteViewState) }
                    .onErrorReturn { AcceptInviteErrorViewState(it) }
            }

        // The invite is accepted before journals are fetched, and startWith emits loading true
        // ahead of both requests. A failure in either request, or an empty journal list making the
        // index throw, becomes an error state that clears loading. Tapping next again drops the
        // request already in flight.
        val nextObservable = intent(AcceptInviteView::onNext)
            .switchMap { loginPayload ->
                Observable.just(loginPayload)
                    .flatMap { acceptInviteDataRepository.fetch(it) }
                    .flatMap { getJournalsDataRepository.fetch(Unit) }
                    .map { (AcceptInviteDataViewState(it.journals[0].children.isNullOrEmpty()) as AcceptInviteViewState) }
                    .onErrorReturn { AcceptInviteErrorViewState(it) }
                    .startWith(AcceptInviteLoadingViewState(true))
            }
            .executeActionOn<AcceptInviteDataViewState> { dataViewState ->
                dataViewState.hasChildren
                    ?.let { hasChildren ->
                        if (hasChildren) {
                            // The flag is true when the first journal's children are null or
                            // empty, so that case leads to sign-up and any other list leads to
                            // match.
                            val action = AcceptInviteFragmentDirections.acceptInviteToSignUp()
                            navigator.navController.navigate(action)
                        } else {
                            val action = AcceptInviteFragmentDirections.acceptInviteToMatch()
                            navigator.navController.navigate(action)
                        }
                    }
            }

        // This stream only emits a marker state; the actual check runs in the reducer against the
        // accumulated flags.
        val validateObservable = intent(AcceptInviteView::onValidate)
            .switchMap { unit ->
                Observable.just(unit)
                    .map { AcceptInviteValidateViewState() as AcceptInviteViewState }
                    .onErrorReturn { AcceptInviteErrorViewState(it) }
            }

        // The four streams are merged here; a handler has to be added to this call for its states
        // to reach the reducer.
        subscribeForViewStateChanges(emailObservable, passwordObservable, nextObservable, validateObservable)
    }

    override fun viewStateReducer(
        previousState: AcceptInviteFullViewState,
        changes: AcceptInviteViewState
    ): AcceptInviteFullViewState {
        // For an error, the email or password flag is set to true only when the exception's enum
        // matches that field, so network errors leave both flags untouched. For validate, a valid
        // email and a non-blank password leave both flags false and error null, giving validated
        // true. Only an explicit false from a successful check counts, and any pending error
        // blocks it.
        return when (changes) {
            is AcceptInviteSuccessViewState -> previousState.copy(error = null, loading = false)
            is AcceptInviteLoadingViewState -> previousState.copy(loading = changes.loading)
            is AcceptInviteErrorViewState -> previousState.copy(
                error = changes.error,
                loading = false,
                emailError = if ((changes.error as? GenericDataException)?.error == ErrorMessageEnum.EMAIL_ERROR) true else previousState.emailError,
                passwordError = if ((changes.error as? GenericDataException)?.error == ErrorMessageEnum.PASSWORD_ERROR) true else previousState.passwordError
            )
            is AcceptInviteValidateViewState -> previousState.copy(
                error = null,
                validated = previousState.error == null && previousState.emailError == false && previousState.passwordError == false
            )
            is AcceptInviteValidateEmailViewState -> previousState.copy(error = null, emailError = false)
            is AcceptInviteValidatePasswordViewState -> previousState.copy(error = null, passwordError = false)
            is AcceptInviteDataViewState -> previousState.copy(loading = false, hasChildren = changes.hasChildren)
        }
    }
}
