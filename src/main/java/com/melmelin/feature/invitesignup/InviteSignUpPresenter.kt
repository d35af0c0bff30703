/*
 * Drives the invite sign-up screen in a model-view-intent style. bindIntents turns each view
 * intent into a stream of partial InviteSignUpViewState objects, and viewStateReducer folds each
 * one into a single InviteSignUpFullViewState. Field edits produce validate or error states that
 * toggle per-field flags, and onSignUpValidation derives validated from those flags. Form,
 * Facebook and Google sign-up call AuthenticateDataRepository. Success yields
 * InviteSignUpFamilyNameViewState, which the Execute functions turn into navigation while the
 * reducer stops loading.
 */
package com.melmelin.feature.invitesignup

import com.melmelin.base.common.BasePresenter
import com.melmelin.base.di.fragment.Navigator
import com.melmelin.base.exception.GenericDataException
import com.melmelin.base.model.base.ErrorMessageEnum
import com.melmelin.base.network.repository.auth.AuthenticateDataRepository
import com.melmelin.base.network.repository.topic.UpdateUserDataRepository
import com.melmelin.models.User

import io.reactivex.Observable

import javax.inject.Inject

/**
 * navigator is public because the Execute…Function classes read its navController to navigate
 * after a family-name state.
 */
class InviteSignUpPresenter @Inject constructor(
    val navigator: Navigator, val updateUserDataRepository: UpdateUserDataRepository, val authenticateDataRepository: AuthenticateDataRepository
): BasePresenter<InviteSignUpView, InviteSignUpViewState, InviteSignUpFullViewState>() {

    /**
     * The reducer only ever derives new states from this one through copy calls.
     */
    override fun getInitialState(): InviteSignUpFullViewState {
        return InviteSignUpFullViewState()
    }

    /**
     * Each case uses copy, so any field a case does not name keeps its previous value; because the
     * when is used as an expression without else, it must cover every InviteSignUpViewState type.
     */
    override fun viewStateReducer(previousState: InviteSignUpFullViewState, changes: InviteSignUpViewState): InviteSignUpFullViewState {
        return when (changes) {
            is InviteSignUpSuccessViewState -> {
                previousState.copy(error = null)
            }
            is InviteSignUpLoadingViewState -> {
                previousState.copy(loading = changes.loading)
            }
            is InviteSignUpErrorViewState -> {
                // Only a GenericDataException yields an ErrorMessageEnum; any other throwable
                // gives null and sets no field flag. Example: EMAIL_ERROR stores the error, sets
                // loading to false and emailError to true, and keeps the name, lastName and
                // password flags at their prior values.
                val failed = (changes.error as? GenericDataException)?.error
                previousState.copy(
                    error = changes.error, loading = false,
                    nameError = if (failed == ErrorMessageEnum.NAME_ERROR) true else previousState.nameError,
                    lastNameError = if (failed == ErrorMessageEnum.LAST_NAME_ERROR) true else previousState.lastNameError,
                    emailError = if (failed == ErrorMessageEnum.EMAIL_ERROR) true else previousState.emailError,
                    passwordError = if (failed == ErrorMessageEnum.PASSWORD_ERROR) true else previousState.passwordError
                )
            }
            is InviteSignUpUserViewState -> {
                previousState.copy(user = changes.user)
            }
            is InviteSignUpValidatedViewState -> {
                // validated is true only when no error is stored and all four flags equal false;
                // for example, emailError true alone, or a leftover sign-up error, makes it false.
                val validated = previousState.error == null && previousState.nameError == false && previousState.lastNameError == false && previousState.emailError == false && previousState.passwordError == false
                previousState.copy(validated = validated)
            }
            is InviteSignUpValidateNameViewState -> {
                // A field that passes validation clears its own flag and also the shared error,
                // even when that error came from a different field or from sign-up.
                previousState.copy(error = null, nameError = false)
            }
            is InviteSignUpValidateLastNameViewState -> {
                previousState.copy(error = null, lastNameError = false)
            }
            is InviteSignUpValidateEmailViewState -> {
                previousState.copy(error = null, emailError = false)
            }
            is InviteSignUpValidatePasswordViewState -> {
                previousState.copy(error = null, passwordError = false)
            }
            is InviteSignUpFamilyNameViewState -> {
                // A family-name state comes from a successful sign-up of any kind and ends the
                // loading that was started by the Facebook or Google intents.
                previousState.copy(loading = false)
            }
        }
    }

    override fun bindIntents() {
        // The onLoad value goes through UserLoadSwitchMap, which emits a user state or an error
        // state if the value is not a User; EmitUserAfterFunction then appends a null user state.
        val initUser = intent(InviteSignUpView::onLoad)
            .switchMap(UserLoadSwitchMap())
            .flatMap(EmitUserAfterFunction())

        // Each name edit maps synchronously to a clear-name or name-error state after whitespace
        // is removed. The last-name stream does the same, while the email and password streams
        // validate the raw text. None of these error states is followed by a null error.
        val listenToName = intent(InviteSignUpView::onNameChange).switchMap {
            Observable.just(it).map { name ->
                if (name.removeWhiteSpaces().validateName()) InviteSignUpValidateNameViewState() else InviteSignUpErrorViewState(GenericDataException(ErrorMessageEnum.NAME_ERROR))
            }
        }

        val listenToLastName = intent(InviteSignUpView::onLastNameChange).switchMap {
            Observable.just(it).map { lastName ->
                if (lastName.removeWhiteSpaces().validateName()) InviteSignUpValidateLastNameViewState() else InviteSignUpErrorViewState(GenericDataException(ErrorMessageEnum.LAST_NAME_ERROR))
            }
        }

        val listenToEmail = intent(InviteSignUpView::onEmailChange).switchMap {
            Observable.just(it).map { email ->
                if (email.validateEmail()) InviteSignUpValidateEmailViewState() else InviteSignUpErrorViewState(GenericDataException(ErrorMessageEnum.EMAIL_ERROR))
            }
        }

        val listenToPassword = intent(InviteSignUpView::onPasswordChange).switchMap {
            Observable.just(it).map { password ->
                if (password.validatePassword()) InviteSignUpValidatePasswordViewState() else InviteSignUpErrorViewState(GenericDataException(ErrorMessageEnum.PASSWORD_ERROR))
            }
        }

        // switchMap drops an in-flight request if onNext fires again. onErrorReturn keeps a failed
        // request from ending the stream. The result then gets a trailing null error and, on
        // success, navigation.
        val signUpUser = intent(InviteSignUpView::onNext).switchMap {
            (authenticateDataRepository.inviteSignUpUser(it.firstName, it.lastName, it.emailAddress, it.newPassword) as Observable<User?>).map<InviteSignUpViewState> { user ->
                InviteSignUpFamilyNameViewState(user)
            }.onErrorReturn { error ->
                InviteSignUpErrorViewState(error)
            }
        }.flatMap(EmitErrorAfterFunction())
            .flatMap(ExecuteFamilyNameActionSignUpUserFunction(this, this))

        // the user wants to sign in with facebook
        val signUpFb = intent(InviteSignUpView::onFacebookSignUp).switchMap {
            // Emits only a loading state. The outcome arrives through onFacebookResult, where
            // either a family-name state or an error state turns loading off again.
            Observable.just(it).map<InviteSignUpViewState> {
                InviteSignUpLoadingViewState(true)
            }.onErrorReturn { error ->
                InviteSignUpErrorViewState(error)
            }
        }

        // facebook callback returned error or success
        val fbResult = intent(InviteSignUpView::onFacebookResult).switchMap {
            (authenticateDataRepository.inviteSignUpWithFacebook(it) as Observable<Pair<User, Boolean>>).map<InviteSignUpViewState> { (user, needsFamilyName) ->
                InviteSignUpFamilyNameViewState(user)
            }.onErrorReturn { error ->
                InviteSignUpErrorViewState(error)
            }
        }.flatMap(ExecuteFamilyNameActionFacebookResultFunction(this, this))

        // the user wants to sign in with google
        val signUpGoogle = intent(InviteSignUpView::onGoogleSignUp).switchMap {
            // Mirrors the Facebook flow: this stream only turns loading on, and the onGoogleResult
            // stream ends it with a family-name state or an error state.
            Observable.just(it).map<InviteSignUpViewState> {
                InviteSignUpLoadingViewState(true)
            }.onErrorReturn { error ->
                InviteSignUpErrorViewState(error)
            }
        }

        // google callback returned error or success
        val googleResult = intent(InviteSignUpView::onGoogleResult).switchMap {
            (authenticateDataRepository.inviteSignUpWithGoogle(it) as Observable<Pair<User, Boolean>>).map<InviteSignUpViewState> { (user, needsFamilyName) ->
                InviteSignUpFamilyNameViewState(user)
            }.onErrorReturn { error ->
                InviteSignUpErrorViewState(error)
            }
        }.flatMap(ExecuteFamilyNameActionGoogleResultFunction(this, this))

        val validated = intent(InviteSignUpView::onSignUpValidation).switchMap {
            // The reducer ignores this state's payload and computes validated solely from the
            // error and field flags already held in the previous state.
            Observable.just(it).map { e -> InviteSignUpValidatedViewState(e) }
        }

        // All eleven streams built above are handed to the base presenter here; any new intent
        // stream needs adding to this list to reach the view-state handling.
        subscribeForViewStateChanges(
            initUser,
            listenToName,
            listenToLastName,
            listenToEmail,
            listenToPassword,
            signUpUser,
            signUpFb,
            fbResult,
            signUpGoogle,
            googleResult,
            validated
        )
    }
}
